/*
 * Runs reward requests through one controller. callHandler refuses to start while loadingState is
 * set, then continues on a background coroutine. If VipManager.isEffect39Unlocked() is true, it
 * credits RewardManager's money values directly, runs the callback and clears the flag at once.
 * Otherwise it forwards to ReportGuard and keeps the flag set for ten more seconds.
 */
package app.ads

import app.battle.showSnackMessage
import app.dispatch.BackgroundDispatchers
import app.lucky.LuckyDraw
import app.reward.RewardManager
import app.reward.VipManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.AppWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 激励广告控制器，管理激励广告的加载和展示。
 */
object RewardAdController : NativeBridge {
    /**
     * Counts only requests that go through loadAd; the VIP path leaves it unchanged.
     */
    var rewardAdCount = 0

    override fun sendMessage(adId: String) {
        ReportGuard.sendMessage(adId)
    }

    override fun callHandler(adId: String, callback: suspend () -> Unit) {
        if (loadingState.value) {
            showSnackMessage(AppWrapper.getString(R.string.greater_than_5_seconds))
            return
        }

        // Set before launching, so a second call that arrives before the coroutine starts is
        // rejected.
        loadingState.value = true

        GameApp.globalScope.launch(BackgroundDispatchers.PrimaryDispatcher) {
            if (VipManager.isEffect39Unlocked()) {
                val rewardManager = RewardManager
                val extraMoney = rewardManager.extraMoney
                // Each VIP request adds 1 to extraMoney and one rollOutput() result to adMoney.
                extraMoney.value = extraMoney.value + 1
                val adMoney = rewardManager.adMoney
                adMoney.value = adMoney.value + LuckyDraw.rollOutput()
                callback()
                loadingState.value = false
            } else {
                loadAd(adId, callback)
                // 延迟 10 秒后恢复加载状态
                delay(10000L)
                loadingState.value = false
            }
        }
    }

    /**
     * 加载并展示激励广告。
     *
     * @param adId 广告ID
     * @param callback 广告结束后的回调
     */
    private fun loadAd(adId: String, callback: suspend () -> Unit) {
        ReportGuard.callHandler(adId, callback)
        // Incremented after ReportGuard.callHandler returns.
        rewardAdCount++
    }
}
