/*
 * Sets up a fatal enemy battle drawn by BattleLayout; resolving the event looks up a race pool,
 * turns each race into an enemy role and stores that team in the shared SettingsHolder. Defaults
 * make it unskippable, not ready and not won.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.SettingsHolder
import app.battle.trigger.createEnemyRole
import app.battle.trigger.EventContentView
import app.ui.event.BattleLayout
import com.pelsalio.core.model.event.Event

class FatalEnemyBattlePlayHandler(
    override val skippable: Boolean = false,
    val visible: Boolean = false,
    val layoutId: Int = 21
) : EventContentView() {

    @Composable
    override fun drawContent(event: Event) {
        BattleLayout(event)
    }

    // Builds the enemy team from the race pool named by the event's first parameter
    override fun onEventResolved(event: Event) {
        // first() throws if playPara1 is empty; each pool id goes through toInt() before the race
        // lookup, keeping pool order.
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
