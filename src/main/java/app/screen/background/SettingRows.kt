/*
 * Builds the six-entry bottom menu and handles its clicks. Each SettingItem holds lambdas for its
 * title, icon and red-dot flag, so SettingRowItem reads app strings and TeamManager state fresh on
 * each composition. SettingRow gives every entry an equal share of the width and lays a full-width
 * BottomMenu guide target over the row. A click runs the entry's action, which sets one
 * GameUiState flag to true, and the allies entry can also advance the tutorial.
 */
package app.screen.background

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.guide.GuideTarget
import app.guide.guideTarget
import app.battle.GameUiState
import app.game.TeamManager
import app.state.TutorialState
import theme.Dimens
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.skill.isBattleSkill
import com.pelsalio.core.model.skill.isAdventure

/**
 * Snapshot state list, so SettingRow recomposes when entries are added or removed; list order is
 * left-to-right order, and only the first entry passes a guideTarget.
 */
val settingItems = mutableStateListOf(
    SettingItem(
        name = { getAlliesTitle() },
        icon = { getAlliesIcon() },
        redIcon = { hasNewAlly() },
        guideTarget = GuideTarget.BottomAllies,
        action = { markAllySeen() }
    ),
    SettingItem(
        name = { getAdventureSkillTitle() },
        icon = { getAdventureSkillIcon() },
        redIcon = { hasNewAdventureSkill() },
        action = { markAdventureSkillSeen() }
    ),
    SettingItem(
        name = { getBattleSkillTitle() },
        icon = { getBattleSkillIcon() },
        redIcon = { hasNewBattleSkill() },
        action = { markBattleSkillSeen() }
    ),
    SettingItem(
        name = { getHeroTitle() },
        icon = { getHeroIcon() },
        redIcon = { hasNewHero() },
        action = { markHeroSeen() }
    ),
    SettingItem(
        name = { getItemTitle() },
        icon = { getItemIcon() },
        redIcon = { hasNewItem() },
        action = { markItemSeen() }
    ),
    SettingItem(
        name = { getReputationTitle() },
        icon = { getReputationIcon() },
        redIcon = { hasNewReputation() },
        action = { markReputationSeen() }
    )
)

@Composable
fun SettingRow(modifier: Modifier, settingItems: List<SettingItem>) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // The index is unused; weight(1f) splits the width evenly, so six entries each get one
            // sixth.
            settingItems.forEachIndexed { _, item ->
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    SettingRowItem(item)
                }
            }
        }
        // Empty box drawn after the Row, centred vertically and as tall as one menu item, so the
        // BottomMenu guide covers the whole menu band rather than a single entry.
        Box(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth().height(Dimens.menuItemHeight())
                .guideTarget(GuideTarget.BottomMenu)
        )
    }
}

@Composable
fun SettingRowItem(settingItem: SettingItem) {
    // Keyed on the item, so the same lambda is reused across recompositions until a different
    // SettingItem instance is passed.
    val onClick: () -> Unit = remember(settingItem) {
        {
            onSettingItemClick(settingItem)
        }
    }
    // Passes a 200 ms debounce to EffectButton, which also hosts the frame, content column and red
    // dot.
    EffectButton(
        modifier = Modifier.padding(vertical = Dimens.menuItemPadding()),
        debounceMs = 200,
        onClick = onClick,
    ) {
        // Frame decoration
        Image(
            painter = painterResource(R.drawable.event_menu_frame),
            contentDescription = null,
            modifier = Modifier.height(Dimens.menuItemHeight()),
            contentScale = ContentScale.FillHeight
        )

        // Icon and label, lifted over the frame; only the allies item is a guide target
        Column(
            modifier = Modifier
                .then(
                    settingItem.guideTarget?.takeIf { it == GuideTarget.BottomAllies }
                        ?.let { Modifier.guideTarget(it) } ?: Modifier
                )
                .graphicsLayer {
                    // Move the column up by the offset
                    translationY = -Dimens.menuContentOffset().toPx()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // icon() returns a drawable resource id and is called again on every composition.
            Image(
                painter = painterResource(settingItem.icon()),
                contentDescription = null,
                modifier = Modifier.size(Dimens.menuIconSize())
            )
            // One line with Visible overflow means a long title draws past the item's bounds
            // instead of being cut or ellipsized.
            Text(
                text = settingItem.name(),
                style = MaterialTheme.typography.h3,
                maxLines = 1,
                overflow = TextOverflow.Visible
            )
        }

        // Red dot overlay
        if (settingItem.redIcon()) {
            // Anchored to the bottom end, then shifted right in graphicsLayer, which moves only
            // the drawing, so layout and neighbouring items stay put.
            Image(
                painter = painterResource(R.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = Dimens.redDotPadding())
                    .size(Dimens.redDotSize)
                    .graphicsLayer {
                        // toPx is available here because the graphicsLayer block runs with screen
                        // density.
                        translationX = Dimens.menuItemPadding().toPx()
                    }
            )
        }
    }
}

/**
 * Runs the item's action and advances the tutorial when the allies item is clicked at stage 9.
 */
private fun onSettingItemClick(item: SettingItem) {
    // The action runs first, so for the allies entry its GameUiState change happens before any
    // tutorial advance.
    item.action()
    if (item.guideTarget == GuideTarget.BottomAllies) {
        // Only stage 9 advances; at any other stage the click does nothing beyond the action.
        when (TutorialState.stage.value) {
            9 -> TutorialState.advanceStage()
        }
    }
}

private fun getAlliesTitle(): String {
    return GameApp.instance.getWrapString(R.string.allies)
}

@DrawableRes
private fun getAlliesIcon() = R.drawable.bottom_menu1

/**
 * False when no allies are carried, since any on an empty list is false.
 */
private fun hasNewAlly() = TeamManager.carriedAllies.any { it.new }

private fun markAllySeen() {
    // Sets the locked flag to true; nothing in this file sets it back.
    GameUiState.locked.value = true
}

private fun getAdventureSkillTitle(): String {
    return GameApp.instance.getWrapString(R.string.adventure_skill)
}

@DrawableRes
private fun getAdventureSkillIcon() = R.drawable.bottom_menu2

/**
 * Both checks must hold, so a new battle skill does not light this dot.
 */
private fun hasNewAdventureSkill() = TeamManager.skillInventory.any { it.isAdventure() && it.new }

private fun markAdventureSkillSeen() {
    // Sets the playing flag to true; nothing here resets it.
    GameUiState.playing.value = true
}

private fun getBattleSkillTitle(): String {
    return GameApp.instance.getWrapString(R.string.battle_skill)
}

@DrawableRes
private fun getBattleSkillIcon() = R.drawable.bottom_menu3

/**
 * Mirrors the adventure check, counting only battle skills that carry the new flag.
 */
private fun hasNewBattleSkill() = TeamManager.skillInventory.any { it.isBattleSkill() && it.new }

private fun markBattleSkillSeen() {
    // Sets the completed flag to true.
    GameUiState.completed.value = true
}

private fun getHeroTitle(): String {
    return GameApp.instance.getWrapString(R.string.hero)
}

@DrawableRes
private fun getHeroIcon() = R.drawable.bottom_menu4

/**
 * Reads carriedSkills, not a hero list, so the dot follows any carried skill with the new flag.
 */
private fun hasNewHero() = TeamManager.carriedSkills.any { it.new }

private fun markHeroSeen() {
    // Sets the failed flag to true.
    GameUiState.failed.value = true
}

private fun getItemTitle(): String {
    return GameApp.instance.getWrapString(R.string.item)
}

@DrawableRes
private fun getItemIcon() = R.drawable.bottom_menu5

/**
 * The dot shows exactly while loadingState holds true.
 */
private fun hasNewItem() = TeamManager.loadingState.value

private fun markItemSeen() {
    // Sets the enabled flag to true.
    GameUiState.enabled.value = true
}

private fun getReputationTitle(): String {
    return GameApp.instance.getWrapString(R.string.reputation)
}

@DrawableRes
private fun getReputationIcon() = R.drawable.bottom_menu6

/**
 * The dot shows exactly while panelState holds true.
 */
private fun hasNewReputation() = TeamManager.panelState.value

private fun markReputationSeen() {
    // Sets the selected flag to true.
    GameUiState.selected.value = true
}
