/*
 * Holds the current environment, starting as normal; clearing resets it to normal through the same
 * notifying change.
 */
package com.pelsalio.core.model.environment

import com.pelsalio.core.GameCore
import com.roguelike.gamecore.model.environment.EnvironmentHolder

class DefaultEnvironment : EnvironmentHolder {

    override var environment: Environment = normal
        private set

    override fun changeEnvironment(environment: Environment) {
        // The core is notified first, so the field still holds the previous environment while the
        // callback runs.
        GameCore.instance.onEnvironmentUpdate(environment)
        this.environment = environment
    }

    override fun clearEnvironment() {
        changeEnvironment(normal)
    }
}
