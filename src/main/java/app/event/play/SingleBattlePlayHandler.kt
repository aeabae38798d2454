/*
 * Handles a single battle drawn by BattleLayout with one slot; resolving the event fills the
 * shared SettingsHolder with enemies built from the event's race pool. Defaults are unskippable,
 * not ready and not won.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.SettingsHolder
import app.battle.trigger.createEnemyRole
import app.battle.trigger.EventContentView
import app.ui.event.BattleLayout
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.role.Role

class SingleBattlePlayHandler(
    override val skippable: Boolean = false,
    val visible: Boolean = false,
    val layoutId: Int = 25
) : EventContentView() {

    val roles = mutableListOf<Role>()

    @Composable
    override fun drawContent(event: Event) {
        // maxSlots = 1 is passed only to the layout; onEventResolved still builds one enemy per
        // pool entry.
        BattleLayout(event, maxSlots = 1)
    }

    // Builds the enemy team from the race pool named by the event's first parameter
    override fun onEventResolved(event: Event) {
        // first() throws when playPara1 is empty.
        val races = SettingsHolder.getInstance().gameCore.getPoolById(event.playPara1.first()).pool.map { id ->
            SettingsHolder.getInstance().gameCore.getRaceById(id.toInt())
        }

        val redTeam = races.map { race ->
            createEnemyRole(race, event)
        }.toMutableList()

        SettingsHolder.getInstance().setEnemies(redTeam)
    }

    override val playIndex: Int get() = layoutId

    override fun isReady(): Boolean = visible

    override fun isWon(): Boolean = skippable
}
