/*
 * Runs WeChat in-app payments. purchase gets a prepay order from RetrofitBillModel, adds it to a
 * stored list of pending orders and sends a signed pay request through wxApi. A payment counts as
 * done only when RetrofitBillModel.checkPayOk reports success. That check is reached from the
 * WeChat callback, from startPayCheck's fixed-interval loop or from resumePendingQuery's backoff
 * poll. pendingPrepayId links the one request in flight to its entry in pendingOrders, and
 * consumeOrder makes sure each order's reward is granted once. The pending list is encrypted and
 * rewritten under "xx981" after each add or remove, and init reloads it.
 */
package app.pay

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.battle.GameUiState
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.debug.DebugFlagsImpl
import app.navigation.CryptoUtil
import app.navigation.TextCipher
import app.navigation.TimeUtils
import app.upload.ApiResponse
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Sell
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import dialog.CommonAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import timber.log.Timber
import unnamed.RetrofitBillModel

object PayManager {
    /**
     * Must be set before sendWxPayRequest runs; while it is null the built request is not sent.
     */
    var wxApi: IWXAPI? = null

    /**
     * Holds the prepay id of the latest request sent. A new request overwrites it. It is cleared
     * on cancel, error, confirmed success or poll timeout.
     */
    private var pendingPrepayId: String? = null

    /**
     * A Compose snapshot list, so UI that reads it recomposes when orders are added or removed.
     */
    val pendingOrders = mutableStateListOf<PayClientData>()

    // 每个订单只发放一次奖励，以反转并去掉"-"的订单号作为标记
    private fun consumeOrder(payClientData: PayClientData) {
        // The marker key is the order id reversed with hyphens dropped, e.g. "ab-12" becomes
        // "21-ba" and then "21ba". If the callback and a poll both report success, the second call
        // returns here without granting again.
        if (KeyValueStore.getBoolean(payClientData.orderId.reversed().toString().replace("-", ""))) {
            return
        }
        // The flag is stored before onSuccess runs, so an exception inside onSuccess still leaves
        // the order marked as granted.
        KeyValueStore.putBoolean(payClientData.orderId.reversed().toString().replace("-", ""), true)
        payClientData.onSuccess()
    }

    /**
     * Makes up to 20 checks. Each waits 1 s before the request and 2 s after a failed one, so
     * about 60 s plus network time pass before a 21st check, whose result is returned as is.
     */
    suspend fun queryPayResult(payClientData: PayClientData): ApiResponse {
        var count = 20
        while (count-- > 0) {
            delay(1000)
            val result = RetrofitBillModel.checkPayOk(
                payClientData
            )
            // Returns the first successful response and ends the loop early.
            result.takeIf { it.success }?.let { return it }
            delay(2000)
        }
        return RetrofitBillModel.checkPayOk(
            payClientData
        )
    }

    fun startPayCheck(payClientData: PayClientData) {
        GameUiState.dialogText.value =
            GameApp.instance.getWrapString(R.string.pay_blocking_tips)

        // Runs on the main dispatcher so the dialog and list state change on the UI thread.
        GameApp.globalScope.launch(Dispatchers.Main) {
            val result = queryPayResult(payClientData)
            if (result.success) {
                removePendingOrder(payClientData)
                GameUiState.dialogText.value = null
                consumeOrder(payClientData)
                // Clears the id only if it still names this order, so a newer request sent
                // meanwhile stays tracked.
                if (pendingPrepayId == payClientData.prepayId) {
                    pendingPrepayId = null
                }
            } else {
                val gameUi = GameUiState
                // The error alert appears only if the blocking text is still shown. It lists the
                // product, prepayId and nonce joined together, the account id (empty if null) and
                // the server message.
                if (gameUi.dialogText.value != null) {
                    SnackMessages.showSnackMessage(result.message)
                    gameUi.dialogState.value = CommonAlert(
                        GameApp.instance.getWrapString(R.string.error_order),
                        GameApp.instance.getFormattedString(
                            R.string.error_order_info,
                            payClientData.productName,
                            payClientData.prepayId + payClientData.nonce,
                            GameApp.instance.accountId ?: "",
                            result.message
                        )
                    )
                }
                gameUi.dialogText.value = null
                if (pendingPrepayId == payClientData.prepayId) {
                    pendingPrepayId = null
                }
            }
        }
    }

    // 微信支付结果回调处理
    fun onWxPayResult(code: Int) {
        Timber.d("BillingManager: 收到微信支付回调，错误码: $code")

        // Only the cancel and generic-error codes clear pendingPrepayId without a server check. A
        // success code still needs checkPayOk to agree before anything is granted.
        when (code) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // 用户取消支付
                Timber.i("BillingManager: 用户取消微信支付")
                pendingPrepayId = null
                SnackMessages.showSnackMessage("支付已取消")
            }

            BaseResp.ErrCode.ERR_OK -> {
                // 支付成功，需要查询服务器确认

                // 查找对应的PayClientData并立即查询
                pendingPrepayId?.let { prepayId ->
                    val payData = pendingOrders.find { it.prepayId == prepayId }
                    // If no pending order has this prepay id, the success callback does nothing.
                    payData?.let {
                        Timber.d("BillingManager: 微信回调成功，立即查询订单状态")
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            // Only one check is made here. On failure, pendingPrepayId and the
                            // pending order are both left in place.
                            val result = RetrofitBillModel.checkPayOk(payData)
                            if (result.success.not()) {
                                Timber.w("BillingManager: 微信回调成功但订单查询失败，等待轮询")
                            } else {
                                removePendingOrder(payData)
                                consumeOrder(payData)
                                pendingPrepayId = null
                                SnackMessages.showSnackMessage("支付成功")
                            }
                        }
                    }
                }
            }

            BaseResp.ErrCode.ERR_COMM -> {
                // 一般错误
                Timber.i("BillingManager: 微信支付错误")
                pendingPrepayId = null
                SnackMessages.showSnackMessage("支付失败")
            }

            else -> {
                // Other codes leave pendingPrepayId and the pending list unchanged.
                Timber.w("BillingManager: 未知的微信支付回调错误码: $code")
            }
        }
    }

    fun sendWxPayRequest(payClientData: PayClientData) {
        // 保存当前订单信息，用于后续查询
        pendingPrepayId = payClientData.prepayId

        val req = PayReq().apply {
            appId = "YOUR_WECHAT_APP_ID"
            prepayId = payClientData.prepayId
            partnerId = "YOUR_PARTNER_ID"
            packageValue = "Sign=WXPay"
            timeStamp = TimeUtils.now().toString()
            // A UUID string has 36 characters including hyphens, so take(32) keeps the first 32 of
            // them.
            nonceStr = UUID.generateUUID().toString().take(32)
            // The signed text is appId, timeStamp, nonceStr and the request's prepayId, in that
            // order, each followed by "\n", the last one included.
            var signStr = ""
            signStr += appId
            signStr += "\n"
            signStr += timeStamp
            signStr += "\n"
            signStr += nonceStr
            signStr += "\n"
            signStr += this.prepayId
            signStr += "\n"
            // Signs with a private key read from an app asset and stores the Base64 result in the
            // request.
            sign = CryptoUtil.signToBase64(
                signStr,
                CryptoUtil.loadPrivateKeyFromAssets(GameApp.instance, "battleeffect_16.mp3")
            )
        }
        wxApi?.sendReq(req)
    }


    // 查询待处理订单
    fun resumePendingQuery() {
        // Does nothing when no request is tracked. An id with no matching pending order is cleared
        // rather than polled.
        pendingPrepayId?.let { prepayId ->
            Timber.d("BillingManager: 检测到待查询订单 $prepayId")

            // 查找对应的PayClientData
            val payData = pendingOrders.find { it.prepayId == prepayId }
            payData?.let {
                Timber.d("BillingManager: 开始轮询订单状态")
                // 开始轮询订单状态
                GameApp.globalScope.launch(Dispatchers.Main) {
                    pollOrderStatus(payData)
                }
            } ?: run {
                Timber.w("BillingManager: 未找到对应的PayClientData，清除待查询订单ID")
                pendingPrepayId = null
            }
        }
    }

    init {
        // 恢复历史未完成的订单
        val store = KeyValueStore.getAll()
        // Runs once, on first access to the object: decrypts the stored text, removes the key tag
        // for "xx981" and decodes a nullable list.
        val xx981 = store["xx981"] as String?
        xx981?.takeIf { it.isNotEmpty() }?.let {
            val publicPrivateKey = KeyValueStore.json.decodeFromString(
                ListSerializer(PayClientData.serializer()).nullable,
                TextCipher.decryptText(
                    it
                )
                    ?.replace(
                        KeyValueStore.keyTag("xx981"),
                        ""
                    ) ?: ""
            )
            // A null or empty decoded list adds nothing.
            if (!publicPrivateKey.isNullOrEmpty()) {
                pendingOrders.addAll(publicPrivateKey)
            }
        }
    }

    fun removePendingOrder(payData: PayClientData) {
        // Rewrites the whole remaining list each time. If encryption returns null, an empty string
        // is stored, which init then skips.
        pendingOrders.remove(payData)
        val json = Json
            .encodeToString(
                ListSerializer(PayClientData.serializer()),
                pendingOrders
            )
        val temp3 =
            TextCipher.encryptText(
                json
            )
        KeyValueStore.putString(
            "xx981",
            temp3 ?: ""
        )
    }

    private suspend fun pollOrderStatus(payData: PayClientData) {
        Timber.d("BillingManager: 开始轮询订单 ${payData.prepayId}")

        // Uses a wall-clock deadline, so slow network calls also count toward the 30 s.
        val deadline = System.currentTimeMillis() + 30_000 // 30秒超时
        var attempt = 0
        var sleep = 600L // 初始600ms

        while (System.currentTimeMillis() < deadline) {
            attempt++
            Timber.d("BillingManager: 第${attempt}次查询订单状态")

            val result = RetrofitBillModel.checkPayOk(payData)

            Timber.d("BillingManager: 查询结果 - 成功: ${result.success}, 消息: ${result.message}")

            if (result.success) {
                // 支付成功
                Timber.i("BillingManager: 轮询检测到支付成功")
                removePendingOrder(payData)
                consumeOrder(payData)
                pendingPrepayId = null
                SnackMessages.showSnackMessage("支付成功")
                return
            }

            // 检查特殊状态
            when {
                // Cancel is tested before failure, so a message that contains both is handled as a
                // cancel. Unlike success, neither branch removes the order from pendingOrders.
                result.message.contains("取消", ignoreCase = true) ||
                        result.message.contains("cancel", ignoreCase = true) -> {
                    Timber.i("BillingManager: 轮询检测到支付取消")
                    pendingPrepayId = null
                    SnackMessages.showSnackMessage("支付已取消")
                    return
                }

                result.message.contains("失败", ignoreCase = true) ||
                        result.message.contains("fail", ignoreCase = true) -> {
                    Timber.i("BillingManager: 轮询检测到支付失败")
                    pendingPrepayId = null
                    SnackMessages.showSnackMessage(result.message)
                    return
                }
            }

            // 等待下次查询
            Timber.d("BillingManager: 订单状态未确定，${sleep}ms后重试")
            delay(sleep)
            // Waits grow as 600, 960, 1536 and 2457 ms, then stay at 3000 ms, since 2457 × 1.6 is
            // about 3931.
            sleep = (sleep * 1.6).toLong().coerceAtMost(3000) // 指数退避，最大3秒
        }

        // 超时
        Timber.w("BillingManager: 订单状态查询超时，共尝试${attempt}次")
        // On timeout only the tracked id is cleared; the order stays in pendingOrders and in
        // storage.
        pendingPrepayId = null
        SnackMessages.showSnackMessage("支付状态查询超时，请手动检查支付结果")
    }


    suspend fun purchase(sell: Sell, onSuccess: () -> Unit) {
        if (payingState.value) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.is_paying)
            )
            return
        }
        if (GameApp.instance.isReady) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.child_pay_tips)
            )
            return
        }
        // The flag is reset 2 s later whatever the result, so it only blocks repeated taps within
        // that window.
        payingState.value = true
        GameApp.globalScope.launch(Dispatchers.IO) {
            async {
                delay(2000)
                payingState.value = false
            }
        }
        // The price is sent in hundredths of sell.price, e.g. 6 becomes 600. The invincible debug
        // flag forces it to 1.
        val price = if (DebugFlagsImpl.invincible) {
            1
        } else {
            sell.price.times(100)
        }
        val payData = RetrofitBillModel.getPrepay(
            GameApp.instance.sessionToken!!,
            sell.name,
            price
        )?.copy(onSuccess = onSuccess)
        if (payData != null) {
            // The order is stored before the request is sent, so it can be resumed if the app
            // restarts before a result arrives.
            pendingOrders.add(payData)
            val json = Json.encodeToString(ListSerializer(PayClientData.serializer()), pendingOrders)
            val temp3 =
                TextCipher.encryptText(json)
            KeyValueStore.putString("xx981", temp3 ?: "")
            sendWxPayRequest(payData)
        } else {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.order_error)
            )
        }
    }


    fun validateProductId(productId: String) {}

    val payingState = mutableStateOf(false)
}
