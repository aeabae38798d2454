/*
 * Suspending callable that unlocks the pass it was built with through LorviDorUnlockManager.
 */
package melmezo.ui

import app.lorvidor.LorviDorUnlockManager
import com.pelsalio.core.model.LorviDor

private class LorviDorSyncLambda(private val pass: LorviDor) {
    suspend operator fun invoke() {
        LorviDorUnlockManager.unlockPass(pass)
    }
}
