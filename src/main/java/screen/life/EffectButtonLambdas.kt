/*
 * Stores a BoxScope lambda that draws the exit icon through ExitButtonContent.
 */
package screen.life

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * EffectButton 内删除图标的Lambda包装类
 */
object EffectButtonLambdas {
    val buttonLambda: @Composable BoxScope.() -> Unit = {
        ExitButtonContent.content(this)
    }
}
