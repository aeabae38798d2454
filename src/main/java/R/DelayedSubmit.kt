package R

import kotlinx.coroutines.delay

/**
 * Uploads stats 5 seconds after a draw, unless another draw happened meanwhile.
 */
internal object DelayedSubmit {
    suspend fun submitIfUnchanged() {
        val snapshot = LotteryManager.drawCounter.value
        delay(5000)
        if (snapshot == LotteryManager.drawCounter.value) {
            LotteryManager.uploadStats()
        }
    }
}
