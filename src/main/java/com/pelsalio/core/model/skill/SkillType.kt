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

val Skill.isHalo
    get() = skillType == SkillType.HaloSkill.id

val Skill.isHeroSkill
    get() = skillType == SkillType.HeroSkill.id

val Skill.isTalentSkill
    get() = skillType == SkillType.TalentSkill.id
