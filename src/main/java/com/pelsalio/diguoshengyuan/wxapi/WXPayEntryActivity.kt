/*
 * Receives WeChat payment callbacks through the API held by PayManager, forwards the error code of
 * pay responses to PayManager, logs the outcome and then closes. Any other request or response
 * type just closes the activity.
 */
package com.pelsalio.diguoshengyuan.wxapi

import android.app.Activity
import android.content.Intent
import app.pay.PayManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import timber.log.Timber

/**
 * 微信支付回调Activity
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Exceptions from handleIntent are caught only here; the onNewIntent path calls it
            // without a try block.
            PayManager.wxApi?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        PayManager.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Responses of any other type skip PayManager entirely and fall through to finish.
        if (resp.type == 5) {  // ConstantsAPI.COMMAND_PAY_BY_WX = 5
            Timber.d("WXPayEntryActivity: 收到微信支付回调，错误码: ${resp.errCode}")
            
            // 回调PayManager
            PayManager.onWxPayResult(resp.errCode)
            
            // This branch only logs. PayManager already received the raw code above, where 0 means
            // success, -2 means the user cancelled, and any other value, such as -1, means an
            // error.
            when (resp.errCode) {
                0 -> {
                    Timber.d("WXPayEntryActivity: 微信支付成功")
                }
                -2 -> {
                    Timber.d("WXPayEntryActivity: 用户取消微信支付")
                }
                else -> {
                    Timber.d("WXPayEntryActivity: 微信支付错误")
                }
            }
        }
        // Runs for every response, whether or not it was a payment.
        finish()
    }
}
