/*
 * Shows a fixed-size, centered text input whose edits are written straight into the caller's
 * shared filter-text state.
 */
package screen.equip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.screen.background.InputField
import theme.Dimens

@Composable
fun SearchView(filterName: MutableState<String>) {
    Box(Modifier.size(Dimens.searchViewWidth, Dimens.searchViewHeight), contentAlignment = Alignment.Center) {
        // Whitespace at either end is dropped before storing, and the field displays the stored
        // value, so typed leading or trailing spaces never appear.
        InputField(filterName.value) { filterName.value = it.trim() }
    }
}
