/*
 * Shows the details of one event in a dialog and lets the player pick it. The dialog is open while
 * the passed MutableState holds an event, and writing null to it closes the dialog. The body shows
 * the event's start text, up to three enemy previews for main-play events, a race limit for one
 * play value, the rewards and the start conditions, with a select button at the bottom. During one
 * tutorial stage a spotlight overlay covers the dialog, and tapping the title icon, dismissing or
 * tapping anywhere completes that step instead of closing.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.createEnemyRole
import app.battle.trigger.EventConditionLayoutAward
import app.battle.trigger.EventPlayIds
import app.battle.trigger.EventSelector
import app.battle.trigger.checkEventCondition
import app.datastore.KeyValueStore
import app.guide.ArrowDirection
import app.guide.GuideSpotlightOverlay
import app.guide.GuideTarget
import app.guide.guideTarget
import app.reward.getConditionAward
import app.reward.getEventAward
import app.screen.background.ItemSize
import app.skilltext.PlayCatalog
import app.state.TutorialState
import theme.Dimens
import ally.detail.SingleAllyView as singleAllyView
import ui.button.ButtonColor
import ui.button.GameButton

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.race.getRaceTypeName
import com.pelsalio.core.model.role.Role

/**
 * 事件详情弹窗。显示事件的开始文本、敌人列表、奖励提示和开始条件，并提供选择按钮。
 * 新手引导阶段会高亮事件规则信息图标。
 */
@Composable
fun EventDetailDialog(eventSwitch: MutableState<Event?>) {
    // The event is read once per composition, so every lambda below works on this same non-null
    // event even if the state changes before they run.
    val currentEvent = eventSwitch.value
    // Nothing is composed while the state is null, so setting eventSwitch to null anywhere below
    // removes the whole dialog on the next recomposition.
    if (null != currentEvent) {
        // 新手引导阶段 13 且引导尚未完成时，高亮规则信息图标
        val guide1 = TutorialState.stage.value == 13 &&
                        !EventPlayIds.isSpecialPlay(currentEvent) && !TutorialState.ready.value
        // Opens a separate alert through GameUiState.dialogState instead of changing this dialog.
        // Both lookups use the event's play value as the key. Newlines are stripped from the name
        // so it fits the one-line title, and a missing rules text becomes an empty body.
        fun showRulesInfo() {
            val playName = PlayCatalog.getPlayNames()[currentEvent.play]?.replace("\n", "")
            val playText = PlayCatalog.getPlayTexts()[currentEvent.play] ?: ""
            GameUiState.dialogState.value = CommonAlert(
                title = "$playName${GameApp.instance.getWrapString(R.string.rules)}",
                content = playText,
            )
        }
        // Completes the guide step. It sets ready to true first, which makes guide1 false on the
        // next recomposition and removes the spotlight. It then writes the flag and the current
        // stage to KeyValueStore so the step stays done after a restart. Last, it opens the rules
        // alert, so the player still sees the rules after tapping.
        fun startEvent() {
            TutorialState.stage.value = 13
            TutorialState.ready.value = true
            KeyValueStore.putBoolean("c2", true)
            KeyValueStore.putInt("cd", TutorialState.stage.value)
            showRulesInfo()
        }
        // guide1 is computed during composition, so startGame keeps its value inside the lambdas
        // until the next recomposition.
        val startGame = guide1
        val showRulesInfo1 = ::showRulesInfo
        val startEvent1 = ::startEvent
        // The title end icon always opens the rules. In guide mode it does so through startEvent,
        // so the guide state is also updated.
        val onTitleEndIconClick = if (startGame) startEvent1 else showRulesInfo1
        // The icon slot named close shows the information drawable, and onClose is given the rules
        // action, so that icon never closes the dialog. Only onDismiss or a successful selection
        // closes it.
        CommonDialog(
            title = currentEvent.name,
            closeIconRes = R.drawable.common_information,
            closeModifier = Modifier.guideTarget(GuideTarget.EventInfoIcon, startGame),
            onClose = onTitleEndIconClick,
            onDismiss = {
                if (startGame) {
                    // In guide mode a dismiss completes the guide step and the dialog stays open,
                    // so the player can't skip the step by closing it.
                    startEvent1()
                } else {
                    // Outside guide mode a dismiss just clears the state and closes the dialog.
                    eventSwitch.value = null
                }
            },
            background = {
                if (startGame) {
                    // The overlay highlights the same GuideTarget that the close modifier
                    // registers, and only while startGame is true. A tap anywhere runs the same
                    // completion as the icon.
                    GuideSpotlightOverlay(
                        targets = listOf(GuideTarget.EventInfoIcon),
                        text = stringResource(R.string.guide14),
                        handType = ArrowDirection.UP_HAND,
                        textOffsetY = 92.dp,
                        onTapAnywhere = startEvent1
                    )
                }
            },
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Dimens.dialogPadding)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The inner column aligns text to the start, while the outer column centres
                    // its children, including the button.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = currentEvent.startText,
                            style = MaterialTheme.typography.h3,
                            color = Color.Black
                        )
                        // The enemy list is built only for main-play events. Other plays go
                        // straight to the race limit and the rewards.
                        if (EventPlayIds.isMainPlay(currentEvent)) {
                            Spacer(Modifier.size(Dimens.paddingMedium))
                            Text(
                                text = stringResource(R.string.enemy),
                                style = MaterialTheme.typography.h3,
                                color = Color.Black
                            )
                            // The first value of playPara1 is used as a pool id. Each entry in
                            // that pool is resolved to a race, so a pool of four ids gives four
                            // races in pool order.
                            val enemyRaces = SettingsHolder.instance.gameCore
                                .getPoolById(currentEvent.playPara1.first()).pool
                                .map { SettingsHolder.instance.gameCore.getRaceById(it) }
                            // Each race becomes a battle role scaled for this event. The list size
                            // decides how many preview slots below are drawn.
                            val enemyRoles: MutableList<Role> = enemyRaces.map { race ->
                                createEnemyRole(
                                    race = race,
                                    event = currentEvent
                                )
                            }.toMutableList()
                            // 最多显示前三个敌人
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier
                            ) {
                                // The first slot is drawn for every main-play event. It takes its
                                // race from enemyRoles[0].
                                Box(
                                    contentAlignment = Alignment.Center,
                                    modifier = Modifier
                                        .size(Dimens.allyItemWidth, Dimens.allyItemHeight)
                                ) {
                                    // A fresh role is built for the slot, and a click hands that
                                    // role to GameUiState.selectedRole for the detail view.
                                    val enemyRole = createEnemyRole(
                                        race = enemyRoles[0].race,
                                        event = currentEvent
                                    )
                                    // The ally entry is found by matching ally id to race id. The
                                    // result is a data-class copy with peek set, so the entry held
                                    // in the pool is not modified.
                                    val enemyAlly = SettingsHolder.instance.gameCore.getAllyPool().first {
                                        it.id == enemyRoles[0].race.id
                                    }.copy(
                                        peek = true
                                    )
                                    // The card shows the ally copy, but a click stores the enemy
                                    // role in GameUiState.selectedRole, which is the object the
                                    // detail view then reads.
                                    singleAllyView(
                                        ally = enemyAlly,
                                        onClick = {
                                            GameUiState.selectedRole.value = enemyRole
                                        }
                                    )
                                }
                                // This spacer is drawn even when there is only one enemy, so the
                                // row always has a gap after the first card.
                                Spacer(Modifier.size(Dimens.paddingMedium))
                                // The second slot appears only with at least two enemies. For
                                // example, a pool of five races gives exactly three cards, and the
                                // rest are not shown.
                                if (enemyRoles.size > 1) {
                                    Box(
                                        contentAlignment = Alignment.Center,
                                        modifier = Modifier
                                            .size(Dimens.allyItemWidth, Dimens.allyItemHeight)
                                    ) {
                                        // This builds the role the same way as the first slot, but
                                        // from index 1.
                                        val enemyRole1 = createEnemyRole(
                                            race = enemyRoles[1].race,
                                            event = currentEvent
                                        )
                                        val enemyAlly1 = SettingsHolder.instance.gameCore.getAllyPool().first {
                                            it.id == enemyRoles[1].race.id
                                        }.copy(
                                            peek = true
                                        )
                                        singleAllyView(
                                            ally = enemyAlly1,
                                            onClick = {
                                                GameUiState.selectedRole.value = enemyRole1
                                            }
                                        )
                                    }
                                    // The gap before the third card sits inside this branch, so no
                                    // trailing gap appears when there are exactly two enemies.
                                    Spacer(Modifier.size(Dimens.paddingMedium))
                                }
                                // The third slot is the last one; no index past 2 is ever read.
                                if (enemyRoles.size > 2) {
                                    Box(
                                        contentAlignment = Alignment.Center,
                                        modifier = Modifier
                                            .size(Dimens.allyItemWidth, Dimens.allyItemHeight)
                                    ) {
                                        val enemyRole2 = createEnemyRole(
                                            race = enemyRoles[2].race,
                                            event = currentEvent
                                        )
                                        val enemyAlly2 = SettingsHolder.instance.gameCore.getAllyPool().first {
                                            it.id == enemyRoles[2].race.id
                                        }.copy(
                                            peek = true
                                        )
                                        singleAllyView(
                                            ally = enemyAlly2,
                                            onClick = {
                                                GameUiState.selectedRole.value = enemyRole2
                                            }
                                        )
                                    }
                                }
                            }
                        }
                        // Only for this play value, the first value of playPara2 is converted to
                        // Int as a race type. Its name is then filled into the limits string and
                        // shown in red.
                        if (23 == currentEvent.play) {
                            val needRace = currentEvent.playPara2.first().toInt()
                            Text(
                                text = GameApp.instance.getFormattedString(
                                    R.string.limits,
                                    getRaceTypeName(needRace)
                                ),
                                style = MaterialTheme.typography.h3,
                                color = Color.Red
                            )
                        }
                        Spacer(Modifier.size(Dimens.paddingMedium))
                        Text(
                            text = stringResource(R.string.get_tips),
                            style = MaterialTheme.typography.h3,
                            color = Color.Black
                        )
                        // The reward preview comes from getEventAward called with true. It is
                        // shown for every event, whether or not the event has a start condition.
                        AwardList(award = currentEvent.getEventAward(true))
                        Spacer(Modifier.size(Dimens.paddingMedium))
                        // A condition value of 0 means there is no start condition, so the whole
                        // condition block is skipped.
                        if (0 != currentEvent.condition) {
                            // The condition award is split into a consumable part and a
                            // non-consumable part. Each part gets its own labelled row, so costs
                            // and requirements are shown apart.
                            val condition = currentEvent.getConditionAward()
                            val condition1Award = condition.consumablePart()
                            val condition2Award = condition.noneConsumablePart()
                            // The consumable row appears only when that part has entries, so a
                            // condition with only requirements shows just the second row.
                            if (!condition1Award.isEmpty()) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier
                                ) {
                                    // The label and the award layout share one row and are centred
                                    // vertically, with a small gap between them.
                                    Text(
                                        text = stringResource(R.string.event_start_condition_consume),
                                        style = MaterialTheme.typography.h3,
                                        color = Color.Black
                                    )
                                    Spacer(Modifier.size(Dimens.paddingSmall))
                                    EventConditionLayoutAward(
                                        award = condition1Award,
                                        itemSize = ItemSize.Medium,
                                        color = Color.Black
                                    )
                                }
                            }
                            // The requirement row follows the same rule: it appears only when the
                            // non-consumable part is not empty.
                            if (!condition2Award.isEmpty()) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier
                                ) {
                                    if (!condition2Award.isEmpty()) {
                                        Text(
                                            text = stringResource(R.string.event_start_condition),
                                            style = MaterialTheme.typography.h3,
                                            color = Color.Black
                                        )
                                        Spacer(Modifier.size(Dimens.paddingSmall))
                                        EventConditionLayoutAward(
                                            award = condition2Award,
                                            itemSize = ItemSize.Medium,
                                            color = Color.Black
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The weighted spacer takes the height left in the outer column, pushing the
                    // button below the content.
                    Spacer(Modifier.weight(1f))
                    // The label is read here in composable scope because the click lambda below
                    // cannot call stringResource.
                    val buttonText = stringResource(R.string.do_select)
                    // The button is disabled whenever the start condition fails. The check is silent
                    // here: no shortfall message while the button is drawn.
                    val enable = currentEvent.checkEventCondition(
                        isShow = false,
                    )
                    val buttonColor = ButtonColor.Orange
                    // The dialog closes only when selectEvent returns true. On false the dialog
                    // stays open, and any message is left to selectEvent.
                    val onClick = {
                        if (EventSelector.selectEvent(currentEvent)) {
                            // The tutorial check runs only after a successful selection, and only
                            // for events that are not special plays.
                            if (!EventPlayIds.isSpecialPlay(currentEvent)) {
                                // 新手引导：选择战斗事件后推进到下一引导阶段
                                if (TutorialState.stage.value == 13 && EventPlayIds.isMainPlay(currentEvent) &&
                                    !TutorialState.loading.value
                                ) {
                                    // The tutorial moves from stage 13 to 15 only when a main-play
                                    // event is picked while nothing is loading. Any other
                                    // successful pick leaves the stage unchanged.
                                    TutorialState.stage.value = 15
                                    TutorialState.hintShown.value = true
                                }
                            }
                            // This close runs for every successful selection, whether or not the
                            // tutorial advanced.
                            eventSwitch.value = null
                        }
                    }
                    // The button's enabled state comes from the silent condition check above.
                    // While the condition fails, onClick never reaches selectEvent.
                    GameButton.gameButton(
                        text = buttonText,
                        enable = enable,
                        buttonColor = buttonColor,
                        onClick = onClick
                    )
                }
            }
        )
    }
}
