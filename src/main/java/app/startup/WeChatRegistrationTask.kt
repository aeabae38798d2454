/*
 * Sets up the WeChat SDK handle held by PayManager unless either UI state flag is set. It creates
 * the API object, registers the app id, and registers a receiver for WeChat's refresh broadcast,
 * which registers the same id again each time that broadcast arrives.
 */
package app.startup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.battle.GameUiState
import app.pay.PayManager
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatRegistrationTask : JobContent<GameApp> {
    override suspend fun execute(app: GameApp) {
        if (!GameUiState.hintShown.value && !GameUiState.tipShown.value) {
            PayManager.wxApi = WXAPIFactory.createWXAPI(app, null)
            PayManager.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            // WeChat broadcasts this action from its own process, so the receiver must be exported
            ContextCompat.registerReceiver(
                app,
                WeChatRefreshReceiver(),
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    class WeChatRefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The safe call makes a broadcast that arrives while wxApi is null do nothing.
            PayManager.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        }
    }
}
