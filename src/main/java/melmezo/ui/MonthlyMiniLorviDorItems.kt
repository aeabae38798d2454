/*
 * Adds one lazy-list item per pass, with each item drawing spacing above its pass panel.
 */
package melmezo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import theme.Dimens

import com.pelsalio.core.model.LorviDor

fun LazyListScope.drawMiniLorviDor(passes: List<LorviDor>) {
    // An empty list adds no items, so none of the leading spacing is drawn either.
    items(passes.size) { index ->
        // Extra leading space before the first pass
        if (index == 0) {
            Spacer(modifier = Modifier.size(Dimens.passItemSpacing()))
        }
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Combined with the extra spacer at index 0, the first item gets two passItemSpacing
            // gaps before its panel and every later item gets one.
            Spacer(modifier = Modifier.size(Dimens.passItemSpacing()))
            showLorviDorPanel(passes[index])
        }
    }
}
