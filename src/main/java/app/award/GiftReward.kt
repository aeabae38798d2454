/*
 * Holds a serializable reward description made of id lists and currency counts, and turns it into
 * an Award by resolving each id through the shared game core from SettingsHolder. Conversion needs
 * that singleton's gameCore to be ready, since every id is looked up there at call time. Pool ids
 * and a nonzero sell id add further Award values through Award's plus operator.
 */
package app.award

import app.battle.SettingsHolder
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes the serialized type name apart from this class's package. Every field has a
 * default, so missing keys decode to empty lists, zero counts and valid = true. In toAward, an
 * unknown ally id makes first throw. An unknown sell id, or a sellId of 0, adds an empty Award.
 * With no poolIds, reduceOrNull returns null and an empty Award is used.
 */
@Serializable
@SerialName("com.pelsalio.chuanqirensheng.model.award.AwardConvert")
data class AwardConvert(
    val code: String = "",
    val message: String = "",
    val heroes: List<Int> = listOf(),
    val allies: List<Int> = listOf(),
    val skills: List<Int> = listOf(),
    val tcgs: List<Int> = listOf(),
    val diamond: Int = 0,
    val pvpDiamond: Int = 0,
    val key: Int = 0,
    val realMoney: Int = 0,
    val warPass: Int = 0,
    val electric: Int = 0,
    val unlockList: List<Int> = emptyList(),
    val poolIds: List<Int> = emptyList(),
    val sellId: Int = 0,
    val valid: Boolean = true,
) {
    // Direct rewards, plus the summed pool draws, plus the referenced sell item's award.
    fun toAward() = Award(
        message = message,
        skills = skills.map { SettingsHolder.getInstance().gameCore.getSkillById(it) },
        heroes = heroes.map { SettingsHolder.getInstance().gameCore.getSkillById(it) },
        allies = allies.map { ally -> SettingsHolder.getInstance().gameCore.allyPool.first { it.id == ally } },
        tcgs = tcgs.map { SettingsHolder.getInstance().gameCore.getTcgCardById(it) },
        diamond = diamond,
        key = key,
        pvpDiamond = pvpDiamond,
        electric = electric,
        realMoney = realMoney,
        unlockList = unlockList,
        sellId = sellId,
        valid = valid,
    ) + (poolIds.map { SettingsHolder.getInstance().gameCore.getPoolById(it).toAward() }
        .reduceOrNull { a, b -> a + b } ?: Award()) +
        (if (sellId != 0) SettingsHolder.getInstance().gameCore.sellPool.firstOrNull { it.id == sellId }?.toAward()
            ?: Award() else Award())
}
