/*
 * Mutable switches; BattleController reads singleStep to stop startBattle after the passive
 * opening.
 */
package com.pelsalio.core.debug

/**
 * 核心调试开关：由宿主程序实现并交给 GameCore。
 */
interface CoreDebugConfig {
    var unbreakable: Boolean
    var hp100: Boolean
    var attack100: Boolean
    var defense100: Boolean
    var dodge100: Boolean
    var fatal100: Boolean
    var easySkill: Boolean
    var singleStep: Boolean
}
