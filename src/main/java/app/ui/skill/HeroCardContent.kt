/*
 * Fills a FlowRow with MAX_CARDS slots, placing TeamManager's carried skills in order into
 * unlocked slots. Each slot looks up its unlock, then shows either a hero view with an equip
 * overlay or an empty icon, adding a lock image when the slot is locked. Taps on filled slots
 * toggle the carried hero, and taps on empty slots open the expanded state or show the unlock
 * hint.
 */
package app.ui.skill

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

import app.battle.GameUiState
import app.battle.SnackMessages
import app.game.TeamManager
import app.screen.background.ItemSize
import theme.Dimens
import request.UnlockManager
import screen.equip.SingleHeroView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object HeroCardContent {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.renderSkills() {
        val carriedSkills = TeamManager.carriedSkills
        // Advances only when a slot shows a skill, so locked slots do not use up carried skills:
        // with two skills and slot 1 locked, slot 0 shows skill 0 and slot 2 shows skill 1.
        var skillIndex = 0
        for (cardIndex in 0 until HeroCardComposables.MAX_CARDS) {
            val unlock = UnlockManager.getGroup301Unlock(cardIndex)
            val isLocked = !UnlockManager.isUnlockConditionMet(unlock)
            Box(modifier = Modifier.padding(vertical = Dimens.cardVerticalPadding), contentAlignment = Alignment.TopStart) {
                // A flag for each slot that is passed to the overlay as equipState and set true
                // when the slot is empty.
                val state = remember { mutableStateOf(false) }
                // A locked slot shows no skill, even if one is carried for it
                val skill = carriedSkills.getOrNull(skillIndex)?.takeIf { !isLocked }
                if (skill != null) {
                    val item = skill.let { s ->
                        val c = if (TeamManager.skipLearnFlag.value) s.copy(extraInfo = stringResource(R.string.not_effected)) else s
                        c
                    }
                    skillIndex++
                    SingleHeroView(item, ItemSize.LargePlus, onSelect = { it-> GameApp.globalScope.launch(Dispatchers.Main) { TeamManager.toggleCarriedHero(it) } })
                    EquipOverlay.showEquipOverlay(modifier = Modifier.size(ItemSize.LargePlus.itemSize), equipState = state.value, position = 8, imagePrefix = "equipon_")
                } else {
                    state.value = true
                    Box(contentAlignment = Alignment.Center) {
                        // An unlocked empty slot opens the expanded UI, and a locked one shows its
                        // unlock description.
                        EmptyIconView(itemSize = ItemSize.LargePlus, callback = {
                            if (!isLocked) {
                                GameUiState.expanded.value = true
                            } else {
                                SnackMessages.showSnackMessage(unlock.desc)
                            }
                        })
                        if (isLocked) {
                            Image(painterResource(R.drawable.common_lock), stringResource(R.string.locked), modifier = Modifier.size(Dimens.lockIconSize))
                        }
                    }
                }
            }
        }
    }
}
