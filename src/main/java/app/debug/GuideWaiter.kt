package app.debug

import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.delay

class GuideWaiter(private val step: Int) {
    // Waits up to 30 * 100 ms for the navigation controller before running the step.
    suspend fun run() {
        for (i in 0 until 30) {
            // runStep still runs if navController is null after about 3 s.
            if (GameApp.instance.navController != null) break
            delay(100)
        }
        GuideController.runStep(step)
    }
}
