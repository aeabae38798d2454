/*
 * Lays out the pre-battle screen: the enemy row on top, an optional caller block shifted sideways,
 * a start button, then the player's battle ally slots. Tapping a filled slot toggles that ally in
 * or out of TeamManager's battle team. Tapping an empty slot opens an ally picker through
 * GameUiState.panelState.
 */
package tower.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.game.TeamManager
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.ally.Ally
import dialog.SelectAllyData
import ally.detail.AllyCardsRow as allyCardsRow
import ui.arena.EnemiesRow
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton

/**
 * filter limits which allies the picker offers, and count sets how many slots the row shows. start
 * runs when the button is pressed, and the button ignores its Boolean result.
 */
@Composable
fun prepareBattleLayout(
    filter: (Ally) -> Boolean = { true },
    count: Int = 3,
    content: @Composable ColumnScope.() -> Unit = {},
    start: () -> Boolean
) {
    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EnemiesRow(SettingsHolder.instance.enemies)
        Spacer(Modifier.size(Dimens.sectionSpacing))
        // Right-aligned and moved sideways by Dimens.tipOffset in a graphics layer, so the shift
        // changes only where it is drawn, not the measured layout.
        Column(
            modifier = Modifier
                .align(Alignment.End)
                .graphicsLayer { translationX = Dimens.tipOffset.toPx() },
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            content()
        }
        gameButton(
            text = stringResource(R.string.start_battle),
            size = ButtonSize.Big,
            color = ButtonColor.Orange
        ) {
            start()
        }
        Spacer(Modifier.size(Dimens.sectionSpacing))
        // The picker panel gets the same filter and start as this layout. Its select toggles the
        // chosen ally just as a slot tap does.
        allyCardsRow(
            allies = TeamManager.battleAllies,
            showCount = count,
            showName = true,
            onClickAlly = { ally ->
                TeamManager.toggleBattleMember(ally)
            },
            emptyClick = {
                GameUiState.panelState.value = SelectAllyData(
                    filter = filter,
                    select = { ally ->
                        TeamManager.toggleBattleMember(ally)
                    },
                    start = start
                )
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
