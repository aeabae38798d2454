/*
 * Handles a battle event at priority 23 that is restricted to one race type, read from the first
 * playPara2 value. The layout shows a limits title with that race type's name. It only offers
 * allies whose raceType matches. On resolution it builds enemies from the playPara1 pool, stores
 * them in SettingsHolder, then calls toggleBattleMember for every battle ally of another race
 * type.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.SettingsHolder
import app.battle.trigger.createEnemyRole
import app.battle.trigger.EventContentView
import app.game.TeamManager
import app.ui.event.BattleLayout
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.race.getRaceTypeName

class RaceBattlePlayHandler(
    override val skippable: Boolean = false,
    override val autoPlay: Boolean = false,
    override val priority: Int = 23
) : EventContentView() {

    private fun matchesRaceType(event: Event, ally: Ally): Boolean {
        // The value is cast to any Number and truncated, so 2.0 or 2L both match raceType 2.
        val raceType = (event.playPara2.first() as Number).toInt()
        return ally.raceType == raceType
    }

    @Composable
    override fun drawContent(event: Event) {
        // 获取种族类型名称
        val raceTypeName = getRaceTypeName((event.playPara2.first() as Number).toInt())

        // 调用 BattleLayout，并传入过滤条件
        BattleLayout(
            event = event,
            extraString = GameApp.instance.getString(
                R.string.limits,
                raceTypeName
            ), // 标题
            filter = { ally -> matchesRaceType(event, ally) } // 将 matchesRaceType 包装为 lambda
        )
    }

    override fun onEventResolved(event: Event) {
        val raceType = (event.playPara2.first() as Number).toInt()
        // Unlike the race type, the pool id must be a boxed Int, or the cast fails.
        val pool = SettingsHolder.instance.gameCore.getPoolById(event.playPara1.first() as Int)
        val enemyRaces = pool.pool.map { SettingsHolder.instance.gameCore.getRaceById(it) }
        val enemies = enemyRaces.map { createEnemyRole(it, event) }.toMutableList()
        SettingsHolder.instance.setEnemies(enemies)
        // 释放非限制傭兵（根据种族类型）
        TeamManager.battleAllies
            .filter { it.raceType != raceType }
            .forEach { ally ->
                TeamManager.toggleBattleMember(ally)
            }
    }

}
