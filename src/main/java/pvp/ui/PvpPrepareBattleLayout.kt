/*
 * Builds the PVP preparation screen from top to bottom: the current enemies, a start button, and a
 * row of living allies that the caller's filter accepts. Tapping an ally toggles its membership in
 * TeamManager's battle team. Tapping an empty slot puts a SelectAllyData into
 * GameUiState.panelState, which carries the title, the same filter, the same toggle and the start
 * action. As a result, the team can be chosen and the battle started either here or from that
 * panel.
 */
package pvp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.game.TeamManager
import theme.Dimens
import ally.detail.AllyCardsRow as allyCardsRow
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.model.ally.Ally
import dialog.SelectAllyData
import ui.arena.EnemiesRow
import ui.button.EffectButton

/**
 * The title is used only as the selection panel's extra string. The filter defaults to accepting
 * every ally, and start is called from both the button and the panel.
 */
@Composable
fun PvpPrepareBattleLayout(
    // 对话框标题
    title: String = "",
    // 候选队员列表过滤方法
    filter: (Ally) -> Boolean = { true },
    // 点击开始按钮事件
    start: () -> Unit
){
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The enemies are read from the SettingsHolder singleton, so this row shows whatever enemy
        // list is set there when it composes.
        EnemiesRow(roles = SettingsHolder.instance.enemies)
        Spacer(Modifier.size(Dimens.W()))
        EffectButton (
            modifier = Modifier.size(Dimens.bigButtonWidth(), Dimens.bigButtonHeight()),
            onClick = {
                start()
            }
        ){
            // The image fills the button's full size, and the start text follows it in the same
            // content lambda.
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(AppResources.drawable.common_large_button),
                contentDescription = "button"
            )
            Text(stringResource(AppResources.string.start_battle))
        }
        // In the row below, dead allies are removed before the caller's filter runs. At most three
        // cards are shown. The panel's start lambda returns true after calling start().
        Spacer(Modifier.size(Dimens.W()))

        // 备选队员
        allyCardsRow(
            modifier = Modifier.height(Dimens.p2()).fillMaxWidth(),
            allies = TeamManager.battleAllies.filter { !it.isDead() }.filter { filter(it) },
            showCount = 3,
            showName = true,
            onClickAlly = {
                TeamManager.toggleBattleMember(it)
            },
            emptyClick = {
                GameUiState.panelState.value = SelectAllyData(
                    extraString = title,
                    filter = {  ally: Ally ->
                        filter(ally)
                    },
                    select = {
                        TeamManager.toggleBattleMember(it)
                    },
                    start = {
                        start()
                        true
                    }
                )
            }
        )
    }
}
