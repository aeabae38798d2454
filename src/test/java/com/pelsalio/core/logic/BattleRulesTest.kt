/*
 * Runs the core battle rules with a new BattleHost in each test and with roles whose stats are set
 * directly. Single hits go through Skill.doDamage on a one-versus-one BattleField. Buffs go
 * through Role.addBuff and the field's turn updates. Whole steps and battles go through
 * BattleController.nextStep and startBattle. The host records how a battle ended, which the last
 * tests read. The expected numbers follow from small hand-picked stats.
 */
package com.pelsalio.core.logic

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BATTLE_MAX_TURNS
import com.pelsalio.core.logic.battle.BattleController
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier
import com.pelsalio.core.logic.role.OneVsOneRoleHolder
import com.pelsalio.core.logic.skill.EFFECT_DAMAGE
import com.pelsalio.core.logic.skill.TriggerType
import com.pelsalio.core.logic.skill.doDamage
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.damage.DamageValue
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.property.emptyIntList
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEffectType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The battle rules run through the core the way the app drives them: a GameCore with a host
 * callback, roles on a BattleField, skills cast by the BattleController.
 */
class BattleRulesTest {

    private lateinit var host: BattleHost

    @Before
    fun setUp() {
        host = BattleHost()
        // The GameCore instance is not kept; the tests only need it built around this test's host,
        // whose failed and endTurn the battle tests read.
        GameCore(host)
    }

    /**
     * Identifier.player or Identifier.enemy picks the side; setAllProperty sets the role's stats,
     * which the assertions later read back from currentProperty.
     */
    private fun role(player: Boolean, name: String, property: Property): Role {
        val id = if (player) Identifier.player(name) else Identifier.enemy(name)
        return Role(roleIdentifier = id).apply { setAllProperty(property) }
    }

    /**
     * turns sets continueMaxTurn, 0 by default, and owner sets addOnWhosTurn, with
     * noneRoleIdentifier when there is no owner; type defaults to 1, and the freeze buffs below
     * pass 2.
     */
    private fun buff(id: Int, value: Double, turns: Int = 0, type: Int = 1, owner: Role? = null) = Buff(
        id = id, name = "b$id", desc = "", buffType = type, targetEffect = "", targetEffectNum = 0,
        continueMaxTurn = turns, buffValue = value, addOnWhosTurn = owner?.roleIdentifier ?: noneRoleIdentifier,
    )

    /** An active skill hitting the direct peer for attack x effectNum %. */
    private fun strike(percent: Int) = Skill(
        id = 1, name = "strike", target = 101, triggerType = TriggerType.ACTIVE.value, rate = 100.0,
        conditionLogic = 1, effectType = listOf(SkillEffectType(EFFECT_DAMAGE)), subType = listOf(1),
        effectNum = listOf(percent), effectReference = listOf("1"),
    )

    /**
     * Copies emptyIntList with only index 0 replaced, so defense(5) puts 5 in the first slot and
     * keeps the other entries as they were.
     */
    private fun defense(value: Int) = emptyIntList.mapIndexed { i, d -> if (i == 0) value else d }

    @Test
    fun damageTakesBonusesDefenseAndShield() = runBlocking {
        val attacker = role(true, "a", Property(attack = 100, allDamageRate = 0.5))
        val victim = role(false, "v", Property(hp = 1000, defenses = defense(5)))
        val field = BattleField(OneVsOneRoleHolder(mutableListOf(attacker, victim)))
        victim.addBuff(field, victim, buff(5101, 30.0))

        // 100 x 1.5 all-damage bonus = 150, halved by defense 5 against constant 5, then 30 of the
        // 75 goes to the physical shield.
        val result = strike(100).doDamage(attacker, listOf(victim), field, 100, DamageType.DamageType1)

        // The 75 left after defense splits into 45 dealt and 30 absorbed by the shield, with 0 in
        // the third slot.
        assertEquals(DamageValue(45, 30, 0), result.damageResult!!.damageValue)
        assertEquals(955, victim.currentProperty.hp)
        // The 30-point shield buff 5101 took all 30, so it is gone from the list.
        assertTrue(victim.buffList.isEmpty())
        assertEquals(listOf(result.damageResult), field.getWoundedResults(victim))
    }

    @Test
    fun deathAvoidanceAndDamageCapLimitAHit() = runBlocking {
        val attacker = role(true, "a", Property(attack = 100))
        val victim = role(false, "v", Property(hp = 50))
        val field = BattleField(OneVsOneRoleHolder(mutableListOf(attacker, victim)))
        // With buff 5010 at 20, a strike of attack 100 takes hp only from 50 to 30, so that hit
        // was held to 20.
        victim.addBuff(field, victim, buff(5010, 20.0))
        strike(100).doDamage(attacker, listOf(victim), field, 100, DamageType.DamageType6)
        assertEquals(30, victim.currentProperty.hp)

        // After buff 5007 is added, two more strikes leave the victim at hp 1 instead of dead.
        victim.addBuff(field, victim, buff(5007, 1.0))
        strike(100).doDamage(attacker, listOf(victim), field, 100, DamageType.DamageType6)
        strike(100).doDamage(attacker, listOf(victim), field, 100, DamageType.DamageType6)
        assertEquals(1, victim.currentProperty.hp)
        assertFalse(victim.isDeath)
    }

    @Test
    fun buffChangesAttackUntilItsOwnersNextTurn() = runBlocking {
        val caster = role(true, "c", Property(attack = 100, hp = 10))
        val enemy = role(false, "e", Property(hp = 10))
        val field = BattleField(OneVsOneRoleHolder(mutableListOf(caster, enemy)))
        // The caster's turn is set before the buff goes on, and the owner ties the buff's expiry
        // to the caster's own turns.
        field.setOnesTurn(caster)
        caster.addBuff(field, caster, buff(2001, 20.0, turns = 1, owner = caster))
        assertEquals(120, caster.currentProperty.attack)

        // On turn 2, during the enemy's turn, the update does not expire the caster's buff, so
        // attack stays 120.
        field.turn = 2
        field.setOnesTurn(enemy)
        field.updateAllBuffTurn()
        assertEquals(120, caster.currentProperty.attack)

        // Back on the caster's turn, the one-turn buff expires, attack falls to 100 and the buff
        // leaves the list.
        field.setOnesTurn(caster)
        field.updateAllBuffTurn()
        assertEquals(100, caster.currentProperty.attack)
        assertTrue(caster.buffList.isEmpty())
    }

    @Test
    fun controlImmunityKeepsFreezeOffAndFreezeStopsActiveSkills() = runBlocking {
        val immune = role(true, "i", Property(hp = 10))
        val other = role(false, "o", Property(hp = 10))
        val field = BattleField(OneVsOneRoleHolder(mutableListOf(immune, other)))
        // Buff 4206 gives control immunity, so the type-2 freeze 4001 added next is refused and
        // only 4206 stays listed.
        immune.addBuff(field, immune, buff(4206, 1.0))
        immune.addBuff(field, immune, buff(4001, 1.0, turns = 2, type = 2))
        assertEquals(listOf(4206), immune.buffList.map { it.id })
        assertTrue(immune.checkStatusCanActiveSkill(false))

        // The same freeze on a role without immunity takes hold and blocks its active skills.
        other.addBuff(field, other, buff(4001, 1.0, turns = 2, type = 2))
        assertTrue(other.isFrozen)
        assertFalse(other.checkStatusCanActiveSkill(false))
    }

    @Test
    fun activeSkillFiresOnItsOwnersTurn() = runBlocking {
        val hero = role(true, "h", Property(attack = 50, hp = 100, speed = 10))
        val enemy = role(false, "e", Property(hp = 1000, speed = 1))
        hero.learnSkill(strike(100), hero.roleIdentifier)
        // The enemy is listed first but has no skill, so the only damage in this step can be the
        // hero's strike: 50 attack at 100 percent takes 1000 hp to 950.
        val controller = BattleController(mutableListOf(enemy, hero))

        controller.nextStep()

        assertEquals(950, enemy.currentProperty.hp)
        assertEquals(listOf(1), controller.getCastSkills(hero).map { it.id })
        // One step does not end the battle, so the host has nothing recorded.
        assertEquals(null, host.failed)
    }

    @Test
    fun triggeredSkillAnswersTheWoundOfItsOwner() = runBlocking {
        val hero = role(true, "h", Property(attack = 50, hp = 100, speed = 10))
        val enemy = role(false, "e", Property(attack = 30, hp = 1000, speed = 1))
        hero.learnSkill(strike(100), hero.roleIdentifier)
        // Condition 651: the owner has taken at least one damaging hit.
        val counter = strike(100).copy(
            id = 2, triggerType = TriggerType.TRIGGER.value, activeCondition = listOf(651), activeConditionNum = listOf(1),
        )
        enemy.learnSkill(counter, enemy.roleIdentifier)
        // In one step the hero's strike wounds the enemy (1000 to 950), which meets condition 651,
        // and the enemy's 30-attack counter takes the hero from 100 to 70.
        val controller = BattleController(mutableListOf(hero, enemy))

        controller.nextStep()

        assertEquals(950, enemy.currentProperty.hp)
        assertEquals(70, hero.currentProperty.hp)
        assertEquals(listOf(2), controller.getCastSkills(enemy).map { it.id })
    }

    @Test
    fun battleIsWonWhenEveryEnemyDies() = runBlocking {
        val hero = role(true, "h", Property(attack = 500, hp = 100, speed = 10))
        val enemy = role(false, "e", Property(hp = 300, speed = 1))
        hero.learnSkill(strike(100), hero.roleIdentifier)
        val controller = BattleController(mutableListOf(hero, enemy))

        // One strike of 500 beats the enemy's 300 hp, so the battle ends in turn 1 with failed
        // false.
        controller.startBattle()

        assertEquals(false, host.failed)
        assertEquals(1, host.endTurn)
        assertTrue(controller.isGameOver)
        assertTrue(enemy.isDeath)
    }

    @Test
    fun battleIsLostWhenTheTurnsRunOut() = runBlocking {
        val hero = role(true, "h", Property(hp = 100, speed = 10))
        val enemy = role(false, "e", Property(hp = 100, speed = 1))
        val controller = BattleController(mutableListOf(hero, enemy))

        // Neither role has a skill, so nobody dies and the battle runs until BATTLE_MAX_TURNS,
        // which the host reports as a loss.
        controller.startBattle()

        assertEquals(true, host.failed)
        assertEquals(BATTLE_MAX_TURNS, host.endTurn)
    }
}
