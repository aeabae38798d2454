/*
 * Renders the rank page header as an action button between spacers. The label comes from the
 * shared int state, and a tap sets the shared boolean state to true; nothing here sets it back.
 */
package melmezo.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import theme.Dimens

internal class RankPageHeaderItem(
    private val intState: MutableIntState,
    private val flagState: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.renderHeader() {
        Spacer(Modifier.size(Dimens.headerSpacing()))
        // The label reads intState.intValue during composition, so the header recomposes whenever
        // that value changes.
        showActionButton(
            statusTextFor(intState.intValue),
            { flagState.value = true }
        )
        Spacer(Modifier.size(Dimens.sectionSpacing))
    }
}
