/*
 * Plain labels for sorting battle log entries, with no attached values.
 */
package com.pelsalio.core.model.info

/**
 * 战斗日志的分类
 */
enum class BattleInfoType {
    Dungeon, Battle, TriggerSkill, ExtraSkill, SkillComposed, LevelUp,
}
