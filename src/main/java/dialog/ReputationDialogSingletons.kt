/*
 * Holds the two composable lambdas that connect the dialog pieces: boxContent draws the body
 * inside a BoxScope, and that body's FlowRow takes flowRowContent to draw the level entries.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package dialog

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

internal object ReputationDialogSingletons {
    val flowRowContent: @Composable FlowRowScope.() -> Unit = { with(ReputationLevelRows) { drawLevels() } }
    val boxContent: @Composable BoxScope.() -> Unit = { with(CommonDialogBody) { drawBody() } }
}
