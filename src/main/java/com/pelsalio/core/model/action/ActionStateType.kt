/*
 * One label per role state, from idle Normal through Death and Summoning.
 */
package com.pelsalio.core.model.action

/**
 * 角色的行动与动画状态
 */
enum class ActionStateType {
    Normal, DoAttack, DoSkill, BeingAttack, BeingHeal, BeingBuff, BeingDispel, Death, Jump, Summoning,
}
