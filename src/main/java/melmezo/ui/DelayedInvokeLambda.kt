/*
 * Suspending callable that runs a single draw through MelmeZo.runDraws.
 */
package melmezo.ui

import app.lorvidor.MelmeZo

private class DelayedInvokeLambda {
    suspend operator fun invoke() {
        MelmeZo.runDraws(1)
    }
}
