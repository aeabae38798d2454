/*
 * Draws one quest row in Compose: a framed box holding the quest description with an optional
 * progress suffix, the quest's rewards turned into an Award list, and a claim button. The button
 * is enabled only when the task is reached and not yet opened. Clicking it hands off to
 * claimReward, which checks those same two conditions again, then claims through TaskManager and
 * calls the caller's refresh callback.
 */
package ui.quest

import analytics.TaskManager
import app.battle.showSnackMessage
import app.reward.VipManager
import app.screen.background.ItemSize
import app.theme.questHeight
import app.theme.spacerEnd
import app.theme.spacerStart
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.model.task.GameTask
import dialog.AwardList as awardList
import dialog.defaultItemParams
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun SingleQuest(
    quest: GameTask,
    isGot: Boolean? = null,
    needShowProgressText: Boolean = true,
    refresh: () -> Unit
) {
    val sellQuest: Award = quest.toAward()
    // A non-null isGot from the caller overrides the lookup; only null falls back to
    // TaskManager.isTaskReached.
    val got: Boolean = isGot ?: TaskManager.isTaskReached(quest)
    val progressText = if (needShowProgressText) {
        // An empty progress string adds nothing; otherwise it is wrapped in full-width
        // parentheses, so "3/5" becomes "（3/5）" and is appended directly to quest.desc.
        TaskManager.getProgressText(quest).let { return@let if (it.isNotEmpty()) "（$it）" else "" }
    } else ""
    Box(
        modifier = Modifier.fillMaxWidth().height(questHeight),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.common_frame_focus2),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        //内容
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //起始空白
            Spacer(Modifier.size(spacerStart))
            //文字
            Column(
                modifier = Modifier.weight(3f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "${quest.desc}$progressText",
                    style = MaterialTheme.typography.h4
                )
            }
            //发放列表
            Row(
                modifier = Modifier.weight(3f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The reward list is for display only: checkAffordable is turned off, and the
                // shared default params are copied with large items and visible names rather than
                // changed in place.
                awardList(
                    award = sellQuest,
                    param = defaultItemParams.copy(
                        checkAffordable = false,
                        itemSize = ItemSize.Large,
                        showName = true
                    )
                )
            }

            // The button is live only in one state, reached and not opened; reached-but-opened
            // shows the already-got label disabled.
            GameButton(
                enabled = got && !quest.opened,
                text = if (quest.opened) {
                    stringResource(R.string.already_got)
                } else if (VipManager.isEffect37Unlocked() && quest.isDailyTask) {
                    stringResource(R.string.double_gain)
                } else {
                    stringResource(R.string.gain)
                },
                buttonSize = ButtonSize.MediumMinus,
                buttonColor = ButtonColor.Orange,
                onClick = {
                    claimReward(got, quest, sellQuest, refresh)
                }
            )
            //末尾空白
            Spacer(Modifier.size(spacerEnd))
        }
    }
}


/**
 * 领取任务奖励
 */
private fun claimReward(got: Boolean, task: GameTask, sellQuest: Award, onGot: () -> Unit) {
    // The click returns at once; the checks and the claim run later on the main dispatcher inside
    // the app-wide scope, using the got value captured when the row was composed.
    GameApp.globalScope.launch(Dispatchers.Main) {
        // Order matters: an unfinished task shows the not-done toast even if opened is also set.
        if (!got) {
            showSnackMessage(
                GameApp.instance.getWrapString(R.string.quest_not_done_toast)
            )
        } else if (task.opened) {
            showSnackMessage(
                GameApp.instance.getWrapString(R.string.award_got_toast)
            )
        } else {
            TaskManager.claimTaskReward(task, sellQuest)
            // refresh runs only after claimTaskReward, and only on the claim branch, so the caller
            // can redraw with the updated task state.
            onGot()
        }
    }
}
