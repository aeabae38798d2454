/*
 * Maps the first entry of a tower's type to a battle icon drawable and a localized type name; 1 to
 * 3 pick their own resources, and any other value gets the fourth.
 */
package app.battle2

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Tower

fun Tower.battleIcon(): Int = when (type.first()) {
    1 -> R.drawable.tower_battle1
    2 -> R.drawable.tower_battle2
    3 -> R.drawable.tower_battle3
    else -> R.drawable.tower_battle4
}

fun Tower.typeName(): String = when (type.first()) {
    1 -> GameApp.instance.getWrapString(R.string.tower_type1)
    2 -> GameApp.instance.getWrapString(R.string.tower_type2)
    3 -> GameApp.instance.getWrapString(R.string.tower_type3)
    else -> GameApp.instance.getWrapString(R.string.tower_type4)
}
