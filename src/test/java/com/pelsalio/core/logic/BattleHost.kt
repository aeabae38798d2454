/*
 * Implements BattleCallback for the core tests. Every duration is zero, the multiplier is 1 and
 * every debug switch is off. The display and sound hooks do nothing with what they receive.
 * onBattleEnd keeps the outcome in failed and endTurn so the tests can read it after a battle.
 */
package com.pelsalio.core.logic

import com.pelsalio.core.debug.CoreDebugConfig
import com.pelsalio.core.logic.battle.BattleCallback
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.environment.Environment
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.speed.GameSpeed
import com.pelsalio.core.music.SoundEffect

/** The host side of a battle in the tests: no animation time, no debug switches, the result kept. */
class BattleHost : BattleCallback {
    /**
     * Stays null until onBattleEnd runs, so a test can tell a battle still in progress from a win
     * (false) or a loss (true).
     */
    var failed: Boolean? = null
    var endTurn = 0

    override fun gameSpeed() = object : GameSpeed {
        override fun animDuration() = 0L
        override fun shortDuration() = 0L
        override fun longDuration() = 0L
        override fun multiplier() = 1f
        override fun stop() = false
    }

    override fun extraIsGameOver() = false
    /**
     * Every switch starts false, so no debug cheat changes the numbers the rules tests expect.
     */
    override val debugConfig = object : CoreDebugConfig {
        override var unbreakable = false
        override var hp100 = false
        override var attack100 = false
        override var defense100 = false
        override var dodge100 = false
        override var fatal100 = false
        override var easySkill = false
        override var singleStep = false
    }

    override fun onToast(message: String) {}
    override fun onEnvironmentUpdate(environment: Environment) {}
    override fun onCastSkill(skill: Skill) {}
    override fun onBattleInfo(skill: BattleInfo) {}
    override fun onTurnBegin() {}
    override fun onBattleEffect(effect: SoundEffect) {}
    override fun onPermanentDiff(role: Role, property: Property) {}
    override suspend fun onBattleUIUpdate(battleField: BattleField) {}
    /**
     * Only the flag and the turn are kept; the final role lists are not stored.
     */
    override suspend fun onBattleEnd(failed: Boolean, turn: Int, players: List<Role>, enemies: List<Role>) {
        this.failed = failed
        endTurn = turn
    }
}
