/*
 * Builds the battle log. Each function fills a localized template with side names and skill or
 * buff names, wraps it in a BattleInfo with its type and the roles involved, and hands it to post.
 * Some are GameCore extensions and some take the core as an argument, but all end in the same
 * post, so every entry gets the current turn.
 */
package com.pelsalio.core.logic.info

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.R
import com.pelsalio.core.logic.skill.getNameInfo
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

/**
 * 战斗日志：每条信息都带上当前回合，交给宿主的 onBattleInfo。
 */
private fun GameCore.post(info: BattleInfo) {
    // copy keeps every other field; with no battle controller the turn is 0.
    onBattleInfo(info.copy(turn = getBattleController()?.turn ?: 0))
}

/**
 * Fewer arguments than the template has placeholders make String.format throw; extra ones are
 * ignored.
 */
private fun format(id: Int, vararg args: Any): String = String.format(AppWrapper.getString(id), *args)

/**
 * The content is posted as given, with no template and no skill or roles attached.
 */
fun addInfo(core: GameCore, content: String, type: BattleInfoType) {
    core.post(BattleInfo(content = content, type = type))
}

fun addDamageInfo(core: GameCore, damageResult: DamageResult, doer: Role, target: Role) {
    val skill = damageResult.damageSkill
    val status = damageResult.damageStatus
    // Dodge is checked first, so a hit that is both dodged and immune logs as a dodge. Only a real
    // hit shows the damage number and type, and only it can get the fatal suffix. The dodge and
    // immune templates take the target first, the damage one the doer.
    val content = when {
        status.isDodge -> format(R.string.info_dodge, target.sideName, doer.sideName, skill.getNameInfo())
        status.isImmune || status.isHolyShield ->
            format(R.string.info_immune, target.sideName, doer.sideName, skill.getNameInfo())
        else -> format(
            R.string.info_damage, doer.sideName, skill.getNameInfo(), target.sideName,
            damageResult.damageValue.finalDamage, damageResult.type.display
        ) + if (status.isFatal) AppWrapper.getString(R.string.info_fatal) else ""
    }
    core.post(
        BattleInfo(
            content = content, skill = skill, doer = doer, target = target,
            type = BattleInfoType.Battle, damageData = damageResult
        )
    )
}

fun GameCore.addHealInfo(skill: Skill, healer: Role, target: Role, healValue: Int) {
    post(
        BattleInfo(
            content = format(R.string.info_heal, healer.sideName, skill.getNameInfo(), target.sideName, healValue),
            skill = skill, doer = healer, target = target, type = BattleInfoType.Battle
        )
    )
}

fun GameCore.addForbidHealInfo(target: Role) {
    post(BattleInfo(content = format(R.string.info_forbid_heal, target.sideName), target = target, type = BattleInfoType.Battle))
}

/**
 * Unlike the other helpers, this one posts the caller's text without a template and types it
 * TriggerSkill.
 */
fun GameCore.addSkillCastInfo(caster: Role, content: String, skill: Skill) {
    post(BattleInfo(content = content, skill = skill, doer = caster, type = BattleInfoType.TriggerSkill))
}

/**
 * The skill name is joined straight onto the content with no separator.
 */
fun addExtraSkillInfo(core: GameCore, content: String, skill: Skill) {
    core.post(BattleInfo(content = skill.getNameInfo() + content, skill = skill, type = BattleInfoType.ExtraSkill))
}

fun addDoubleSkillInfo(core: GameCore, role: Role) {
    core.post(BattleInfo(content = format(R.string.info_double_skill, role.sideName), doer = role, type = BattleInfoType.Battle))
}

fun addControlImmuneInfo(core: GameCore, buff: Buff) {
    core.post(BattleInfo(content = format(R.string.info_control_immune, buff.getNameInfo()), buff = buff, type = BattleInfoType.Battle))
}

fun addBanInfo(core: GameCore, role: Role, elementType: Int) {
    core.post(
        BattleInfo(
            content = format(R.string.info_ban, role.sideName, getElementTypeName(elementType)),
            doer = role, type = BattleInfoType.Battle
        )
    )
}

/**
 * The frozen, disarm, palsy and frenzy entries share this: a template filled only with the role's
 * side name.
 */
private fun addStatusInfo(core: GameCore, role: Role, id: Int) {
    core.post(BattleInfo(content = format(id, role.sideName), doer = role, type = BattleInfoType.Battle))
}

fun addFrozenInfo(core: GameCore, role: Role) = addStatusInfo(core, role, R.string.info_frozen)

fun addDisarmInfo(core: GameCore, role: Role) = addStatusInfo(core, role, R.string.info_disarm)

fun addPalsyInfo(core: GameCore, role: Role) = addStatusInfo(core, role, R.string.info_palsy)

fun addFrenzyInfo(core: GameCore, role: Role) = addStatusInfo(core, role, R.string.info_frenzy)

/**
 * 技能元素名：1 到 6 各有名字，其余共用 skill_element_7。
 */
fun getElementTypeName(elementType: Int): String = AppWrapper.getString(
    when (elementType) {
        // For example, 3 gives skill_element_3, while 0, 7 or a negative number fall to
        // skill_element_7.
        1 -> R.string.skill_element_1
        2 -> R.string.skill_element_2
        3 -> R.string.skill_element_3
        4 -> R.string.skill_element_4
        5 -> R.string.skill_element_5
        6 -> R.string.skill_element_6
        else -> R.string.skill_element_7
    }
)
