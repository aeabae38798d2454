/*
 * Draws the star-up preview marker: an information icon at a fixed size, labelled for
 * accessibility with the star-up preview string resource.
 */
package ally.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.pelsalio.chuanqirensheng.R

import theme.Dimens

object StarUpPreviewLambda {
    @Composable
    fun Content(scope: BoxScope) {
        // The size comes from the shared Dimens.iconSize, so this icon matches other icons of that
        // size.
        val imageModifier = Modifier.size(Dimens.iconSize)
        Image(
            painter = painterResource(id = R.drawable.common_information),
            contentDescription = stringResource(id = R.string.star_up_preview),
            modifier = imageModifier
        )
    }
}
