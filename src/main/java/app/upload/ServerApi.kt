/*
 * Wraps each game-server endpoint in a suspend function that builds a Ktor request against one
 * shared base address and decodes the reply into the function's declared return type. Reads use
 * GET with query parameters. Uploads use POST with either a JSON-serialized object or a plain-text
 * string as the body. Each call asks HttpClientHolder for a client at call time. No function
 * catches errors, so network and decoding failures surface in the calling coroutine.
 */
package app.upload

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.api.CommonResult
import com.pelsalio.chuanqirensheng.application.GameApp
import account.GameSave
import app.model.NetAward
import game.pvp.AllRankData
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

object ServerApi {

    /**
     * This value is read once, when ServerApi is first accessed, so GameApp.instance must already
     * exist by then. Endpoint names are joined by plain concatenation with no separator, so the
     * resource value needs its own trailing slash. For example, a base ending in "/api/" plus
     * "awards" gives ".../api/awards".
     */
    private val baseUrl = GameApp.instance.resources.getString(R.string.serverUrl)

    /**
     * Sends all three values as query parameters, with versionCode written as decimal text. The
     * declared return type makes body() decode the reply as a NetAward.
     */
    suspend fun fetchAwards(codes: String, data: String, versionCode: Int): NetAward {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "awards") {
            url {
                parameters.append("codes", codes)
                parameters.append("data", data)
                parameters.append("versionCode", versionCode.toString())
            }
        }.body()
    }

    suspend fun fetchLoginUser(data: String): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "login_user") {
            url {
                parameters.append("data", data)
            }
        }.body()
    }

    /**
     * Marks the body as JSON so the server reads the serialized UploadUserData given to setBody.
     */
    suspend fun postUserData(userData: UploadUserData): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.post(baseUrl + "upload_user_data") {
            contentType(ContentType.Application.Json)
            setBody(userData)
        }.body()
    }

    /**
     * Unlike the other uploads, this sends the string as a text/plain body rather than JSON, so
     * data goes over exactly as given.
     */
    suspend fun deleteSave(data: String): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.post(baseUrl + "delete_save_v2") {
            contentType(ContentType.Text.Plain)
            setBody(data)
        }.body()
    }

    /**
     * Shares the path "save_v5" with fetchGameSave. Only the HTTP method decides whether a save is
     * stored here or read back there by userId.
     */
    suspend fun postSave(save: GameSave): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.post(baseUrl + "save_v5") {
            contentType(ContentType.Application.Json)
            setBody(save)
        }.body()
    }

    suspend fun fetchGameSave(userId: String): GameSave {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "save_v5") {
            url {
                parameters.append("userId", userId)
            }
        }.body()
    }

    /**
     * The reply body is decoded directly to a Boolean rather than a CommonResult, so the server
     * must answer with a bare true or false value.
     */
    suspend fun checkTryUseSave(userId: String, versionCode: Int): Boolean {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "try_use_save") {
            url {
                parameters.append("userId", userId)
                parameters.append("versionCode", versionCode.toString())
            }
        }.body()
    }

    suspend fun fetchTryCheck(data: String, versionCode: Int): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "try_check_p") {
            url {
                parameters.append("data", data)
                parameters.append("versionCode", versionCode.toString())
            }
        }.body()
    }

    /**
     * Decoding the reply as Unit means nothing from it reaches the caller. Returning normally is
     * the only sign of success, and any failure still propagates as an exception.
     */
    suspend fun postHolidayRankData(rankData: AllRankData) {
        val client = HttpClientHolder.getClient()
        client.post(baseUrl + "rank_holiday_data") {
            contentType(ContentType.Application.Json)
            setBody(rankData)
        }.body<Unit>()
    }

    /**
     * Matches fetchHolidaySolidRank except for the path, so both must receive the same platform
     * value to refer to the same board.
     */
    suspend fun fetchHolidayRank(platform: String): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "holiday_rank") {
            url {
                parameters.append("platform", platform)
            }
        }.body()
    }

    suspend fun fetchHolidaySolidRank(platform: String): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "holiday_solid_rank") {
            url {
                parameters.append("platform", platform)
            }
        }.body()
    }




    /**
     * The Int type is sent as its decimal text, so 3 becomes "3" in the query string.
     */
    suspend fun fetchRanks(data: String, type: Int): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "ranks_v2") {
            url {
                parameters.append("data", data)
                parameters.append("type", type.toString())
            }
        }.body()
    }
    /**
     * Follows the same pattern as every other rank upload here: an AllRankData sent as JSON, with
     * the reply ignored. Only the path differs.
     */
    suspend fun postRankData(rankData: AllRankData) {
        val client = HttpClientHolder.getClient()
        client.post(baseUrl + "rank_data_v2") {
            contentType(ContentType.Application.Json)
            setBody(rankData)
        }.body<Unit>()
    }
    suspend fun postTowerRankData(rankData: AllRankData) {
        val client = HttpClientHolder.getClient()
        client.post(baseUrl + "rank_tower_data_v3") {
            contentType(ContentType.Application.Json)
            setBody(rankData)
        }.body<Unit>()
    }
    suspend fun postMelmeZoRank(rankData: AllRankData) {
        val client = HttpClientHolder.getClient()
        client.post(baseUrl + "rank_monthly_draw_data") {
            contentType(ContentType.Application.Json)
            setBody(rankData)
        }.body<Unit>()
    }
    /**
     * Both values go into the query string. For example, platform "x" with season 4 produces
     * platform=x&season=4.
     */
    suspend fun fetchMelmeZoRank(platform: String, season: Int): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "monthly_draw_rank") {
            url {
                parameters.append("platform", platform)
                parameters.append("season", season.toString())
            }
        }.body()
    }
    /**
     * Takes the same parameters as fetchMelmeZoRank but calls a different path.
     */
    suspend fun fetchMelmeZoSolidRank(platform: String, season: Int): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "monthly_draw_solid_rank") {
            url {
                parameters.append("platform", platform)
                parameters.append("season", season.toString())
            }
        }.body()
    }

    /**
     * Uploads an AllRankData to the PvP path and, like the other rank posts, discards the reply.
     */
    suspend fun postPvpRankData(rankData: AllRankData) {
        val client = HttpClientHolder.getClient()
        client.post(baseUrl + "rank_pvp_data") {
            contentType(ContentType.Application.Json)
            setBody(rankData)
        }.body<Unit>()
    }



    suspend fun fetchTryUseRank(data: String, versionCode: Int): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "try_use_rank") {
            url {
                parameters.append("data", data)
                parameters.append("versionCode", versionCode.toString())
            }
        }.body()
    }

    /**
     * pvpScore is already a String and is appended unchanged, unlike the Int arguments elsewhere,
     * which are converted here.
     */
    suspend fun fetchPvpRankData(platform: String, pvpScore: String): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "rank_data_pvp_v2") {
            url {
                parameters.append("platform", platform)
                parameters.append("pvpScore", pvpScore)
            }
        }.body()
    }


    /**
     * Matches fetchPvpLastDayRank except for the path, so each asks for a different day's board
     * with the same platform parameter.
     */
    suspend fun fetchPvpTodayRank(platform: String): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "pvp_today_rank") {
            url {
                parameters.append("platform", platform)
            }
        }.body()
    }
    suspend fun fetchPvpLastDayRank(platform: String): CommonResult {
        val client = HttpClientHolder.getClient()
        return client.get(baseUrl + "pvp_last_day_rank") {
            url {
                parameters.append("platform", platform)
            }
        }.body()
    }


    /**
     * Returns the same resolved base address the requests above use, while the property itself
     * stays private and is never reassigned.
     */
    fun getBaseUrl(): String {
        return baseUrl
    }
}
