/*
 * Holds a stateless composable lambda that draws the unequip icon at the theme icon size, for use
 * as content inside a Box scope.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.Dimens
import com.pelsalio.chuanqirensheng.R

object GameAllyDialogLambdas {
    val effectButtonContent: @Composable BoxScope.() -> Unit = {
        val modifier = androidx.compose.ui.Modifier.size(Dimens.iconSize)
        Image(
            painter = painterResource(
                id = R.drawable.icon_unequip
            ),
            contentDescription = null,
            modifier = modifier,
        )
    }

}
