/*
 * Shows a dialog for the talent held in a nullable state and lets the player raise its level.
 * TalentDetailDialog draws only while that state is non-null. It reads the current level from
 * TalentUpgradeManager.levels and looks up matching rows in the game core pools. It then draws the
 * skill card, a scrollable list of per-level descriptions and TalentStarUpView. TalentStarUpView
 * works out the next level, its diamond cost and the button state. Its click hands those values to
 * onUpgradeClick, which checks them in order before launching the upgrade.
 */
package screen.talent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.talent.Talent

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.gift.GiftPoolManager
import app.reward.RewardManager
import app.screen.background.DiamondPoint
import app.screen.background.ItemSize
import app.screen.effect.flashEffect
import app.screen.effect.dialogUpgradeEffect
import app.screen.effect.starupEffect
import app.skill2.getRealDescColorful
import app.theme.ColorPalette
import theme.Dimens
import app.ui.skill.skillCard
import dialog.CommonDialog
import talent.TalentUpgradeManager
import ui.button.ButtonColor
import ui.button.GameButton

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun TalentDetailDialog(show: MutableState<Talent?>) {
    val data = show.value

    if (data != null) {
        // A talent with no entry in the level map counts as level 0.
        val currentLevel = TalentUpgradeManager.levels[data.mainId] ?: 0
        // Level 0 is shown as level 1, so the lookup and description list below have a real row to
        // work from. Level 0 gives 1, and level 4 gives 4.
        val upgradeShowLevel = max(1, currentLevel)
        // first throws if no talent row has this mainId at the shown level, so the pool must hold
        // a row for every level from 1 up.
        val talentLevelMax =
            SettingsHolder.instance.gameCore.talentPool.first { it.level == upgradeShowLevel && it.mainId == data.mainId }
        // Only the first element of the check result is used here. When it is true, the card is
        // tinted gray and drawn locked.
        val hasActive = TalentUpgradeManager.checkCondition(talentLevelMax).first
        val talentActive =
            SettingsHolder.instance.gameCore.getSkillById(data.talentSkill)
        // The level and limit follow the name directly. At level 3 with levelLimit 10, the name is
        // followed by 3/10.
        val dialogTitle = "${data.name}$currentLevel/${talentLevelMax.levelLimit}"

        CommonDialog(
            title = dialogTitle,
            onDismiss = remember(show) { { dismiss(show) } },
            onClose = remember(show) { { closeDialog(show) } },
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(Dimens.spacingSmall))

                val talentCardSize = ItemSize.HugeTalent
                skillCard(
                    skill = talentActive,
                    size = talentCardSize,
                    showName = false,
                    filter = if (hasActive) ColorFilter.tint(
                        ColorPalette.gray,
                        BlendMode.SrcAtop
                    ) else null,
                    iconRes = R.drawable.talent_frame,
                    showLocked = hasActive,
                    shine = false,
                    shape = RoundedCornerShape(talentCardSize.frameSize / 2),
                    onClick = {},
                )

                // These are the skill rows sharing the talent skill's mainId, one per level, which
                // feed the description list.
                val talentList =
                    SettingsHolder.instance.gameCore.skillPool.filter { it.mainId == talentActive.mainId }

                Spacer(modifier = Modifier.size(Dimens.spacingMedium))
                // weight(1f) gives the list the remaining height, so the upgrade view below stays
                // in place. The list scrolls when its rows are taller than that space.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Dimens.spacingMedium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Descriptions of up to 15 levels, starting at the shown level
                    talentList.filter { it.level >= upgradeShowLevel && it.level < upgradeShowLevel + 15 }
                        .forEach {
                            // The row for the current level is black and all others are gray. At
                            // level 0 no row is black, because the list starts at level 1.
                            Text(
                                buildAnnotatedString {
                                    append("Lv.")
                                    append(it.level.toString())
                                    append(":")
                                    // Colored description spans built from the h3 style follow the
                                    // prefix. Level 3 renders as Lv.3: followed by its
                                    // description.
                                    append(it.getRealDescColorful(MaterialTheme.typography.h3.toSpanStyle()))
                                },
                                style = MaterialTheme.typography.h3,
                                color = if (it.level == currentLevel) Color.Black else Color.Gray
                            )
                            Spacer(modifier = Modifier.size(Dimens.spacingSmall))
                        }
                }
                TalentStarUpView(skill = talentActive)
            }
        }
    }
}

/**
 * Clearing the state hides the dialog on the next recomposition; closeDialog does the same.
 */
fun dismiss(show: MutableState<Talent?>) {
    show.value = null
}

fun closeDialog(show: MutableState<Talent?>) {
    show.value = null
}

@Composable
fun TalentStarUpView(modifier: Modifier = Modifier, skill: Skill) {
    // This reads the same level map as the dialog, so both views agree on the level.
    val skillMainLevel = TalentUpgradeManager.levels[skill.mainId] ?: 0

    val upgradeLevel = skillMainLevel + 1
    val skillsPool = SettingsHolder.instance.gameCore.talentPool
    // This finds the talent row whose talentSkill is this skill, and throws if there is none. Its
    // mainId and levelLimit are used for every check below.
    val talentMax = skillsPool.first { it.talentSkill == skill.id }
    // This is null when no row exists for the next level. In that case no cost badge is drawn, and
    // the cost counts as 0 in the checks.
    val talentNext = skillsPool.firstOrNull { it.mainId == talentMax.mainId && it.level == upgradeLevel }
    // With a limit of 5, levels 0 to 4 can still go up and level 5 cannot.
    val hasNextUpgrade = skillMainLevel < talentMax.levelLimit
    val checkResult = TalentUpgradeManager.checkCondition(talentMax)
    val showUpgradeView = checkResult.first
    val upgradeTip = checkResult.second
    // The cases are checked in order: level 0 shows learn, a level at the limit shows star_max,
    // and anything else shows star_up.
    val upgradeText = when {
        skillMainLevel == 0 -> stringResource(R.string.learn)
        !hasNextUpgrade -> stringResource(R.string.star_max)
        else -> stringResource(R.string.star_up)
    }
    val color = ButtonColor.Orange
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(Dimens.spacingSmall))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (talentNext != null) DiamondPoint(talentNext.cost, highlighted = Color.Black)
        }

        Spacer(modifier = Modifier.size(Dimens.spacingSmall))

        // The button is enabled only when there is room to grow and enough diamonds. At level 2 of
        // 5, with a next cost of 30 and 20 diamonds, it is disabled. The locked look follows the
        // first element of the condition check.
        GameButton(
            text = upgradeText,
            enabled = hasNextUpgrade &&
                    RewardManager.diamond.value >= (talentNext?.cost ?: 0),
            locked = showUpgradeView,
            buttonColor = color,
            onClick = remember(
                showUpgradeView,
                upgradeTip,
                hasNextUpgrade,
                talentNext,
                talentMax
            ) {
                {
                    // The remember keys list every captured value, so the lambda is rebuilt
                    // whenever any of them changes and never acts on a stale level or cost.
                    onUpgradeClick(
                        showUpgradeView,
                        upgradeTip,
                        hasNextUpgrade,
                        talentNext,
                        talentMax
                    )
                }
            },
        )
    }
}

/**
 * The checks run in order, and the first one that fails shows a snack message and returns. First
 * comes the locked condition with its tip, then the level limit, then the diamond count.
 */
fun onUpgradeClick(
    showUpgradeView: Boolean,
    upgradeTip: String,
    hasNextUpgrade: Boolean,
    talentNext: Talent?,
    talentMax: Talent,
) {
    if (showUpgradeView) {
        SnackMessages.showSnackMessage(upgradeTip)
        return
    }
    if (!hasNextUpgrade) {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.star_max))
        return
    }

    if (RewardManager.diamond.value < (talentNext?.cost ?: 0)) {
        // When diamonds are short, a gift from GiftPoolManager is offered before the message
        // appears.
        GiftPoolManager.showFirstUnshownGift()
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.diamond_not_enough))
        return
    }

    // The coroutine runs in the app-wide scope on the main dispatcher, so it is not tied to this
    // composable. The effect flashes first. Then the result of upgradeTalent, called with the next
    // cost or 0, is stored in GameUiState.talent.
    GameApp.globalScope.launch(Dispatchers.Main) {
        flashEffect(dialogUpgradeEffect, starupEffect)

        GameUiState.talent.value =
            TalentUpgradeManager.upgradeTalent(talentMax, talentNext?.cost ?: 0)
    }
}
