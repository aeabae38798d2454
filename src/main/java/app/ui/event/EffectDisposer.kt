/*
 * Clears the tutorial confirm callback when the owning DisposableEffect is disposed.
 */
package app.ui.event

import androidx.compose.runtime.DisposableEffectResult
import app.state.TutorialState

class EffectDisposer : DisposableEffectResult {
    override fun dispose() {
        TutorialState.onConfirmed = null
    }
}
