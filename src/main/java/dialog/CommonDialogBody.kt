/*
 * Builds the scrolling body that fills the height of its enclosing Box. It places the entries from
 * ReputationDialogSingletons.flowRowContent in a FlowRow with at most three entries per row.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package dialog

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.Dimens

internal object CommonDialogBody {
    @Composable
    fun BoxScope.drawBody() {
        // The paddings come before verticalScroll, so they stay fixed around the scrolling area
        // and do not scroll with the content.
        val bodyModifier =
            Modifier
                .fillMaxHeight()
                .padding(bottom = Dimens.smallGap())
                .padding(horizontal = Dimens.dialogPadding)
                .verticalScroll(rememberScrollState())
        // Extra entries wrap onto new rows, so seven entries give rows of 3, 3 and 1. With Visible
        // overflow every row is laid out, and rows taller than the Box are reached by scrolling.
        FlowRow(
            modifier = bodyModifier,
            horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing()),
            maxItemsInEachRow = 3,
            overflow = FlowRowOverflow.Visible,
            content = ReputationDialogSingletons.flowRowContent
        )
    }
}
