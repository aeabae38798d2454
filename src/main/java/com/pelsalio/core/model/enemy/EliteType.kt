/*
 * Enemy rank singletons, each pairing a display label with a rank value from 1 to 3; only Elite's
 * label comes from string resources.
 */
package com.pelsalio.core.model.enemy

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.R

open class EliteType(val name: String, val value: Int) {

    object Normal : EliteType("", 1)

    object Elite : EliteType(AppWrapper.getString(R.string.elite), 2)

    object Boss : EliteType("Boss", 3)

}
