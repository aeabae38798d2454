/*
 * Runs a one-shot callback: the first callHandler call after a reset stores a dismiss action in
 * GameUiState.onDismiss, and later calls are ignored. When that action runs on the main
 * dispatcher, it credits RewardManager, invokes the callback and clears the flag.
 */
package app.ads

import app.battle.GameUiState
import app.lucky.LuckyDraw
import app.reward.RewardManager
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ReportGuard : NativeBridge {

    private var reported = false

    override fun sendMessage(adId: String) {}

    /**
     * reportKey is unused, and a second call made before the dismiss action runs is dropped.
     */
    override fun callHandler(reportKey: String, callback: suspend () -> Unit) {
        if (reported) return
        reported = true
        GameUiState.onDismiss.value = { launchOnMain(callback) }
    }

    fun isReported(): Boolean = reported

    fun reset() {
        reported = false
    }

    fun setReported(value: Boolean) {
        reported = value
    }

    private fun launchOnMain(callback: suspend () -> Unit) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            RewardManager.extraMoney.value += 1
            RewardManager.adMoney.value += LuckyDraw.rollOutput()
            callback()
            setReported(false)
        }
    }
}
