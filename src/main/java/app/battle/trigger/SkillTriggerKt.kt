/*
 * Runs the player's skills in response to a triggering skill, which may be null, on the main
 * dispatcher. Skills are sorted by SkillPriorityComparator, and each must pass gates in order:
 * trigger conditions, the grave check, cooldown, and a non-empty set of effect indices. A failing
 * gate skips only that skill. A passing skill goes through the skill master's grave and cooldown
 * marking, then has its filtered effects applied. Debug logging happens only for skills where
 * isJustinian is true.
 */
package app.battle.trigger

import app.battle.SettingsHolder
import app.debug.JustinianDebugLog
import app.debug.isJustinian
import app.debug.toDebugString
import app.game.TeamManager
import app.screen.effect.setDrawCardSkill
import app.skill2.SkillConditionChecker
import app.skill2.SkillEffects
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fires this (special) skill at the player's skills, as triggerSkills does. */
suspend fun Skill.trigger() = triggerSkills(this)

suspend fun triggerSkills(triggerSkill: Skill?) {
    // Player state reads and effect application all happen on the main thread.
    withContext(Dispatchers.Main) {
        // 玩家技能发动
        (SettingsHolder.getInstance().playerState.value as Role).skills.sortedWith(SkillPriorityComparator())
            .forEach { skill ->
                val role = SettingsHolder.getInstance().playerState.value as Role
                val triggerPass = SkillConditionChecker.checkConditions(skill, role, triggerSkill)
                if (skill.isJustinian()) {
                    JustinianDebugLog.log(
                        "TRIGGER_CHECK",
                        "查士丁尼整卡触发判断=${triggerPass}, triggerSkill=${triggerSkill?.toDebugString()}, has31004=${JustinianDebugLog.hasChurch()}, activeCondition=${skill.activeCondition}, activeConditionNum=${skill.activeConditionNum}, special=${skill.special}, effectNum=${skill.effectNum}"
                    )
                }
                if (!triggerPass) return@forEach

                // 技能真正可执行，在此做墓地迁移和冷却设置
                val inGraveSkills = role.graveSkills.any { it.id == skill.id && it.uuid == skill.uuid }
                // Skills with special 11 skip the grave check here and also skip
                // checkIfAddGraveSkill below, using the skill itself.
                val disregardGraveSkill = skill.special == 11
                if (skill.isJustinian()) {
                    JustinianDebugLog.log(
                        "TRIGGER_STATE",
                        "查士丁尼通过整卡触发，inGrave=${inGraveSkills}, ignoreGrave=${disregardGraveSkill}, needCoolDown=${skill.needCoolDown(role.getRealCoolDown(skill))}, has31004=${JustinianDebugLog.hasChurch()}"
                    )
                }
                if (inGraveSkills && !disregardGraveSkill) return@forEach
                if (skill.needCoolDown(role.getRealCoolDown(skill))) return@forEach

                val filterSub = SkillEffects.filterEffectIndices(skill, triggerSkill)
                if (skill.isJustinian()) {
                    JustinianDebugLog.log(
                        "TRIGGER_EFFECTS",
                        "查士丁尼实际可执行子效果=${filterSub}, triggerSkill=${triggerSkill?.toDebugString()}, has31004=${JustinianDebugLog.hasChurch()}"
                    )
                }
                if (filterSub.isEmpty()) return@forEach

                val f = if (skill.special == 11) skill else {
                    role.skillMaster.checkIfAddGraveSkill(skill, role)
                }
                // ff, the result of markReCoolDown on f, is what applyExtraEffects receives. The
                // sound cue and setDrawCardSkill use the original skill.
                val ff = role.skillMaster.markReCoolDown(f, role)

                // At age 0 or below, only the sound and the draw-card display are skipped; the
                // effects still apply.
                if ((TeamManager.advPropsState.value as AdventureProps).age > 0) {
                    GameCore.instance.onBattleEffect(SoundEffect.TriggerSkill)
                    setDrawCardSkill(skill)
                }
                SkillEffects.applyExtraEffects(ff, triggerSkill, filterSub)
            }
    }
}
