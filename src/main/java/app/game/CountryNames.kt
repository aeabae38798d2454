/*
 * Builds random country names by joining a prefix, infix and suffix drawn from string resources,
 * and finds a GameItem's list index by uuid.
 */
package app.game

import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.GameItem
import com.pelsalio.core.util.RANDOM

fun randomCountryName(): String {
    return composeCountryName()
}

fun composeCountryName(): String {
    // Each part is split on commas and one entry is drawn with the shared RANDOM, so a resource
    // without commas always yields itself.
    val prefix = GameApp.instance.getWrapString(AppResources.string.country_name_prefix).split(",").shuffled(RANDOM).first()
    val infix = GameApp.instance.getWrapString(AppResources.string.country_name_infix).split(",").shuffled(RANDOM).first()
    val suffix = GameApp.instance.getWrapString(AppResources.string.country_name_suffix).split(",").shuffled(RANDOM).first()
    return "$prefix$infix$suffix"
}


inline fun <reified T : GameItem> List<T>.findIndexByUuid(uuid: String, block: (Int) -> Unit) {
    // A missing uuid gives -1, which becomes null, so the block never runs for it.
    indexOfFirst { uuid == it.uuid }.let { if (it != -1) it else null }?.let(block)
}
