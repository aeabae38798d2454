package ui.quest

import androidx.compose.runtime.Composable
import com.pelsalio.core.model.task.GameTask

/** One quest row, as the task pages call it: SingleQuest with the refresh callback last. */
@Composable
fun QuestItem(
    task: GameTask,
    isGot: Boolean? = null,
    needShowProgressText: Boolean = true,
    refresh: () -> Unit = {},
) = SingleQuest(task, isGot, needShowProgressText, refresh)
