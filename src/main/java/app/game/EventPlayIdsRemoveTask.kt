/*
 * Removes the win and fail event play ids listed in plus from the shared adventure props,
 * publishing one new copy.
 */
package app.game

import com.pelsalio.core.model.property.AdventureProps

fun EventPlayIdsRemoveTask(plus: AdventureProps) {
    val update = TeamManager.advPropsState.value.copy(
        winEventPlayIds = TeamManager.advPropsState.value.winEventPlayIds.toMutableList()
            .apply {
                for (id in plus.winEventPlayIds) {
                    // Each remove drops one occurrence; absent ids are ignored.
                    this.remove(id)
                }
            },
        failEventPlayIds = TeamManager.advPropsState.value.failEventPlayIds.toMutableList()
            .apply {
                for (id in plus.failEventPlayIds) {
                    this.remove(id)
                }
            }
    )
    TeamManager.advPropsState.value = update
}
