/*
 * Holds two fixed Box content lambdas with BoxScope as receiver, so callers can pass them into a
 * Box slot: one draws nothing, the other draws a quit image.
 */
package app.screen.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import theme.Dimens

/**
 * Passing this leaves the slot empty.
 */
val emptyBoxContent: @Composable BoxScope.() -> Unit = {
}

/**
 * The height is fixed by Dimens.exitButtonHeight, and FillHeight scales the width to keep the
 * aspect ratio; the string resource gives accessibility text.
 */
val exitButtonContent: @Composable BoxScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.common_exit),
        contentDescription = stringResource(id = R.string.quit_page),
        modifier = Modifier.height(Dimens.exitButtonHeight),
        contentScale = ContentScale.FillHeight
    )
}
