package com.pelsalio.core.model.skill

val Skill.isAdventure
    get() = skillType == SkillType.AdventureSkill.id

val Skill.isAllySkill
    get() = skillType == SkillType.SpecialSkill.id


/**
 * Forwards to isBattleSkill, so both always agree.
 */
val Skill.isBattle
    get() = isBattleSkill

val Skill.isBattleSkill
    get() = skillType == SkillType.NormalSkill.id

// The same checks in the call forms the pages use: isAdventure(skill) and skill.isAdventure().
@JvmName("adventureOf") fun isAdventure(skill: Skill) = skill.isAdventure
@JvmName("battleOf") fun isBattle(skill: Skill) = skill.isBattle
@JvmName("battleSkillOf") fun isBattleSkill(skill: Skill) = skill.isBattleSkill
@JvmName("haloOf") fun isHalo(skill: Skill) = skill.isHalo
@JvmName("adventureCall") fun Skill.isAdventure() = isAdventure
@JvmName("battleCall") fun Skill.isBattle() = isBattle
@JvmName("battleSkillCall") fun Skill.isBattleSkill() = isBattleSkill
@JvmName("heroSkillCall") fun Skill.isHeroSkill() = isHeroSkill
@JvmName("talentSkillCall") fun Skill.isTalentSkill() = isTalentSkill

/** A skill the ally has of itself, not one equipped onto it (those carry the ally's uuid), so it can't be taken off. */
val Skill.isSolidSkill
    get() = equipAllyUuid.isEmpty()

val Skill.isHalo
    get() = skillType == SkillType.HaloSkill.id

val Skill.isHeroSkill
    get() = skillType == SkillType.HeroSkill.id

val Skill.isTalentSkill
    get() = skillType == SkillType.TalentSkill.id

/**
 * 技能类别；id 与配置表的类别编号一致（4 光环、5 冒险，与 skilltype_N 文本对应）。
 */
enum class SkillType(val id: Int) {
    NormalSkill(1),
    HaloSkill(4),
    AdventureSkill(5),
    HeroSkill(6),
    TalentSkill(7),
    SpecialSkill(8),
}
