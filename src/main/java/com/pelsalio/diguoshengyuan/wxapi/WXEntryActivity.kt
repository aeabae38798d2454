/*
 * Hands intents delivered by the WeChat SDK to the shared API held by PayManager, with this
 * activity as the event handler, and closes the activity as soon as any request or response comes
 * back.
 */
package com.pelsalio.diguoshengyuan.wxapi

import android.app.Activity
import android.content.Intent
import app.pay.PayManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调Activity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            PayManager.wxApi?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this newest delivery rather than
        // the one that first created the activity.
        setIntent(intent)
        PayManager.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        finish()
    }
}
