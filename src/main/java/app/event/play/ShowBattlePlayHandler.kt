/*
 * Runs a show battle drawn by BattleLayout; on resolution the event's race pool becomes an enemy
 * team in the shared SettingsHolder. Defaults make it unskippable, not ready and not won, with
 * layout id 26.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.SettingsHolder
import app.battle.trigger.createEnemyRole
import app.battle.trigger.EventContentView
import app.ui.event.BattleLayout
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.race.Race

class ShowBattlePlayHandler(
    override val skippable: Boolean = false,
    val visible: Boolean = false,
    val layoutId: Int = 26
) : EventContentView() {

    @Composable
    override fun drawContent(event: Event) {
        BattleLayout(event)
    }

    // Builds the enemy team from the race pool named by the event's first parameter
    override fun onEventResolved(event: Event) {
        // first() throws on an empty playPara1.
        val redRaces = SettingsHolder.getInstance().gameCore.getPoolById(event.playPara1.first()).pool
        val races = mutableListOf<Race>()
        // Each id is converted with toInt() and looked up in turn, so races keep the pool's order.
        redRaces.forEach { raceId->
            races.add(SettingsHolder.getInstance().gameCore.getRaceById(raceId.toInt()))
        }

        // One role per race: a pool of ids 4, 4, 7 gives three enemies, two of them built from
        // race 4.
        var redTeam = races.map { race ->
            createEnemyRole(race, event)
        }.toMutableList()
        SettingsHolder.getInstance().setEnemies(redTeam)
    }

    override val playIndex: Int get() = layoutId

    override fun isReady(): Boolean = visible

    override fun isWon(): Boolean = skippable
}
