/*
 * Shows a tappable gift image with its label underneath, in one column. The label is given the
 * same LargePlus frame width as the image, so the text centres under the icon. Only the image
 * responds to taps.
 */
package gift

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.navigation.NavRouter
import app.screen.background.ItemSize
import com.pelsalio.chuanqirensheng.R
import theme.Dimens
import ui.button.EffectButton

/**
 * The gift entry of the top icon row: opens the shop on its gift tab (page 1 of the sell screen).
 */
@Composable
fun GiftIcon(modifier: Modifier = Modifier) {
    // Top arrangement keeps the label right under the image, even when the caller's modifier makes
    // the column taller.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // EffectButton wraps only the image, so a tap on the label does nothing.
        EffectButton(onClick = { NavRouter.navigate("sell/1") }) {
            Image(
                painter = painterResource(R.drawable.shop_gift),
                contentDescription = null,
                modifier = Modifier.size(ItemSize.LargePlus.frameSize),
            )
        }
        // The gap comes from Dimens.iconLabelGap rather than a fixed dp, so it follows the shared
        // dimension.
        Spacer(Modifier.size(Dimens.iconLabelGap()))
        // With a fixed frame width and maxLines 2, a long label wraps under the icon instead of
        // widening the column.
        Text(
            text = stringResource(R.string.gift),
            modifier = Modifier.width(ItemSize.LargePlus.frameSize),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.h5,
        )
    }
}
