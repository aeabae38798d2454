/*
 * Talks to the payment server in two steps: getPrepay requests prepay data for a product, and
 * checkPayOk asks the server to confirm a payment. Both serialize a PayClientData with a fresh
 * random nonce, encrypt it with TextCipher, and send the hex with the version code. A successful
 * reply is decrypted with the session token and is accepted only if its nonce equals the request
 * nonce plus 105. Exceptions show a network-error snackbar and are logged.
 */
package unnamed

import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.navigation.CryptoUtil
import app.navigation.TextCipher
import app.navigation.VersionInfo
import app.pay.PayClientData
import app.upload.ApiResponse
import app.upload.ServerApi
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.util.RANDOM
import kotlinx.serialization.json.Json
import timber.log.Timber

internal object RetrofitBillModel {
    suspend fun checkPayOk(data: PayClientData): ApiResponse {
        // A fresh nonce is drawn for each call so the reply can be matched to this request; copy
        // leaves the caller's data unchanged.
        val payData = data.copy(nonce = RANDOM.nextInt())
        val tryJsonString = Json.encodeToString(PayClientData.serializer(), payData)
        val encryptedHex = TextCipher.encryptText(tryJsonString)
        try {
            val response = ServerApi.fetchTryCheck(
                data = encryptedHex.orEmpty(),
                versionCode = VersionInfo.getVersionCode()
            )
            val loginsApi = if (response.success) {
                val sessionToken = GameApp.instance.sessionToken.orEmpty()
                val bodyBinary = CryptoUtil.decryptHexToString(
                    encryptedHex = response.message,
                    encryptionKey = sessionToken
                )
                // 服务端回包的 nonce 应为请求 nonce + 105
                bodyBinary?.let { KeyValueStore.json.decodeFromString(PayClientData.serializer(), bodyBinary) }
                    ?.takeIf { it.nonce == payData.nonce + 105 }
            } else {
                null
            }

            // A reply marked successful that fails the nonce check becomes a failure carrying the
            // order_error text. An unsuccessful reply is returned unchanged, and on success the
            // raw response is returned, not the decoded data.
            if (response.success && loginsApi == null) {
                return ApiResponse(success = false, message = GameApp.instance.getWrapString(R.string.order_error))
            }
            return response
        } catch (e: Exception) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.network_error))
            Timber.e(e)
            return ApiResponse(success = false, message = GameApp.instance.getWrapString(R.string.order_error))
        }
    }
    suspend fun getPrepay(productId: String, payType: String, amount: Int): PayClientData? {
        // The positional arguments fill productId, payType and amount, and the nonce is set by
        // name.
        val payData2 = PayClientData(productId, payType, amount, nonce = RANDOM.nextInt())
        val payDataRaw = Json.encodeToString(PayClientData.serializer(), payData2)
        val payDataEncHex = TextCipher.encryptText(payDataRaw)
        try {
            val response = ServerApi.fetchTryUseRank(
                data = payDataEncHex.orEmpty(),
                versionCode = VersionInfo.getVersionCode()
            )
            if (response.success) {
                val sessionToken = GameApp.instance.sessionToken.orEmpty()
                val bodyBinary = CryptoUtil.decryptHexToString(
                    encryptedHex = response.message,
                    encryptionKey = sessionToken
                )
                val payData = bodyBinary?.let {
                    KeyValueStore.json.decodeFromString(PayClientData.serializer(), it)
                }
                // The decoded data is returned only when its nonce is the request nonce plus 105;
                // otherwise the result is null.
                return payData?.takeIf { it.nonce == payData2.nonce + 105 }
            }
        } catch (e: Exception) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.network_error))
            Timber.e(e)
        }
        // Reached after an unsuccessful response or an exception, so every failure path yields
        // null.
        return null
    }
}
