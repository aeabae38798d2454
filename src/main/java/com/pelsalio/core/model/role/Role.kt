/*
 * Models a game character by combining separate holders for properties, race, level, skills,
 * status, actions, buffs and battle power, and implementing each of their interfaces by delegation
 * so that callers can use a Role as any of them. The check methods read state through those
 * delegates and, when asked, post a message through the GameCore singleton before refusing. Only
 * fields without @Transient survive JSON, and double() relies on this to clone a role.
 * setPropertyToDefault rebuilds the current properties from the initial ones, scales them, and
 * then adjusts them by debug switches.
 */
package com.pelsalio.core.model.role

import com.pelsalio.core.GameCore
import com.pelsalio.core.json.LevelSerializer
import com.pelsalio.core.json.RaceHolderSerializer
import com.pelsalio.core.json.SkillMasterSerializer
import com.pelsalio.core.logic.action.ActionHolder
import com.pelsalio.core.logic.action.DefaultActionHolder
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.buff.BuffCarrier
import com.pelsalio.core.logic.buff.DefaultBuffCarrier
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier
import com.pelsalio.core.logic.info.addBanInfo
import com.pelsalio.core.logic.info.addDisarmInfo
import com.pelsalio.core.logic.info.addFrozenInfo
import com.pelsalio.core.logic.info.addPalsyInfo
import com.pelsalio.core.logic.level.DefaultLevelController
import com.pelsalio.core.logic.level.GameLevelData
import com.pelsalio.core.logic.level.LevelController
import com.pelsalio.core.logic.property.DefaultPropertyHolder
import com.pelsalio.core.logic.property.PropertyHolder
import com.pelsalio.core.logic.role.BattlePower
import com.pelsalio.core.logic.role.RoleComposer
import com.pelsalio.core.logic.skill.DefaultSkillMaster
import com.pelsalio.core.logic.skill.SkillData
import com.pelsalio.core.logic.skill.SkillMaster
import com.pelsalio.core.logic.status.DefaultStatusHolder
import com.pelsalio.core.logic.status.StatusHolder
import com.pelsalio.core.model.action.ActionState
import com.pelsalio.core.model.action.ActionStateType
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.DefaultRaceHolder
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.race.RaceHolder
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEffectType
import com.pelsalio.core.model.skill.SkillEnhancementType
import com.pelsalio.core.model.timing.Timing
import com.pelsalio.core.util.perMultiI

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

/**
 * 全盘负责角色的所有信息
 *
 * @property property PropertyHolder类型，包含角色的初始属性和当前属性。
 * @property raceHolder RaceHolder类型，包含角色的种族和图片ID。
 * @property roleLevel LevelController类型，包含角色的等级和经验值。
 * @property extraInfo RoleExtraInfo类型，包含角色的额外信息。
 * @property skillMaster SkillMaster类型，包含角色的技能列表。
 * @property status StatusHolder类型，包含角色的行动状态。
 * @property roleIdentifier Identifier类型，包含角色的标识符。
 * @property actionHolder ActionHolder类型，包含角色的行动数据。
 * @property buffCarrier BuffCarrier类型，包含角色的Buff列表。
 * @property roleComposer RoleComposer类型，包含角色的属性和Buff。
 * @property updateId Long类型，标志。(目前设置成0，暂未使用)
 */
@Serializable
data class Role(
    @Transient
    val property: PropertyHolder = DefaultPropertyHolder(),
    @Serializable(with = RaceHolderSerializer::class)
    val raceHolder: RaceHolder = DefaultRaceHolder(),
    @Serializable(with = LevelSerializer::class)
    val roleLevel: LevelController = DefaultLevelController(),
    val extraInfo: RoleExtraInfo = RoleExtraInfo(),
    @Serializable(with = SkillMasterSerializer::class)
    val skillMaster: SkillMaster = DefaultSkillMaster(),
    @Transient
    val status: StatusHolder = DefaultStatusHolder(),
    val roleIdentifier: Identifier = noneRoleIdentifier,
    @Transient
    val actionHolder: ActionHolder = DefaultActionHolder(),
    @Transient
    val buffCarrier: BuffCarrier = DefaultBuffCarrier(),
    @Transient
    val roleComposer: RoleComposer = RoleComposer(property, buffCarrier),
    @Transient
    val updateId: Long = 0L,
) : LevelController by roleLevel,
    ActionHolder by actionHolder,
    PropertyHolder by property,
    RaceHolder by raceHolder,
    BuffCarrier by buffCarrier,
    RoleIdentifier by roleIdentifier,
    SkillMaster by skillMaster,
    BattlePower by roleComposer,
    StatusHolder by status {
    /**
     * 检查角色是否能使用指定的元素技能。
     *
     * @param element 元素类型
     * @param showInfo 如果为true，则显示信息
     * @return 如果角色能使用该元素技能，则返回true；否则返回false。
     */
    fun checkCanElementSkill(element: Int, showInfo: Boolean): Boolean {
        // isBanSkill is answered by a delegated holder. A banned element yields false, and the
        // element is passed on so the posted message can refer to it.
        return if (isBanSkill(element)) {
            if (showInfo) {
                addBanInfo(GameCore.instance, this, element)
            }
            false
        } else {
            true
        }
    }

    /**
     * 检查角色状态是否能主动释放技能。
     *
     * @param showInfo 如果为true，则显示信息
     * @return 如果角色能主动释放技能，则返回true；否则返回false。
     */
    fun checkStatusCanActiveSkill(showInfo: Boolean = true): Boolean {
        // Being frozen blocks only actively cast skills. Normal attacks and triggered skills are
        // checked by the methods below, against disarm and palsy instead.
        return if (isFrozen()) {
            if (showInfo) {
                addFrozenInfo(GameCore.instance, this)
            }
            false
        } else {
            true
        }
    }

    /**
     * 检查角色状态是否能普通攻击。
     *
     * @param showInfo 如果为true，则显示信息
     * @return 如果角色能普通攻击，则返回true；否则返回false。
     */
    fun checkStatusCanNormalAttack(showInfo: Boolean = true): Boolean {
        return if (isDisarm()) {
            if (showInfo) {
                addDisarmInfo(GameCore.instance, this)
            }
            false
        } else {
            true
        }
    }

    /**
     * 检查角色状态是否能触发技能。
     *
     * @param showInfo 如果为true，则显示信息
     * @return 如果角色能触发技能，则返回true；否则返回false。
     */
    fun checkStatusCanTriggerSkill(showInfo: Boolean = true): Boolean {
        // showInfo defaults to true in the three status checks, so callers must pass false to
        // check without posting a message.
        return if (isPalsy()) {
            if (showInfo) {
                addPalsyInfo(GameCore.instance, this)
            }
            false
        } else {
            true
        }
    }

    /**
     * 通过JSON序列化复制角色，仅保留可序列化的字段
     */
    fun double(): Role {
        // Uses the default Json configuration. The round trip keeps raceHolder, roleLevel,
        // extraInfo, skillMaster and roleIdentifier. Every @Transient field is rebuilt from its
        // default, so the copy starts with fresh properties, status, actions and buffs, and with a
        // roleComposer built from those new objects.
        val jsonJsonFormat = Json
        return jsonJsonFormat.decodeFromString(
            Role.serializer(),
            jsonJsonFormat.encodeToString(
                Role.serializer(),
                this,
            ),
        )
    }

    /**
     * 获取角色所属的势力
     */
    fun getAlly(): Ally {
        // race comes from the delegated RaceHolder, and its id is used as the ally id in the
        // GameCore lookup.
        return GameCore.instance.getAllyById(
            race.id,
        )
    }
    /**
     * Without the JvmName, this getter and getAlly() would compile to the same JVM method
     * signature and clash. The property calls the function each time it is read.
     */
    @get:JvmName("allyOf") val ally: Ally get() = getAlly()

    /**
     * 全部的护盾
     */
    fun totalShield(): Int = shield(DamageType.DamageType1) +
            shield(DamageType.DamageType2) +
            shield(DamageType.DamageType3) +
            shield(DamageType.DamageType4) +
            shield(DamageType.DamageType5) +
            allShield()

    /**
     * 设置属性到默认状态，可以选择属性百分比
     */
    fun setPropertyToDefault(percent: Int = 100) {
        // Dividing by 100.0 keeps the ratio fractional: percent 50 gives 0.5, whereas integer
        // division would give 0. The default of 100 gives a factor of 1.0.
        var p = initProperty * (percent / 100.0)
        // Each debug switch is tested on its own and applied to the already scaled copy, so
        // several switches can stack in one call.
        if (GameCore.instance.debugConfig.hp100) {
            // Property is copied rather than changed in place, which is why p is reassigned at
            // each switch.
            p = p.copy(
                hp = p.hp * 100,
            )
        }
        if (GameCore.instance.debugConfig.attack100) {
            p = p.copy(
                attack = p.attack * 100,
            )
        }
        if (GameCore.instance.debugConfig.defense100) {
            p = p.copy(
                defenses = p.defenses.perMultiI(100),
            )
        }
        if (GameCore.instance.debugConfig.dodge100) {
            p = p.copy(
                dodgeRate = 100.0,
            )
        }
        if (GameCore.instance.debugConfig.fatal100) {
            p = p.copy(
                fatalRate = 100.0,
                fatalDamage = 200.0,
            )
        }
        // Nothing is stored before this single call, so the current properties are replaced in one
        // step with the final adjusted copy.
        setAllProperty(p)
    }

    /**
     * 两个角色之间从不相等
     */
    override fun equals(other: Any?): Boolean {
        // Returns false for every argument, the same instance included, so equality-based lookups
        // such as contains or indexOf on a list of roles find nothing.
        return false
    }
}
