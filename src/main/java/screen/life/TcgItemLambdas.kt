/*
 * Stores a grid item lambda that forwards each item index to TcgItemContent for drawing.
 */
package screen.life

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * 卡牌网格单项的Lambda包装类
 */
object TcgItemLambdas {
    val itemLambda: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        TcgItemContent.content(this, index)
    }
}
