/*
 * Draws the exit icon of the draw result dialog, labelled with the localized quit_page string and
 * stretched to fill a box of Dimens.exitIconSize().
 */
package draw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.Dimens
import com.pelsalio.chuanqirensheng.R

/**
 * Exit button icon of the draw result dialog.
 */
object DrawResultExitButtonContent {
    
    /**
     * This is a BoxScope extension, so it can only be called inside a Box, though the body uses no
     * Box alignment.
     */
    @Composable
    fun BoxScope.content() {
        // FillBounds scales the drawable to fill the square exactly and ignores its aspect ratio.
        Image(
        painter = painterResource(R.drawable.common_exit),
        contentDescription = stringResource(R.string.quit_page),
        modifier = Modifier.Companion.size(size = Dimens.exitIconSize()),
        contentScale = ContentScale.Companion.FillBounds
    )
    }
}
