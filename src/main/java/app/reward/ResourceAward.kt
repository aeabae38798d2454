/*
 * Maps zero-based resource indexes to localized names, descriptions and drawable ids, and turns
 * the game's pools into Award values for event conditions, event outcomes and endings. Event
 * rewards are built as one Award per pool id and then merged, with losses of resource type
 * expressed as negated Awards. Ending rewards add a diamond amount for the age to the award of
 * that age's pool, if there is one.
 */
package app.reward

import app.battle.SettingsHolder
import app.game.TeamManager
import app.navigation.DamageNumberRes
import app.story.Ending
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.pool.Pool
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.model.sell.toAwards
import com.pelsalio.core.model.skill.Skill
import kotlin.math.abs
import kotlin.math.max

/**
 * Filled once, when the file's top-level values are initialized, and indexed by type 0..4, so
 * getResourceName, getResourceDesc and getCapacityLabel throw for any other type.
 */
val resourceNames: List<String> = listOf(
        GameApp.instance.getWrapString(AppResources.string.resource_name_1),
        GameApp.instance.getWrapString(AppResources.string.resource_name_2),
        GameApp.instance.getWrapString(AppResources.string.resource_name_3),
        GameApp.instance.getWrapString(AppResources.string.resource_name_4),
        GameApp.instance.getWrapString(AppResources.string.resource_name_5))

val resourceDescs: List<String> = listOf(
        GameApp.instance.getWrapString(AppResources.string.resource_desc_1),
        GameApp.instance.getWrapString(AppResources.string.resource_desc_2),
        GameApp.instance.getWrapString(AppResources.string.resource_desc_3),
        GameApp.instance.getWrapString(AppResources.string.resource_desc_4),
        GameApp.instance.getWrapString(AppResources.string.resource_desc_5)
    )

fun getExtraElementValue(type: Int): Int {
    // Type is zero-based: type 0 looks up "extra_element1".
    return DamageNumberRes.getDrawableIdByName("extra_element${type + 1}")
}

fun getCapacityLabel(type: Int): String {
    return resourceNames[type] + AppWrapper.getString(AppResources.string.production_capacity)
}

fun getResourceName(type: Int): String {
    return resourceNames[type]
}

fun getResourceDesc(type: Int): String {
    return resourceDescs[type]
}

fun getElementValue(type: Int): Int {
    // Type 0 looks up "element_1"; unlike the extra variant, this name has an underscore before
    // the number.
    return DamageNumberRes.getDrawableIdByName("element_${type + 1}")
}

fun isResourceType(type: Int): Boolean {
    // Uses its own set of type codes (1, 2, 3, 4, 11), not the 0..4 index used by the name lookups
    // above.
    return type == 1 || type == 2 || type == 3 || type == 4 || type == 11
}

fun Pool.isNegativeResourcePool(): Boolean {
    // Only the first type and first num are checked: type [2] with num [-5] is true, type [5] with
    // num [-5] is false; empty lists throw.
    return isResourceType(type.first()) && num.first() < 0
}

fun Event.getConditionAward(): Award {
    val condAward = GameCore.instance.getPoolById(condition).toAward()

    // Only play 5 changes the condition award; every other play value returns the pool award as
    // is.
    return when(play) {
        5 -> {
            // 第一个元素扣除雇佣兵商店折扣，最低为 0
            val elements = condAward.elements.toMutableList()
            // For example, a cost of 80 with a discount of 50 becomes 30, and a cost of 30 with a
            // discount of 50 becomes 0.
            elements[0] = max(0, elements[0] - TeamManager.advPropsState.value.shopPriceMercenary)
            condAward.copy(
                elements = elements
            )
        }
        else -> condAward
    }
}

fun Int.getBadgeTips(): String {
    // The receiver is a badge id; first throws NoSuchElementException if no badge has that id.
    return SettingsHolder.instance.gameCore.badgePool.first {
        it.id == this
    }.tips
}

fun Event.getEventAward(isSuccess: Boolean): Award {
    return getEventAwards(isSuccess).toAward()
}

/** The form the event lists call; they pass justSimple = true for the plain success award. */
@JvmName("eventAwardOf")
fun getEventAward(event: Event, justSimple: Boolean): Award = event.getEventAward(justSimple)

/**
 * On success, each winReward pool becomes one Award. On failure, each loseReward pool is split and
 * each part converted: a negative resource part has its amount made positive (-5 becomes 5), goes
 * through toAwards with the carried allies and skills, and the merged result is negated. Either
 * way, the list holds one Award per reward pool.
 */
fun Event.getEventAwards(isSuccess: Boolean): List<Award> {
    return try {
        if (isSuccess) winReward.map {
            GameCore.instance.getPoolById(it).toAward()
        } else {
            loseReward.map {
                GameCore.instance.getPoolById(it).split().map {
                    if (it.isNegativeResourcePool()) {
                        it.copy(num = listOf(abs(it.num.first())))
                            .toAwards(
                                allies = { getDefaultPoolIds() } ,
                                skills = { getExtraPoolIds() }
                            )
                            .toAward()
                            .unaryMinus()
                    } else it.toAward()
                }.toAward()
            }
        }
    } catch(e: Exception) {
        // Any failure while looking up or converting pools yields no awards, so getEventAward then
        // merges an empty list.
        emptyList()
    }
}

fun getDefaultPoolIds(): List<Ally> {
    return TeamManager.carriedAllies
}

fun getExtraPoolIds(): List<Skill> {
    // Inventory skills come first, then carried skills; a skill in both lists appears twice.
    return TeamManager.skillInventory + TeamManager.carriedSkills
}

fun Ending.getEndingAward(): Award {
    val poolId = SettingsHolder.instance.gameCore.getEndingPoolIdByAge(age)
    // -1 means there is no pool for this age, which leaves only the diamond part.
    val poolAward = if (poolId != -1) GameCore.instance.getPoolById(poolId).toAward() else Award()
    val endingAward = Award(diamond = SettingsHolder.instance.gameCore.getEndingDiamondByAge(age))
    return endingAward + poolAward
}
