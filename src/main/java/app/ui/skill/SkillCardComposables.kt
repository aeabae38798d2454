/*
 * Renders ten skill slots in a flow row. Each slot looks up its group unlock and checks its
 * condition. Unlocked slots take the next team inventory skill in order. Other slots show an empty
 * icon, with a lock icon on top while still locked. Clicks go to the private helper object, which
 * toggles a shown skill or handles a click on an empty slot.
 */
package app.ui.skill

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SnackMessages
import app.game.TeamManager
import app.screen.background.ItemSize
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.unlock.Unlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import request.UnlockManager

internal object SkillCardComposables {
    @OptIn(ExperimentalLayoutApi::class)
    val contentLambda: @Composable FlowRowScope.() -> Unit = {
        val skillInventory = TeamManager.skillInventory
        var inventoryIndex = 0
        // Ten skill slots; unlocked slots take the inventory skills in order
        for (idx in 0 until 10) {
            // The slot index picks the unlock, while inventoryIndex moves on only when a skill is
            // shown, so a locked slot never uses up a skill.
            val unlock = UnlockManager.getGroup201Unlock(idx)
            val canUnlock = UnlockManager.isUnlockConditionMet(unlock)
            Box(
                modifier = Modifier.padding(vertical = Dimens.slotVerticalPadding()),
                contentAlignment = Alignment.TopStart
            ) {
                val showEquipOff = remember { mutableStateOf(false) }
                // Example: with two inventory skills and slots 0–3 unlocked, slots 0 and 1 show
                // those skills and slots 2 and 3 show empty icons.
                val inventorySkill = if (canUnlock) skillInventory.getOrNull(inventoryIndex) else null
                if (inventorySkill != null) {
                    inventoryIndex++
                    skillCard(
                        skill = inventorySkill,
                        size = ItemSize.LargePlus,
                        onClick = {
                            SkillCardSlots.useSkill(it)
                        }
                    )
                    EquipOverlay.frameAnimation(
                        modifier = Modifier.size(ItemSize.LargePlus.frameSize),
                        showEquipOffAnimation = showEquipOff.value,
                        animationType = 8,
                        itemNameIdPrefix = "equipon_"
                    )
                } else {
                    // Nothing here sets this remembered flag back to false, so if this slot later
                    // holds a skill, the frame animation gets showEquipOffAnimation as true.
                    showEquipOff.value = true
                    Box(contentAlignment = Alignment.Center) {
                        EmptyIconView(
                            itemSize = ItemSize.LargePlus,
                            callback = {
                                SkillCardSlots.onUnlockClicked(canUnlock, unlock)
                            }
                        )
                        if (!canUnlock) {
                            Image(
                                painterResource(R.drawable.common_lock),
                                contentDescription = stringResource(R.string.locked),
                                modifier = Modifier.size(Dimens.lockIconSize)
                            )
                        }
                    }
                }
            }
        }
    }

    private object SkillCardSlots {
        fun useSkill(skill: Skill) {
            // Runs on the global scope's main dispatcher, so the toggle is not tied to the slot
            // composable's lifetime.
            GameApp.globalScope.launch(Dispatchers.Main) {
                TeamManager.toggleSkillInventory(skill)
            }
        }

        /**
         * An empty slot that is unlocked collapses the game UI, while a locked slot shows the
         * unlock's description as a snack message.
         */
        fun onUnlockClicked(canUnlock: Boolean, unlock: Unlock) {
            if (canUnlock) {
                GameUiState.collapsed.value = true
            } else {
                SnackMessages.showSnackMessage(unlock.desc)
            }
        }
    }
}
