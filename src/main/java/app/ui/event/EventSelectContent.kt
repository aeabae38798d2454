/*
 * Builds a row of small buttons whose click handlers start game-state changes, each through one
 * `TeamManager`, `EventSelector` or `RewardManager` call. Most handlers launch on
 * `GameApp.globalScope`, so the work continues after the click returns and is not cancelled when
 * the buttons leave composition. The age buttons read `EventSelector.selectedEvent` at click time,
 * not at composition time.
 */
package app.ui.event

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.EMPTY_BADGE
import com.pelsalio.core.model.skill.Skill
import app.battle.GameUiState
import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.reward.RewardManager
import app.story.StoryManager
import ui.button.ButtonSize
import ui.button.GameButton
import kotlinx.coroutines.launch

object EventSelectContent {

    fun launchTimedLoop() {
        GameApp.globalScope.launch {
            // Calls run one after another inside a single coroutine with indices 0 to 4, each
            // passing 1000.
            repeat(5) { TeamManager.dispatchMainThird(it,1000) }
        }
    }

    /**
     * Omits the third argument, so the step count comes from `runEventFlow`'s default.
     */
    fun ageUpOne() {
        EventSelector.runEventFlow(EventSelector.selectedEvent.value, true)
    }

    fun ageUpFive() {
        EventSelector.runEventFlow(EventSelector.selectedEvent.value, true, 5)
    }

    fun ageUpFifty() {
        EventSelector.runEventFlow(EventSelector.selectedEvent.value, true, 50)
    }

    fun setLowProps() {
        GameApp.globalScope.launch {
            // Every property is set to the same value: 10 here and 100 in `setHighProps`.
            TeamManager.applyAdventureProps(
                AdventureProps(
                    science = 10, politics = 10,
                    military = 10, religion = 10, commerce = 10,
                    art = 10, population = 10,
                )
            )
        }
    }

    fun setHighProps() {
        GameApp.globalScope.launch {
            TeamManager.applyAdventureProps(
                AdventureProps(
                    science = 100, politics = 100,
                    military = 100, religion = 100, commerce = 100,
                    art = 100, population = 100,
                )
            )
        }
    }

    fun bindSkillListener() {
        // Overwrites any callback already stored, so from then on each skill selection grants that
        // skill until something else replaces the value.
        GameUiState.onSkillSelected.value = { skill -> awardSkill(skill) }
    }

    fun awardSkill(skill: Skill) {
        GameApp.globalScope.launch {
            // Wraps the one skill in an `Award` whose other fields keep their defaults.
            RewardManager.grantAward(Award(skills = listOf(skill)))
        }
    }

    fun runWaitLoop() {
        GameApp.globalScope.launch {
            repeat(5) { TeamManager.dispatchMainFourth(it,1000) }
        }
    }

    fun runBadgeLoop() {
        GameApp.globalScope.launch {
            // The loop count follows `EMPTY_BADGE.size`, so an empty collection makes no calls.
            repeat(EMPTY_BADGE.size) { TeamManager.dispatchMainSecond(it,1000) }
        }
    }

    fun runIndexedCall(index: Int) {
        GameApp.globalScope.launch {
            TeamManager.dispatchMainFirst(index,1000)
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun composeButtons(flowRow: FlowRowScope) {
        GameButton.gameButton(text = "资源1000", size = ButtonSize.Small) { launchTimedLoop() }
        GameButton.gameButton(text = "产量1000", size = ButtonSize.Small) { runWaitLoop() }
        GameButton.gameButton(text = "特产1000", size = ButtonSize.Small) { runBadgeLoop() }
        // One button per story, each passing its index
        StoryManager.stories.forEachIndexed { index, story ->
            GameButton.gameButton(text = "${story.name} 1000", size = ButtonSize.Small) {
                // The index is the story's position in `StoryManager.stories` when the button was
                // composed.
                runIndexedCall(index)
            }
        }
        GameButton.gameButton(text = "年龄+1", size = ButtonSize.Small) { ageUpOne() }
        GameButton.gameButton(text = "年龄+5", size = ButtonSize.Small) { ageUpFive() }
        GameButton.gameButton(text = "年龄+50", size = ButtonSize.Small) { ageUpFifty() }
        GameButton.gameButton(text = "国家10", size = ButtonSize.Small) { setLowProps() }
        GameButton.gameButton(text = "国家100", size = ButtonSize.Small) { setHighProps() }
        // This click only installs the listener, and a skill is granted later when one is
        // selected.
        GameButton.gameButton(text = "冒险技能", size = ButtonSize.Small) { bindSkillListener() }
    }
}
