/*
 * Holds one shared composable lambda, usable inside a Box, that draws the information icon at the
 * standard info-icon size, with the level-info string as its content description.
 */
package screen.equip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.Dimens
import com.pelsalio.chuanqirensheng.R

object HeroDetailDialogSingletons {
    val levelInfoIcon: @Composable BoxScope.() -> Unit = {
        Image(
            painterResource(R.drawable.common_information),
            stringResource(R.string.level_info),
            modifier = Modifier.size(Dimens.infoIconSize)
        )
    }
}
