/*
 * Holds a pager page lambda that forwards each page index to SellAllPagerContent for rendering.
 */
package screen.life

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/**
 * 出售总页面按页码切换的分页内容
 */
object SellAllScreenLambdas {
    val pagerLambda: @Composable PagerScope.(Int) -> Unit = { page ->
        SellAllPagerContent.content(this, page)
    }
}
