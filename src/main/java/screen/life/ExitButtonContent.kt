/*
 * Draws the exit drawable as an image inside a box, with no extra modifier or alignment.
 */
package screen.life

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R

/**
 * 删除图标的内容实现
 */
object ExitButtonContent {
    @Composable
    fun content(boxScope: BoxScope) {
        // The image's accessibility label comes from the delete string resource, not an exit
        // label.
        Image(
            painter = painterResource(R.drawable.menu8_exit),
            contentDescription = stringResource(R.string.delete)
        )
    }
}
