/*
 * Claims the task's reward through TaskManager only when shouldClaim is true; otherwise it returns
 * doing nothing.
 */
package melmezo.ui

import analytics.TaskManager

import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.task.GameTask

object GameTaskAwardCoroutine {
    suspend operator fun invoke(shouldClaim: Boolean, task: GameTask, award: Award) {
        if (!shouldClaim) {
            return
        }
        TaskManager.claimTaskReward(task, award)
    }
}
