/*
 * Renders an adventure props value as a top-start column holding two wrapping groups of property
 * lines, each drawn by RolePropertyLine over its own index range. The first group wraps at two
 * items per row. The second group starts at index 5, where the first range stops.
 */
package screen.property

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelsalio.core.model.property.AdventureProps
import screen.equip.RolePropertyLine

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RolePropertyViewInGame(
    modifier: Modifier = Modifier,
    property: AdventureProps,
) {
    // The caller's modifier applies only to this outer column, and both groups fill its width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            maxItemsInEachRow = 2,
            overflow = FlowRowOverflow.Visible
        ) {
            // Both property arguments get the same props. This group shows rows 1 to 4.
            property.RolePropertyLine(property, false, false, minIndex = 1, maxIndex = 5)
        }
        // This second group wraps at three per row and shows rows 5 to 7.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            maxItemsInEachRow = 3,
            overflow = FlowRowOverflow.Visible
        ) {
            // No maxIndex is passed, so the upper bound is whatever RolePropertyLine uses by
            // default.
            property.RolePropertyLine(property, false, false, minIndex = 5)
        }
    }
}
