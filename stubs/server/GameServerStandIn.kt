// Stand-in for the game's server (a game's server is not rebuilt): a small HTTP server on this
// machine that answers each endpoint app.upload.ServerApi calls, in the form its caller parses,
// from what was posted to it while it runs. It keeps each user's save and the latest rank row of
// each user per board; it hands out no award codes and passes no purchase check. The launcher
// starts it at the app's serverUrl setting and has it keep the saves and boards between its runs
// in the folder the property standins names (tests leave it unset: each run starts empty).
package server

import account.GameSave
import app.model.LoginData
import app.model.LoginUser
import app.model.NetAward
import app.navigation.TextCipher
import app.upload.ApiResponse
import app.upload.UploadUserData
import com.pelsalio.core.model.MelmeZoActivity
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import game.pvp.AllRankData
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object GameServerStandIn {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val zone = ZoneId.of("Asia/Shanghai")
    private var server: HttpServer? = null
    private val saves = ConcurrentHashMap<String, GameSave>()
    private val boards = ConcurrentHashMap<String, MutableMap<String, AllRankData>>()
    private val kept = System.getProperty("standins")?.let { File(it, "server-saves.json") to File(it, "server-boards.json") }
    private val savesForm = MapSerializer(String.serializer(), GameSave.serializer())
    private val boardsForm = MapSerializer(String.serializer(), MapSerializer(String.serializer(), AllRankData.serializer()))

    /** What each type of ranks_v2 ranks by: 1 age, 2 endings, 3 kills, 4 talents, 5 collection, 6 tower level. */
    private val rankValues = mapOf<Int, (AllRankData) -> Int>(
        1 to { it.age }, 2 to { it.endingNum }, 3 to { it.killEnemy }, 4 to { it.talentNum },
        5 to { it.tcgValue }, 6 to { it.towerLevel },
    )

    /** Serves at the host, port and path of [baseUrl] (the app's serverUrl); later calls do nothing. */
    @Synchronized
    fun start(baseUrl: String) {
        if (server != null) return
        kept?.let { (savesFile, boardsFile) ->
            if (savesFile.exists()) saves.putAll(json.decodeFromString(savesForm, savesFile.readText()))
            if (boardsFile.exists()) json.decodeFromString(boardsForm, boardsFile.readText()).forEach { (board, rows) -> boards[board] = ConcurrentHashMap(rows) }
        }
        val uri = URI(baseUrl)
        server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext(uri.path) { exchange -> exchange.use { answer(it, it.requestURI.path.removePrefix(uri.path)) } }
            start()
        }
    }

    private fun answer(exchange: HttpExchange, name: String) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val posted = exchange.requestMethod == "POST"
        val platform = query["platform"] ?: query["data"].orEmpty()
        val reply: String? = when (name) {
            "awards" -> json.encodeToString(NetAward.serializer(), NetAward("", 0))
            "login_user" -> login(query["data"].orEmpty())
            "upload_user_data" -> json.decodeFromString(UploadUserData.serializer(), body).let { ok("") }
            "delete_save_v2" -> TextCipher.decryptText(body)
                ?.let { json.decodeFromString(LoginUser.serializer(), it).userId }
                ?.let { ok("", saves.remove(it) != null) }
            "save_v5" -> if (posted) {
                json.decodeFromString(GameSave.serializer(), body).let { saves[it.userId] = it; ok("") }
            } else {
                saves[query["userId"]]?.let { json.encodeToString(GameSave.serializer(), it) }
            }
            "try_use_save" -> saves.containsKey(query["userId"].orEmpty()).toString()
            "try_check_p", "try_use_rank" -> ok("", false)
            "rank_holiday_data" -> keep("holiday", body)
            "holiday_rank", "holiday_solid_rank" -> ranks("holiday", platform) { it.holidayNum }
            "rank_data_v2" -> keep("general", body)
            "rank_tower_data_v3" -> keep("tower", body)
            "ranks_v2" -> query["type"]?.toIntOrNull()?.let { type ->
                rankValues[type]?.let { ranks(if (type == 6) "tower" else "general", platform, selector = it) }
            }
            "rank_monthly_draw_data" -> keep("monthly", body)
            "monthly_draw_rank", "monthly_draw_solid_rank" ->
                ranks("monthly", platform, { it.season.toString() == query["season"] }) { it.melmeZoNum }
            "rank_pvp_data" -> keep("pvp", body)
            "pvp_today_rank" -> ranks("pvp", platform, { day(it) == LocalDate.now(zone) }) { it.pvpScore }
            "pvp_last_day_rank" -> ranks("pvp", platform, { day(it) == LocalDate.now(zone).minusDays(1) }) { it.pvpScore }
            "rank_data_pvp_v2" -> query["pvpScore"]?.toIntOrNull()?.let { score ->
                list(boards["pvp"].orEmpty().values.filter { it.platformChannel == platform }
                    .sortedBy { kotlin.math.abs(it.pvpScore - score) }.take(10))
            }
            else -> null
        }
        if (posted) store()
        val bytes = reply?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Writes the saves and boards where the launcher keeps them, if it does. */
    @Synchronized
    private fun store() {
        kept?.let { (savesFile, boardsFile) ->
            savesFile.parentFile.mkdirs()
            savesFile.writeText(json.encodeToString(savesForm, saves))
            boardsFile.writeText(json.encodeToString(boardsForm, boards))
        }
    }

    private fun ok(message: String, success: Boolean = true) = json.encodeToString(ApiResponse.serializer(), ApiResponse(success, message))

    /** Keeps the posted row as its user's row on [board]. */
    private fun keep(board: String, body: String): String {
        val row = json.decodeFromString(AllRankData.serializer(), body)
        boards.getOrPut(board) { ConcurrentHashMap() }[row.userId] = row
        return ok("")
    }

    /** The rows of [board] for [platform] that pass [filter], highest [selector] first, at most 100. */
    private fun ranks(board: String, platform: String, filter: (AllRankData) -> Boolean = { true }, selector: (AllRankData) -> Int) =
        list(boards[board].orEmpty().values.filter { it.platformChannel == platform && filter(it) }
            .sortedByDescending(selector).take(100))

    private fun list(rows: List<AllRankData>) = ok(json.encodeToString(ListSerializer(AllRankData.serializer()), rows))

    private fun day(row: AllRankData) = Instant.ofEpochMilli(row.time).atZone(zone).toLocalDate()

    /**
     * The monthly draw this server runs: one each calendar month (Asia/Shanghai) from [firstDrawMonth],
     * its season counted from 1, set up with the tables' draw type 1, open unlock 1, the monthly tasks
     * (type 20), the rank reward task 211 and the event shop's sell 3201. None before the first month.
     */
    private val firstDrawMonth = YearMonth.of(2026, 12)

    private fun monthlyDraw(now: Instant): MelmeZoActivity {
        val month = YearMonth.from(now.atZone(zone))
        val season = ChronoUnit.MONTHS.between(firstDrawMonth, month).toInt() + 1
        if (season < 1) return MelmeZoActivity()
        val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return MelmeZoActivity(
            id = season, season = season, enabled = 1,
            startTime = month.atDay(1).atStartOfDay().format(time), endTime = month.plusMonths(1).atDay(1).atStartOfDay().format(time),
            drawType = 1, unlockId = 1, taskType = 20, rankRewardStartId = 211, rankRewardEndId = 211, giftSellIds = listOf(3201),
        )
    }

    /**
     * Answers a login with the server's time, the request's random value plus 105, this month's draw
     * and the live game's switch that lets the app offer its extras (the cloud-save restore among them), encrypted
     * for the user as CryptoUtil.decryptHexToString reads it (AES, key from the user id, hex).
     */
    private fun login(data: String): String {
        val user = TextCipher.decryptText(data)?.let { json.decodeFromString(LoginUser.serializer(), it) }
            ?: return ok("", false)
        val now = System.currentTimeMillis()
        val reply = LoginData(verified = true, time = now, randomInt = user.randomInt + 105, canShowAifadian = true,
            melmeZoActivity = monthlyDraw(Instant.ofEpochMilli(now)))
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(user.userId.toByteArray()).copyOf(16), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
        val bytes = cipher.doFinal(json.encodeToString(LoginData.serializer(), reply).toByteArray(Charsets.UTF_8))
        return ok(bytes.joinToString("") { "%02x".format(it) })
    }
}
