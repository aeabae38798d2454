/*
 * Draws the new_gold_buy drawable at Dimens.iconSize inside a Box, using the get_key string as its
 * accessibility description.
 */
package app.screen.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import theme.Dimens

object KeyIcon {
    @Composable
    fun BoxScope.render() {
        Image(
            painter= painterResource(R.drawable.new_gold_buy),
            contentDescription= stringResource(R.string.get_key),
            modifier= Modifier.size(Dimens.iconSize)
        )
    }
}
