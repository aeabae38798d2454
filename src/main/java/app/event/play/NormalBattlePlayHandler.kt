/*
 * Handles a battle event at priority 22 that cannot be skipped and does not play automatically; it
 * shows BattleLayout and, once resolved, builds the enemy list and stores it through
 * SettingsHolder.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.SettingsHolder
import app.battle.trigger.createEnemyRole
import app.battle.trigger.EventContentView
import app.ui.event.BattleLayout
import com.pelsalio.core.model.event.Event

class NormalBattlePlayHandler(
    override val skippable: Boolean = false,
    override val autoPlay: Boolean = false,
    override val priority: Int = 22
) : EventContentView() {

    @Composable
    override fun drawContent(event: Event) {
        BattleLayout(event)
    }

    override fun onEventResolved(event: Event) {
        // The first playPara1 entry must be an Int pool id: an empty list throws
        // NoSuchElementException, and any other type throws ClassCastException.
        val pool = SettingsHolder.instance.gameCore.getPoolById(event.playPara1.first() as Int)
        val enemyRaces = pool.pool.map { SettingsHolder.instance.gameCore.getRaceById(it) }
        // Builds one enemy role per race id in the pool, in pool order, so a repeated id yields a
        // repeated enemy.
        val enemies = enemyRaces.map { createEnemyRole(it, event) }.toMutableList()
        SettingsHolder.instance.setEnemies(enemies)
    }
}
