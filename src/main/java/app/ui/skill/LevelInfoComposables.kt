/*
 * Supplies a composable Box content lambda that draws the shared information icon at the themed
 * info size, with a localized content description.
 */
package app.ui.skill

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.Dimens
import com.pelsalio.chuanqirensheng.R

internal object LevelInfoComposables {
    /**
     * Held as a value, so callers can pass it straight in as Box content.
     */
    val levelInfoLambda: @Composable BoxScope.() -> Unit = {
        Image(
            painterResource(R.drawable.common_information),
            contentDescription = stringResource(R.string.level_info),
            modifier = Modifier.size(Dimens.infoIconSize)
        )
    }
}
