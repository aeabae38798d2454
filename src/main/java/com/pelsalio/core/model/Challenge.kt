/*
 * Holds a challenge's id and two integer lists, both empty by default.
 */
package com.pelsalio.core.model

data class Challenge(val id: Int = 0, val effectAdventure: List<Int> = listOf(), val effectBattle: List<Int> = listOf()) {
    // 挑战事件分2种
// 一种是影响后续冒险
// 另一种是作为战斗中的附加条件
}
