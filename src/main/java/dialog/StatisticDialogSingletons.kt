/*
 * Holds a reusable composable lambda for a box-scoped dialog body, which fills the available space
 * and centres StatisticContent horizontally inside a Column.
 */
package dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object StatisticDialogSingletons {
    val statisticDialogContent: @Composable BoxScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            StatisticContent()
        }
    }
}
