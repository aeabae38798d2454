/*
 * Lets battle code read, replace or clear the current environment.
 */
package com.roguelike.gamecore.model.environment

import com.pelsalio.core.model.environment.Environment

/** 战场环境的持有者 */
interface EnvironmentHolder {
    val environment: Environment

    fun changeEnvironment(environment: Environment)

    fun clearEnvironment()
}
