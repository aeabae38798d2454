/*
 * Builds the home screen's vertical stack of menu buttons, centred by equal flexible spacers above
 * and below. The start button always shows; every other button is tied to an unlock entry fetched
 * by id from the game core and shows only when UnlockManager reports its condition met. Each
 * two-button row is composed only when at least one of its two unlocks is met. Red dots come from
 * "new" flags in loaded data, card award state, shop tab dots and task progress. Clicks go through
 * small private helpers that either start a new game or navigate via NavRouter.
 */
package app.dice

import analytics.TaskManager
import app.battle.SettingsHolder
import app.guide.GuideTarget
import app.guide.guideTarget
import app.navigation.NavRouter
import app.shop.ShopManager
import app.tcg.TcgCardCollection
import theme.Dimens
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.unlock.Unlock
import request.UnlockManager
import ui.button.EffectButton

/**
 * Lays out the menu column; the unlock lookups and red-dot checks run inline on every
 * recomposition, so button visibility and dots follow whatever state SettingsHolder, TaskManager,
 * ShopManager and TcgCardCollection hold at that moment.
 */
@Composable
fun GameMenu(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.pagePadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 顶部弹性空白
        Spacer(Modifier.weight(1f))
        // Passing unlock = null makes MenuButton skip the unlock check, so this button is always
        // visible; the guideTarget tag marks it for the guide overlay.
        MenuButton(
            modifier = Modifier
                .height(Dimens.buttonHeight)
                .fillMaxWidth()
                .guideTarget(GuideTarget.HomeStartGame),
            label = stringResource(R.string.start_game),
            unlock = null,
            icon = R.drawable.menu1,
        ) {
            startGame()
        }
        // 第二排：两个按钮
        if (UnlockManager.isUnlockConditionMet(SettingsHolder.getInstance().gameCore.getUnlockById(2)) ||
            UnlockManager.isUnlockConditionMet(SettingsHolder.getInstance().gameCore.getUnlockById(3))
        ) {
            // Reached when unlock 2 or unlock 3 is met; each MenuButton still hides itself on its
            // own unmet unlock, so the row can hold only one button, which then takes the full
            // width through its weight.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                val fortune = SettingsHolder.getInstance().gameCore.getUnlockById(2)
                // The dot shows if any entry in any of the three data lists has its new flag set;
                // an empty list contributes false.
                val fortuneRedDot = SettingsHolder.getInstance().resourceLoader.data.any { it.new } ||
                        SettingsHolder.getInstance().initializer.data.any { it.new } ||
                        SettingsHolder.getInstance().dataLoader.data.any { it.new }
                MenuButton(
                    modifier = Modifier
                        .height(Dimens.buttonHeight)
                        .weight(1f),
                    label = stringResource(R.string.menu1),
                    unlock = fortune,
                    icon = R.drawable.menu2,
                    background = R.drawable.common_button_1_new,
                    showRedDot = fortuneRedDot,
                    onclick = { openFortune() }
                )
                // The second button's leading spacer is shown only when the first button is
                // visible, so a gap appears only between two buttons; for example, with unlock 2
                // unmet and 3 met, the life button renders alone with no gap before it.
                val fortuneConditionMet = UnlockManager.isUnlockConditionMet(
                    SettingsHolder.getInstance().gameCore.getUnlockById(2)
                )
                MenuButton(
                    modifier = Modifier
                        .height(Dimens.buttonHeight)
                        .weight(1f),
                    label = stringResource(R.string.menu2),
                    unlock = SettingsHolder.getInstance().gameCore.getUnlockById(3),
                    icon = R.drawable.menu3,
                    background = R.drawable.common_button_1_new,
                    showSpacer = fortuneConditionMet,
                    showRedDot = TcgCardCollection.canClaimAward(),
                    onclick = { openLife() }
                )
            }
        }

        // The shop button depends on unlock 6 and shows a dot when any shop tab reports a dot.
        MenuButton(
            modifier = Modifier
                .height(Dimens.buttonHeight)
                .fillMaxWidth(),
            label = stringResource(R.string.menu3),
            unlock = SettingsHolder.getInstance().gameCore.getUnlockById(6),
            icon = R.drawable.menu4,
            showRedDot = ShopManager.tabDots().any { it },
        ) {
            openMenu3()
        }
        // Same pattern as the upper row, gated on unlock 5 (quests) or unlock 7 (more).
        if (UnlockManager.isUnlockConditionMet(SettingsHolder.getInstance().gameCore.getUnlockById(5)) ||
            UnlockManager.isUnlockConditionMet(SettingsHolder.getInstance().gameCore.getUnlockById(7))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Daily, one-time and war-pass tasks are merged so a single dot covers all three;
                // the dot lights when any task is reached but not yet opened.
                val allTasks = TaskManager.dailyTasks + TaskManager.oneTimeTasks + TaskManager.warPassTasks
                MenuButton(
                    modifier = Modifier
                        .height(Dimens.buttonHeight)
                        .weight(1f),
                    label = stringResource(R.string.quest),
                    unlock = SettingsHolder.getInstance().gameCore.getUnlockById(5),
                    icon = R.drawable.menu5,
                    background = R.drawable.common_button_1_new,
                    showRedDot = allTasks.any { TaskManager.isTaskReached(it) && !it.opened },
                    onclick = { openQuest() }
                )
                // Mirrors the fortune check above: the "more" button gets its leading gap only
                // when the quest button is also visible.
                val questConditionMet = UnlockManager.isUnlockConditionMet(
                    SettingsHolder.getInstance().gameCore.getUnlockById(5)
                )
                MenuButton(
                    modifier = Modifier
                        .height(Dimens.buttonHeight)
                        .weight(1f),
                    label = stringResource(R.string.more),
                    unlock = SettingsHolder.getInstance().gameCore.getUnlockById(7),
                    icon = R.drawable.menu6,
                    background = R.drawable.common_button_1_new,
                    showSpacer = questConditionMet,
                    onclick = { openMore() }
                )
            }
        }
        // 底部弹性空白，与顶部对称，使内容垂直居中
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Starting a game is delegated entirely to SettingsHolder; the menu does not navigate here itself.
 */
private fun startGame() {
    SettingsHolder.getInstance().startNewGame()
}

/**
 * The shop entry uses a dedicated NavRouter call instead of a route string.
 */
private fun openMenu3() {
    NavRouter.openSellDefault()
}

/**
 * Quest, more, fortune and life screens are opened by route name through NavRouter.navigate.
 */
private fun openQuest() {
    NavRouter.navigate("quest")
}

private fun openMore() {
    NavRouter.navigate("more")
}

private fun openFortune() {
    NavRouter.navigate("fortune")
}

private fun openLife() {
    NavRouter.navigate("life")
}


/**
 * Draws one menu button: background, left-anchored icon, optional red dot and label, or nothing at
 * all when unlock is non-null and its condition is unmet. The optional spacer is emitted before
 * the button in the parent layout, not inside it.
 */
@Composable
fun MenuButton(
    modifier: Modifier,
    label: String = "",
    unlock: Unlock?,
    background: Int = R.drawable.common_long_button1,
    icon: Int,
    showSpacer: Boolean = false,
    showRedDot: Boolean = false,
    onclick: () -> Unit,
) {
    val isVisible = unlock == null || UnlockManager.isUnlockConditionMet(unlock)
    if (isVisible) {
        // Inside a Row the spacer becomes a fixed gap of iconSpacing ahead of this button.
        if (showSpacer) {
            Spacer(Modifier.width(Dimens.iconSpacing))
        }
        EffectButton(
            modifier = modifier,
            onClick = onclick
        ) {
            // The background is stretched with FillBounds to the button's exact size, ignoring its
            // aspect ratio.
            Image(
                painter = painterResource(background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // The icon is a square the size of the button height, aligned to the start, enlarged
            // 1.2 times and pushed left by leftShift. The shift is applied in graphicsLayer at
            // draw time, so it moves the drawing without changing the layout.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.buttonHeight)
                    .align(Alignment.CenterStart)
                    .scale(1.2f)
                    .graphicsLayer { translationX = -Dimens.leftShift().toPx() }
            )

            // The red dot sits at the top-end corner at redDotSize.
            if (showRedDot) {
                Image(
                    painter = painterResource(R.drawable.red_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(Dimens.redDotSize)
                )
            }
            // The label is shifted right by rightShift at draw time, likewise without affecting
            // layout.
            Text(
                text = label,
                style = MaterialTheme.typography.h1,
                color = Color.White,
                modifier = Modifier.graphicsLayer { translationX = Dimens.rightShift().toPx() }
            )
        }
    }
}
