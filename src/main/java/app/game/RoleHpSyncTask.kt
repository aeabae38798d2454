package app.game

import app.battle.trigger.EventSelector
import com.pelsalio.core.model.role.Role

suspend fun RoleHpSyncTask(plus: List<Role>) {
    // Events of play type 26 keep the roles' hp untouched
    if (EventSelector.selectedEvent.value?.play == 26) {
        return
    }
    // Hp becomes the smaller of origin and current, never above origin hp.
    plus.forEach { ins ->
        TeamManager.updateAllyHp(ins, ins.originProperty.hp.coerceAtMost(ins.currentProperty.hp))
    }
}
