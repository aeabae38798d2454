package pvp.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Cache the lambda since it has no captures
internal val backgroundLambda: @Composable BoxScope.() -> Unit = {
    with(PvpBattleScreenContent) {
        // Runs with BoxScope as receiver, which drawBattleScreen needs to align its settings
        // column.
        drawBattleScreen()
    }
}
