package com.pelsalio.core.logic.battle

import com.pelsalio.core.debug.CoreDebugConfig
import com.pelsalio.core.model.environment.Environment
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.speed.GameSpeed
import com.pelsalio.core.music.SoundEffect

/**
 * Hooks the battle core calls on the host. Implementers supply speed and debug settings, and
 * handle UI, sound and result reporting.
 */
interface BattleCallback {
    fun gameSpeed(): GameSpeed // 游戏速度
    fun extraIsGameOver(): Boolean // 外部游戏是否结束
    val debugConfig: CoreDebugConfig // 调试配置

    // 能力行为
    fun onToast(message: String) // 提示消息
    fun onEnvironmentUpdate(environment: Environment) // 环境状态更新
    fun onCastSkill(skill: Skill) // 释放技能
    fun onBattleInfo(skill: BattleInfo) // 战斗信息
    fun onTurnBegin() // 回合开始
    fun onBattleEffect(effect: SoundEffect) // 战斗音效

    // 存储差异化属性
    fun onPermanentDiff(role: Role, property: Property)

    // 战斗UI更新
    suspend fun onBattleUIUpdate(battleField: BattleField)

    // 战斗结束：failed 为玩家一方失败，players 与 enemies 为双方全部角色
    suspend fun onBattleEnd(failed: Boolean, turn: Int, players: List<Role>, enemies: List<Role>)
}
