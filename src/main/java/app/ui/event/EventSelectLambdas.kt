package app.ui.event

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

/** Composable FlowRow content holding the event select screen's buttons. */
object EventSelectLambdas {
    /**
     * Forwards the FlowRow receiver scope to EventSelectContent.composeButtons.
     */
    @OptIn(ExperimentalLayoutApi::class)
    val lambda: @Composable (FlowRowScope) -> Unit = { EventSelectContent.composeButtons(it) }
}
