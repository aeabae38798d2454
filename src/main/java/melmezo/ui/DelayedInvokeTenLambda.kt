/*
 * Suspending callable that asks MelmeZo.runDraws for ten draws in one call.
 */
package melmezo.ui

import app.lorvidor.MelmeZo

private class DelayedInvokeTenLambda {
    suspend operator fun invoke() {
        MelmeZo.runDraws(10)
    }
}
