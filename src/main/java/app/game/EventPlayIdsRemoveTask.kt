package app.game

import com.pelsalio.core.model.property.AdventureProps

fun EventPlayIdsRemoveTask(plus: AdventureProps) {
    // Lists are copied, so the previous value is not mutated.
    val update = TeamManager.advProps.value.copy(
        winEventPlayIds = TeamManager.advProps.value.winEventPlayIds.toMutableList()
            .apply {
                for (id in plus.winEventPlayIds) {
                    // Removes one occurrence per listed id; absent ids are ignored.
                    this.remove(id)
                }
            },
        failEventPlayIds = TeamManager.advProps.value.failEventPlayIds.toMutableList()
            .apply {
                for (id in plus.failEventPlayIds) {
                    this.remove(id)
                }
            }
    )
    TeamManager.advProps.value = update
}
