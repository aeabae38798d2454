package app.upload

import account.GameSave
import analytics2.Analytics
import android.os.SystemClock
import app.award.AwardConvert
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.language.LanguageManager
import app.model.LoginData
import app.model.LoginUser
import app.model.RosterValidator
import app.navigation.CryptoUtil
import app.navigation.TextCipher
import app.navigation.VersionInfo
import app.reward.RewardManager
import app.reward.VipManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure
import kotlinx.serialization.json.Json
import request.UnlockManager
import talent.TalentUpgradeManager
import timber.log.Timber

/**
 * Gathers local game state, sends it encrypted to ServerApi, and stores the decoded replies in
 * GameApp's shared state and the unlock managers.
 */
object SyncRepository {

    /**
     * Reads the session token, key and diamond counts, platform check, channel resource, app
     * signature and language into one LoginUser; randomInt is drawn from RANDOM between 10 and
     * 892937 unless a caller passes one, and checkGameData later matches the reply against it.
     */
    private suspend fun buildGameState(randomInt: Int = RANDOM.nextIntClosure(10, 892937)): LoginUser {
        val versionCode = VersionInfo.getVersionCode()
        // A missing token becomes an empty userId rather than failing the build.
        val userId = GameApp.instance.sessionToken ?: ""
        val keyNum = RewardManager.keys.value
        val diamondNum = RewardManager.diamond.value
        val cheating = RosterValidator.checkPlatform()
        val platformChannel = GameApp.instance.resources.getString(R.string.platform_channel)
        val signature = CryptoUtil.appSignatureSha1
        val languageCode = LanguageManager.selectedLanguageValue
        return LoginUser(
            versionCode = versionCode,
            userId = userId,
            keyNum = keyNum,
            diamondNum = diamondNum,
            randomInt = randomInt,
            cheating = cheating,
            platformChannel = platformChannel,
            favour = "hykbProductChina",
            signature = signature,
            languageCode = languageCode
        )
    }

    suspend fun syncSaveData(): ApiResponse {
        val token = GameApp.instance.sessionToken
        // A null or empty token stops here with the error_sync2 message, before any state is built
        // or sent.
        if (token == null || token.isEmpty()) {
            return ApiResponse(false, GameApp.instance.getWrapString(R.string.error_sync2))
        }
        // Encryption can yield null, which gets the same error_sync2 reply as a missing token.
        val serialized = serializeState(buildGameState())
        if (serialized == null) {
            return ApiResponse(false, GameApp.instance.getWrapString(R.string.error_sync2))
        }
        try {
            return ServerApi.deleteSave(serialized)
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Reached only when the server call throws; the exception is logged and the generic
        // sync_error message is returned instead.
        return ApiResponse(false, GameApp.instance.getWrapString(R.string.sync_error))
    }

    /**
     * The state is encoded to JSON with the generated LoginUser serializer first, then TextCipher
     * encrypts that text.
     */
    private fun serializeState(user: LoginUser): String? {
        val json = Json.encodeToString(LoginUser.serializer(), user)
        return TextCipher.encryptText(json)
    }

    suspend fun fetchAward(awardCode: String, token: String, userId: String, count: Int): Award {
        try {
            val resp = ServerApi.fetchAwards(token, userId, count)
            // The reply is decrypted with awardCode as the key; a null result returns an empty
            // Award with no unlocks applied.
            val decrypted = CryptoUtil.decryptHexToString(resp.awardString, awardCode)
                ?: return Award()
            val award = KeyValueStore.json
                .decodeFromString(AwardConvert.serializer(), decrypted)
                .toAward()
            // Unlocks run only after the whole award has decoded, so a decode failure leaves no
            // unlock half-applied.
            for (unlockId in award.unlockList) {
                UnlockManager.applyUnlock(unlockId)
            }
            return award
        } catch (e: Exception) {
            // Any failure, whether network, decrypt or JSON, shows a network-error snack and falls
            // through to an empty Award.
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.network_error))
        }
        return Award()
    }

    suspend fun fetchUserInfo(userId: String): GameSave {
        return ServerApi.fetchGameSave(userId)
    }

    suspend fun checkGameData(): Boolean {
        var verified = false
        val app = GameApp.instance
        app.isEnabledByDefault()

        val currentState = buildGameState()
        // Fallback result: id 0, no anti-cheat flag, verified true; it is kept when the call
        // throws, decryption returns null, or the echoed random value does not match.
        var result = LoginData(
            id = 0L,
            isAntiCheat = false,
            verified = true
        )
        try {
            GameApp.instance.warmUpList()
            // A null encryption result is sent as an empty string rather than aborting.
            val serialized = serializeState(currentState) ?: ""
            val resp = ServerApi.fetchLoginUser(serialized)
            GameApp.instance.runRandomSelfTest()
            // The reply is decrypted with the session token as the key, or with an empty key when
            // no token is set.
            val decrypted = CryptoUtil.decryptHexToString(resp.message, GameApp.instance.sessionToken ?: "")
            result = if (decrypted != null) {
                val candidate = KeyValueStore.json.decodeFromString(LoginData.serializer(), decrypted)
                // Only accept a reply that answers this request's random value
                if (candidate.randomInt == currentState.randomInt + 105) candidate else result
            } else {
                result
            }
        } catch (e: Exception) {
            app.isEnabledByDefault()
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.network_error))
            Timber.e(e)
        }

        // The server time is stored, and startTime is set so that elapsed minus startTime equals
        // it: elapsed 50000 with time 20000 gives startTime 30000.
        GameApp.instance.timeState.value = result.time
        GameApp.instance.startTime = SystemClock.elapsedRealtime() - GameApp.instance.timeState.value

        if (result.needPostAntiCheat) {
            // When the server asks for the anti-cheat step and checkIntegrity returns true, the
            // stored account is replaced by a copy carrying a fixed message with verified forced
            // to true; otherwise the reply is stored unchanged.
            if (RosterValidator.checkIntegrity()) {
                GameApp.instance.accountState.value = result.copy(
                    isAntiCheat = false,
                    verified = true,
                    message = "检测到您的游戏数据异常，暂时无法登录。"
                )
            } else {
                GameApp.instance.accountState.value = result
            }
        } else {
            GameApp.instance.accountState.value = result
        }

        GameApp.instance.runRandomSelfTest()
        Analytics.trackTutorialSkip()
        // The rank upload runs after accountState is set and catches its own errors, so it cannot
        // change the value returned here.
        uploadRankDataInternal()
        // The return value is whatever verified holds in the stored result, which is true for the
        // fallback.
        verified = result.verified
        return verified
    }

    suspend fun verifyCode(code: String): Boolean {
        return ServerApi.checkTryUseSave(code, VersionInfo.getVersionCode())
    }

    suspend fun uploadRecord(save: GameSave): ApiResponse {
        return ServerApi.postSave(save)
    }

    private suspend fun uploadRankDataInternal() {
        try {
            val token = GameApp.instance.sessionToken ?: ""
            // Without a session token nothing is posted.
            if (token.isBlank()) return
            val talentPoints = TalentUpgradeManager.levels.values.sum()
            // Highest star among entries of quality 3 or more; with stars 2 and 5 at quality 3 and
            // star 7 at quality 2, the result is 5, and it is 0 when none qualify.
            val highestStar = SettingsHolder.instance.initializer.data
                .asSequence()
                .filter { it.quality >= 3 }
                .maxOfOrNull { it.star } ?: 0
            val accountId = GameApp.instance.accountId ?: ""
            val keyNum = RewardManager.keys.value
            val diamondNum = RewardManager.diamond.value
            val energyNum = RewardManager.energy.value
            val vipLevel = VipManager.currentVipLevel
            val lotteryPoints = RewardManager.lotteryMoney.value
            val winterPoints = RewardManager.holidayMoney.value
            val pvpPoints = RewardManager.pvpDiamond.value
            val platformChannel = GameApp.instance.resources.getString(R.string.platform_channel)
            // Local values go into differently named payload fields: keys as gold, diamonds as
            // wood, energy as electric, lottery as couponAlly, holiday as couponEquip and pvp as
            // reputationMoney, with talent points also sent as professionLevel.
            val payload = UploadUserData(
                userId = token,
                userName = accountId,
                gold = keyNum,
                wood = diamondNum,
                electric = energyNum,
                vip = vipLevel,
                couponAlly = lotteryPoints,
                couponEquip = winterPoints,
                reputationMoney = pvpPoints,
                talentPoint = talentPoints,
                serverId = 0,
                platformChannel = platformChannel,
                accountLevel = "0",
                professionLevel = "$talentPoints",
                maxRedAllyLevel = "$highestStar"
            )
            // Errors from posting or from reading local state are logged and dropped, so rank
            // upload never fails the caller.
            ServerApi.postUserData(payload)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
