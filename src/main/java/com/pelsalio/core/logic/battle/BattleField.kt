/*
 * BattleField presents one battle as a single object by implementing the role, turn, record, judge
 * and environment interfaces, forwarding each to the matching constructor component. Its own
 * methods sweep over allRoles to reset per-step state such as buffs, cooldowns, animation state
 * and heal values. They drive UI refreshes through GameCore.instance, with delays taken from the
 * game-speed callback. Death handling keeps looping while any newly dead role remains, so every
 * role's death skills can react to each death, and then marks the dead roles as over. The
 * isCheckingDeath flag, stored in the turn holder, stops nested death checks.
 */
package com.pelsalio.core.logic.battle

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.R
import com.pelsalio.core.logic.gameover.DefaultGameOver
import com.pelsalio.core.logic.gameover.GameJudge
import com.pelsalio.core.logic.heal.NormalHealConsumer
import com.pelsalio.core.logic.heal.NormalHealProcess
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.info.addInfo
import com.pelsalio.core.logic.recorder.DefaultBattleDataRecord
import com.pelsalio.core.logic.recorder.GameDataRecorder
import com.pelsalio.core.logic.role.GameRoleHolder
import com.pelsalio.core.logic.skill.death
import com.pelsalio.core.logic.skill.healing
import com.pelsalio.core.logic.skill.suckBlock
import com.pelsalio.core.logic.turn.DefaultTurnProcessor
import com.pelsalio.core.logic.turn.GameTurnHolder
import com.pelsalio.core.model.action.ActionStateType
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.environment.DefaultEnvironment
import com.pelsalio.core.model.environment.Environment
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.heal.HealStatus
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.timing.Timing
import com.pelsalio.core.music.SoundEffect
import com.roguelike.gamecore.model.environment.EnvironmentHolder
import kotlinx.coroutines.delay

/** 对战战场数据 */
class BattleField(
    private val roleHolder: GameRoleHolder,
    private val turnHolder: GameTurnHolder = DefaultTurnProcessor(),
    private val battleRecord: GameDataRecorder = DefaultBattleDataRecord(),
    private val gameOver: GameJudge = DefaultGameOver(),
    private val environmentHolder: EnvironmentHolder = DefaultEnvironment()
) : EnvironmentHolder,
   GameTurnHolder,
   GameRoleHolder,
   GameDataRecorder,
   GameJudge {
    /** 清除动画显示状态 */
    private fun clearAnimationState() {
        // Runs after the animation delay in doUpdateSequence, so the next UI refresh shows roles
        // without the previous animation.
        allRoles.forEach(Role::clearAnimationState)
    }

    /** 清除金牌属性 */
    private fun clearBuff() {
        // Each role passes itself as both owner and target, with this field as context.
        allRoles.forEach { role -> role.clear(this, role) }
    }

    /** 死亡处理：让所有角色触发死亡技能 */
    private suspend fun deathProcess(role: Role) {
        // Every role, including the dead one, receives a copy of the death skill whose owner
        // identifier is the dead role, so triggered skills can tell who died.
        allRoles.forEach { r ->
            r.triggerSkillByType(
                this,
                listOf(1, 2),
                r,
                death.copy(ownerIdentifier = role)
            )
        }
    }

    /** 检测死亡处理 */
    suspend fun checkDeathProcess() {
        // Skills triggered inside deathProcess may call this method again; the nested call returns
        // at once, and the outer loop picks up any new deaths when it filters again.
        if (isCheckingDeath) return
        isCheckingDeath = true
        // Only roles that are dead and not yet handled in this call are processed.
        var needProcess = allRoles.filter { it.isDeath && !it.isDeathChecked }
        // Deaths caused by death skills show up in the next filter. For example, A dies and A's
        // death skill kills B: pass one handles A, pass two handles B, and pass three finds
        // nothing. The loop ends because each handled role is marked checked.
        while (needProcess.isNotEmpty()) {
            needProcess.forEach { role ->
                role.isDeathChecked = true
                deathProcess(role)
            }
            needProcess = allRoles.filter { it.isDeath && !it.isDeathChecked }
        }
        // This selects every dead role, not only those handled in this call, and each one gets the
        // Death state, isOver and a RealDie sound.
        val deathEffect = allRoles.filter { it.isDeath }
        deathEffect.forEach { role ->
            role.setState(ActionStateType.Death)
            role.isOver = true
            GameCore.instance.onBattleEffect(SoundEffect.RealDie)
        }
        // OthersDie and the animation sequence run only when at least one role is dead.
        if(deathEffect.isNotEmpty()) {
            GameCore.instance.onBattleEffect(SoundEffect.OthersDie)
            doUpdateSequence()
        }
        // isDeathChecked matters only within one call, so it is cleared for all roles and the next
        // call starts fresh.
        isCheckingDeath = false
        allRoles.forEach { it.isDeathChecked = false }
    }

    /** 更新动画 */
    suspend fun clearAllAndUpdate() {
        // Everything is reset first, then one UI refresh is shown for the short duration.
        clearBuff()
        clearSkillTurn()
        clearAnimationState()
        clearHeal()
        GameCore.instance.onBattleUIUpdate(this)
        delay(GameCore.instance.callback.gameSpeed().shortDuration())
    }

    /** 清除治疗 */
    fun clearHeal() {
        // Each role's stored heal value in the battle record is set back to 0.
        allRoles.forEach { r -> saveHealValue(r, 0) }
    }

    /** 清除坟墓 */
    fun clearSkillGrave(timing: Timing) {
        allRoles.forEach { r -> r.clearGrave(timing) }
    }

    /** 清除攻击回合数 */
    fun clearSkillTurn() {
        allRoles.forEach(Role::clearCoolDown)
    }

    /** 获取攻击者 */
    fun attacker(): Role? {
        // attacker comes from the turn holder; the lookup gives null when no role matches it.
        return getRole(attacker)
    }

    fun dealAward() {
        // The only effect is a battle info message with the localized defeat text.
        addInfo(GameCore.instance,
            AppWrapper.getString(R.string.defeated_the_enemy), BattleInfoType.Battle)
    }

    /** 处理吸血 */
    suspend fun doSuckBlood(healValue: Int, source: Role, target: Role, field: BattleField) {
        // Heals with a copy of the life-steal skill owned by the source, flagged isSuckBlood, so
        // the heal pipeline can tell it apart from normal healing.
        val suckBlood = suckBlock.copy(ownerIdentifier = source)
        val result = healTarget(source, target, healValue, suckBlood, HealStatus(isSuckBlood = true))
        // The animation runs on the passed field, not necessarily this one.
        field.doUpdateSequence()
        // A healing skill copy carrying the heal result and owned by the result's victim is
        // chained, so heal-triggered skills can react.
        skillChainHandler(
            healing.copy(
                healResult = result,
                ownerIdentifier = result.victim
            ), field
        )
    }

    /** 执行动画 */
    suspend fun doUpdateSequence() {
        // Once terminated, no further animation or delay happens.
        if (terminated()) return
        // While the speed callback reports stop, the coroutine polls every 100 ms and acts as a
        // pause.
        while (GameCore.instance.callback.gameSpeed().stop()) {
            delay(100)
        }
        // The first refresh shows the animation state for animDuration; the state is then cleared
        // and the resting view shown for shortDuration.
        GameCore.instance.onBattleUIUpdate(this)
        delay(GameCore.instance.callback.gameSpeed().animDuration())
        clearAnimationState()
        GameCore.instance.onBattleUIUpdate(this)
        delay(GameCore.instance.callback.gameSpeed().shortDuration())
    }

    /** 处理回合对应玩家的状态 */
    suspend fun effectRoleBuffs(role: Role) {
        role.effectAll(this, role, Timing.TurnBegin)
    }

    /** 判断游戏是否结束 */
    fun gameFinished(): Boolean {
        // Finished if a win flag is set, if either side is null, empty or all dead, or if the
        // extra callback check below reports game over.
        if (winFlag || players.isNullOrEmpty() || players.all { it.isDeath } ||
            (enemies.isNullOrEmpty() || enemies.all { it.isDeath } )
        ) return true
        // 额外结束检查
        if (GameCore.instance.callback.extraIsGameOver()) {
            return true
        }
        return false
    }

    /** 治疗目标 */
    suspend fun healTarget(
        role: Role,
        target: Role,
        healValue: Int,
        skill: Skill,
        status: HealStatus = HealStatus()
    ): HealResult {
        // The processor computes the heal from role, target, skill and value; the consumer applies
        // it to this field and returns the final HealResult.
        val processor = NormalHealProcess(role, target, skill, healValue, status)
        val p = processor.process()
        val consumer = NormalHealConsumer()
        return consumer.consumeHeal(this, p, role, target)
    }

    /** 更新所有的 金牌状态 */
    fun updateAllBuffTurn() {
        // Skipped on turn 1, so buff durations are not advanced before any turn has passed.
        if (turn == 1) return
        allRoles.forEach { role ->
            role.checkBuffContinue(this, role)
            // Only the role whose turn it is gets its skills marked for a new turn.
            if (isOnesTurn(role)) role.markSkillNewTurn(role)
        }
    }

    override fun addMinion(role: Role) = roleHolder.addMinion(role)

    override fun addWinFlag(player: RoleIdentifier) = gameOver.addWinFlag(player)

    override fun changeEnvironment(environment: Environment) {
        // Buff conditions are checked for every role before the new environment is stored, so they
        // see the old environment.
        allRoles.forEach { it.checkBuffCondition(this, it) }
        environmentHolder.changeEnvironment(environment)
    }

    /** 检测 金牌条件 */
    fun checkBuffCondition() {
        // Only the current attacker is checked; nothing happens if attacker() is null.
        attacker()?.let {  role -> role.checkBuffCondition(this, role) }
    }

    /**
     * From here on, each override forwards to the matching constructor component and adds no logic
     * of its own.
     */
    override fun getAllEnemies(): List<Role> = roleHolder.allEnemies

    override fun getAllPlayers(): List<Role> = roleHolder.allPlayers

    override fun getAllRoles(): List<Role> = roleHolder.allRoles

    override fun getAttacker(): RoleIdentifier = turnHolder.attacker

    override fun clearEnvironment() = environmentHolder.clearEnvironment()

    override fun getCastSkills(roleIdentifier: RoleIdentifier): List<Skill> =
        battleRecord.getCastSkills(roleIdentifier)

    override fun getCastSkillsBySide(roleIdentifier: RoleIdentifier): List<Skill> =
        battleRecord.getCastSkillsBySide(roleIdentifier)

    override fun getDamageResults(roleIdentifier: RoleIdentifier): List<DamageResult> =
        battleRecord.getDamageResults(roleIdentifier)

    override fun getDamageResultsBySide(roleIdentifier: RoleIdentifier): List<DamageResult> =
        battleRecord.getDamageResultsBySide(roleIdentifier)

    override fun getDirectPeer(role: Role): Role? = roleHolder.getDirectPeer(role)

    override fun getEnemies(): List<Role> = roleHolder.enemies

    override val environment: Environment
        get() = environmentHolder.environment

    override fun getHealResults(roleIdentifier: RoleIdentifier): List<HealResult> =
        battleRecord.getHealResults(roleIdentifier)

    override fun getHealResultsBySide(roleIdentifier: RoleIdentifier): List<HealResult> =
        battleRecord.getHealResultsBySide(roleIdentifier)

    override fun getHealValue(roleIdentifier: RoleIdentifier): Int =
        battleRecord.getHealValue(roleIdentifier)

    override fun getMinion(role: Role): Role? = roleHolder.getMinion(role)

    override fun getMyMaster(role: Role): Role? = roleHolder.getMyMaster(role)

    override fun getMyMinion(role: Role): Role? = roleHolder.getMyMinion(role)

    override fun getMyTeamRoles(attacker: RoleIdentifier): List<Role> =
        roleHolder.getMyTeamRoles(attacker)

    override fun getPeerTeamRoles(attacker: RoleIdentifier): List<Role>
        = roleHolder.getPeerTeamRoles(attacker)

    override fun getPlayers(): List<Role> = roleHolder.players

    override fun getRole(roleIdentifier: RoleIdentifier): Role? = roleHolder.getRole(roleIdentifier)


    /**
     * The turn counter lives in turnHolder, which updateAllBuffTurn reads to skip turn 1.
     */
    override fun getTurn(): Int = turnHolder.turn

    override fun setTurn(turn: Int) {
        this.turnHolder.turn = turn
    }

    override fun getWinFlag(): Boolean = gameOver.winFlag

    override fun getWinFlagPlayer(): RoleIdentifier = gameOver.winFlagPlayer

    override fun getWoundedResults(roleIdentifier: RoleIdentifier): List<DamageResult> =
        battleRecord.getWoundedResults(roleIdentifier)

    /**
     * Backs the re-entry guard in checkDeathProcess; the flag is shared with anything else that
     * uses the same turn holder.
     */
    override fun isCheckingDeath(): Boolean = turnHolder.isCheckingDeath

    override fun setCheckingDeath(flag: Boolean) {
        this.turnHolder.isCheckingDeath = flag
    }

    override fun isGameOver(): Boolean = gameOver.isGameOver

    override fun isOnesTurn(roleIdentifier: RoleIdentifier): Boolean =
        turnHolder.isOnesTurn(roleIdentifier)

    /** 判断是否被动回合 */
    override fun isPassiveTurn(): Boolean = turnHolder.isPassiveTurn

    override fun setPassiveTurn(flag: Boolean) {
        turnHolder.isPassiveTurn = flag
    }

    /**
     * Advancing the turn is left entirely to the turn holder; buff updates are not triggered here.
     */
    override fun nextTurn() = turnHolder.nextTurn()

    override fun randomRole(): Role = roleHolder.randomRole()

    override fun saveCastSkills(roleIdentifier: RoleIdentifier, skill: Skill) =
        battleRecord.saveCastSkills(roleIdentifier, skill)

    override fun saveDamageResult(roleIdentifier: RoleIdentifier, damageResult: DamageResult) =
        battleRecord.saveDamageResult(roleIdentifier, damageResult)

    override fun saveHealResult(roleIdentifier: RoleIdentifier, healResult: HealResult) =
        battleRecord.saveHealResult(roleIdentifier, healResult)

    override fun saveHealValue(roleIdentifier: RoleIdentifier, i: Int) =
        battleRecord.saveHealValue(roleIdentifier, i)

    override fun saveWoundedResult(roleIdentifier: RoleIdentifier, damageResult: DamageResult) =
        battleRecord.saveWoundedResult(roleIdentifier, damageResult)

    override fun setGameOver() = gameOver.setGameOver()

    override fun setOnesTurn(roleIdentifier: RoleIdentifier) {
        turnHolder.setOnesTurn(roleIdentifier)
    }

    /**
     * After this, terminated() reports true and doUpdateSequence returns early.
     */
    override fun terminate() {
        gameOver.terminate()
    }

    override fun terminated(): Boolean {
        return gameOver.terminated()
    }

    override fun whosTurn(): RoleIdentifier {
        return turnHolder.whosTurn()
    }
}
