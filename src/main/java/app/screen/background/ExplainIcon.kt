/*
 * Draws the information drawable at a fixed size inside a Box, with a localized accessibility
 * description.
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

object ExplainIcon {
    @Composable
    fun BoxScope.render() {
        Image(
            painter = painterResource(R.drawable.common_information),
            contentDescription = stringResource(R.string.explain),
            modifier = Modifier.size(Dimens.explainIconSize()),
        )
    }
}
