/*
 * Draws the start-battle button face: a large button image scaled to fill a fixed height, with the
 * start-battle text in black h1 style, centred.
 */
package pvp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import theme.Dimens
import com.pelsalio.chuanqirensheng.R

object PvpPrepareBattleLambdas {

    val contentLambda: @Composable (BoxScope.() -> Unit) = {
        PvpPrepareBattleContent.Content()
    }

    object PvpPrepareBattleContent {
        @Composable
        fun Content() {
            // Content is not a BoxScope extension, so the image and the text are emitted into the
            // caller's Box. The text is drawn after the image and therefore sits on top of it, and
            // both are positioned by that Box's alignment.
            Image(
                painter = painterResource(R.drawable.common_large_button),
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
                modifier = Modifier.height(Dimens.prepareButtonHeight)
            )
            Text(
                stringResource(R.string.start_battle),
                style = MaterialTheme.typography.h1,
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
    }
}
