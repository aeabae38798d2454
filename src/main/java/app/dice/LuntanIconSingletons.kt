/*
 * Holds the image content for the forum icon button. The picture fills the ItemSize.Huge height,
 * so its width follows the drawable's aspect ratio, and it has no content description.
 */
package app.dice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import app.screen.background.ItemSize

internal object LuntanIconSingletons {
    // TapTap论坛图标
    val content: @Composable (BoxScope.() -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.taptap_icon),
            contentDescription = null,
            modifier = Modifier.height(ItemSize.Huge.itemSize),
            contentScale = ContentScale.FillHeight,
        )
    }
}
