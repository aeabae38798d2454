/*
 * Tracks a level and a running experience total against a table whose rows are matched by id to
 * the current level, and an empty table counts as max level from the start. gainExp adds
 * experience and then levels up one step at a time. toDataClass and fromDataClass copy both
 * counters for saving.
 */
package com.pelsalio.core.logic.level

import com.pelsalio.core.model.level.RoleLevel
import kotlinx.serialization.Serializable

/** 等级存档数据 */
@Serializable
data class GameLevelData(
    val level: Int = 0,
    val exp: Long = 0L,
)

/**
 * 默认等级控制：exp 为累计经验，等级表每行给出该级的累计经验 totalExp 与升到下一级所需 nextExp。
 * 等级表里没有下一级时即为满级。
 */
class DefaultLevelController(
    private val levels: List<RoleLevel> = emptyList(),
) : LevelController {
    private var level = 0
    private var exp = 0L

    private fun row() = levels.firstOrNull { it.id == level }

    override fun setLevel(level: Int) {
        this.level = level
    }

    override fun getLevel(): Int = level

    override fun nextLevelExp(): Long = row()?.nextExp ?: 0L

    override fun currentLevelExp(): Long = row()?.totalExp ?: 0L

    override fun currentExp(): Long = exp

    override fun setExp(exp: Long) {
        this.exp = exp
    }

    /**
     * 满级后只有 force 才继续累计经验。返回本次升了几级。
     */
    override fun gainExp(exp: Long, force: Boolean): Int {
        if (isMaxLevel() && !force) return 0
        this.exp += exp
        var gained = 0
        // The thresholds are read again after each step. With row 1 at totalExp 100 and nextExp
        // 50, a total of 160 reaches 150 and moves to level 2.
        while (!isMaxLevel() && this.exp >= currentLevelExp() + nextLevelExp()) {
            nextLevel()
            gained++
        }
        return gained
    }

    override fun nextLevel() {
        level++
    }

    override fun isMaxLevel(): Boolean = levels.none { it.id == level + 1 }

    override fun toDataClass() = GameLevelData(level, exp)

    override fun fromDataClass(data: GameLevelData) {
        level = data.level
        exp = data.exp
    }
}
