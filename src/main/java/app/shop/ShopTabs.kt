/*
 * Holds the shop layout constants, the tab list, and the check for whether a Sell is visible.
 */
package app.shop

import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Sell

/**
 * This is 6000 milliseconds.
 */
const val DELAY_MILLIS: Int = 1000 * 3 * 2
const val MAX_SLOTS: Int = 8
const val SHOW_CONDITION_PREFIX: String = "s_)"
const val ROW_SPAN = 3
const val COLUMN_SPAN = 2
/**
 * Each tab pairs its label with an id from 1 to 7 and a slot count. The first four counts come
 * from gameCore settings, and the three special tabs have 5 each. The list is built once, when it
 * is first read.
 */
public val TABS: List<Triple<String, Int, Int>> = GameApp.instance.run {
    val specialSize = 5
    listOf(
        Triple(getWrapString(R.string.daily_gift), 1, SettingsHolder.instance.gameCore.freeShopItemNum),
        Triple(getWrapString(R.string.ally_card), 2, SettingsHolder.instance.gameCore.allyShopItemNum),
        Triple(getWrapString(R.string.skill_card), 3, SettingsHolder.instance.gameCore.skillShopItemNum),
        Triple(getWrapString(R.string.equip_card), 4, SettingsHolder.instance.gameCore.equipShopItemNum),
        Triple(getWrapString(R.string.special_ally), 5, specialSize),
        Triple(getWrapString(R.string.special_skill), 6, specialSize),
        Triple(getWrapString(R.string.special_hero), 7, specialSize)
    )
}

fun Sell.isShownFor(): Boolean {
    // A showCondition of 0 means always shown. Any other value is looked up as a stored flag,
    // which defaults to false.
    if (showCondition == 0) return true
    // The key is the prefix followed by the number, so showCondition 3 gives the prefix followed
    // by "3".
    val condition = "$SHOW_CONDITION_PREFIX${showCondition}"
    return KeyValueStore.getBoolean(condition, false)
}

/** The form callers use: ShopTabs.tabs and ShopTabs.isShownFor(sell). */
object ShopTabs {
    fun isShownFor(sell: Sell) = sell.isShownFor()
}
