/*
 * Holds one adventure's attribute values (seven numbered attributes plus age, rewards, a mercenary
 * price and follow-up event id lists), combines them with plus, minus and times, and maps
 * attribute totals to levels. Attribute codes 1 to 7 mean science, politics, military, religion,
 * commerce, art and population, and they are shared by getRoleProperty, rolePropertyName and
 * getPropertyByTarget. Every operation returns a new copy, so a caller must keep the result. Level
 * lookups and createNew read their pools and start values from GameCore.instance.
 */
package com.pelsalio.core.model.property

import com.pelsalio.core.R as AppResources
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.level.ReputationLevel
import kotlinx.serialization.Serializable

/** 冒险属性 */
@Serializable
data class AdventureProps(
    // @formatter:off
    val age: Int = 0,                       /** 岁月属性 */
    val science: Int = 0,                   /** 科技属性 */
    val politics: Int = 0,                  /** 政治属性 */
    val military: Int = 0,                  /** 军事属性 */
    val religion: Int = 0,                  /** 宗教属性 */
    val commerce: Int = 0,                  /** 商业属性 */
    val art: Int = 0,                       /** 艺术属性 */
    val population: Int = 0,                /** 人口属性 */
    // @formatter:on
    val gainExp: Int = 0,                   /** 获得经验值 */
    val gainMoney: Int = 0,                 /** 获得金钱 */
    val gainReputation: Int = 0,            /** 获得声望值 */
    val shopPriceMercenary: Int = 0,        /** 雇佣兵价格 */
    val winEventPlayIds: List<Int> = emptyList(),           /** 赢得事件后的事件ids */
    val failEventPlayIds: List<Int> = emptyList(),          /** 失败事件后的事件ids */
) {

    companion object {

        /** 按初始配置 initAdvProps 创建属性，岁月为0 */
        fun createNew(): AdventureProps {
            // initAdvProps must have at least seven entries, read by index 0 to 6 in
            // attribute-code order; age, rewards and both id lists stay at their defaults.
            val initAdvProps = GameCore.instance.initAdvProps
            return AdventureProps(
                science = initAdvProps[0],
                politics = initAdvProps[1],
                military = initAdvProps[2],
                religion = initAdvProps[3],
                commerce = initAdvProps[4],
                art = initAdvProps[5],
                population = initAdvProps[6],
            )
        }

        /**
         * Scans the pool from its end and returns the last entry, in pool order, whose expTotal is
         * at most exp. For expTotals 0, 100, 300 and exp 150, that is the 100 entry. If none
         * matches, a negative exp gets the first entry and any other exp the last. An empty pool
         * throws.
         */
        fun getPopulationLevelData(exp: Int): ReputationLevel {
            return GameCore.instance.populationLevelPool.reversed().firstOrNull { it.expTotal <= exp } ?: if(exp < 0) GameCore.instance.populationLevelPool.first() else GameCore.instance.populationLevelPool.last()
        }

        fun getReputationLevel(exp: Int): Int {
            // Same scan as getPopulationLevelData on the reputation pool, but returns only the
            // level number and falls back to the last entry even for negative exp.
            return GameCore.instance.reputationLevelPool.reversed().firstOrNull { it.expTotal <= exp }?.level ?: GameCore.instance.reputationLevelPool.last().level
        }

        fun getReputationLevelData(exp: Int): ReputationLevel {
            return GameCore.instance.reputationLevelPool.reversed().firstOrNull { it.expTotal <= exp } ?: GameCore.instance.reputationLevelPool.last()
        }

        /** 根据属性类型和数值产出只含该属性的属性值 */
        fun getRoleProperty(type: Int, value: Int): AdventureProps {
            // Builds a value where only the coded attribute is set, for example type 3 with value
            // 5 gives military 5. An unknown code yields all zeros instead of failing.
            return when (type) {
                1 -> AdventureProps(science = value)
                2 -> AdventureProps(politics = value)
                3 -> AdventureProps(military = value)
                4 -> AdventureProps(religion = value)
                5 -> AdventureProps(commerce = value)
                6 -> AdventureProps(art = value)
                7 -> AdventureProps(population = value)
                else -> AdventureProps()
            }
        }

        fun rolePropertyName(type: Int): String {
            // Unlike getRoleProperty, an unknown code throws IllegalStateException here.
            return when (type) {
                1 -> AppWrapper.getString(AppResources.string.prop1)
                2 -> AppWrapper.getString(AppResources.string.prop2)
                3 -> AppWrapper.getString(AppResources.string.prop3)
                4 -> AppWrapper.getString(AppResources.string.prop4)
                5 -> AppWrapper.getString(AppResources.string.prop5)
                6 -> AppWrapper.getString(AppResources.string.prop6)
                7 -> AppWrapper.getString(AppResources.string.populations)
                else -> error("无效属性")
            }
        }

    }

    /** 按effectReference取对应属性 */
    fun getPropertyByTarget(target: Int): Int {
        // Reads the attribute for a code; any code outside 1 to 7 throws.
        return when (target) {
            1 -> science // 科技
            2 -> politics
            3 -> military
            4 -> religion
            5 -> commerce
            6 -> art
            7 -> population   // 人口
            else -> error("无效effectReference")
        }
    }

    /**
     * Data class equality compares every field, lists included, so any nonzero number or non-empty
     * id list makes this true.
     */
    fun isNotEmpty(): Boolean = this != EMPTY_ADV_PROPS

    /**
     * True when any of the seven attributes or age is below zero; the reward fields and price are
     * not checked.
     */
    fun isPunish(): Boolean {
        if (science < 0) return true
        if (politics < 0) return true
        if (military < 0) return true
        if (religion < 0) return true
        if (commerce < 0) return true
        if (age < 0) return true
        if (art < 0) return true
        if (population < 0) return true
        return false
    }

    /**
     * Numbers are subtracted field by field with Int wraparound on overflow. The id lists use set
     * difference, so every copy of an id found in the other list is removed, for example 1, 2, 2,
     * 3 minus 2 gives 1, 3.
     */
    operator fun minus(diffProperty: AdventureProps): AdventureProps =
        copy(
            age = age - diffProperty.age,
            science = science - diffProperty.science,
            politics = politics - diffProperty.politics,
            military = military - diffProperty.military,
            religion = religion - diffProperty.religion,
            commerce = commerce - diffProperty.commerce,
            art = art - diffProperty.art,
            population = population - diffProperty.population,
            gainExp = gainExp - diffProperty.gainExp,
            gainMoney = gainMoney - diffProperty.gainMoney,
            gainReputation = gainReputation - diffProperty.gainReputation,
            shopPriceMercenary = shopPriceMercenary - diffProperty.shopPriceMercenary,
            winEventPlayIds = winEventPlayIds - diffProperty.winEventPlayIds.toSet(),
            failEventPlayIds = failEventPlayIds - diffProperty.failEventPlayIds.toSet(),
        )

    /**
     * True only when each of the seven attributes is at least the other's; age, rewards and price
     * are ignored. Equal values count as passing.
     */
    fun perBiggerI(property: AdventureProps): Boolean {
        if (science >= property.science && politics >= property.politics && military >= property.military && religion >= property.religion && commerce >= property.commerce && art >= property.art && population >= property.population) {
            return true
        } else return false
    }

    /**
     * Id lists are concatenated with duplicates kept and order preserved, this value's ids first.
     */
    operator fun plus(diffProperty: AdventureProps): AdventureProps =
        copy(
            age = age + diffProperty.age,
            science = science + diffProperty.science,
            politics = politics + diffProperty.politics,
            military = military + diffProperty.military,
            religion = religion + diffProperty.religion,
            commerce = commerce + diffProperty.commerce,
            art = art + diffProperty.art,
            population = population + diffProperty.population,
            gainExp = gainExp + diffProperty.gainExp,
            gainMoney = gainMoney + diffProperty.gainMoney,
            gainReputation = gainReputation + diffProperty.gainReputation,
            shopPriceMercenary = shopPriceMercenary + diffProperty.shopPriceMercenary,
            winEventPlayIds = winEventPlayIds + diffProperty.winEventPlayIds,
            failEventPlayIds = failEventPlayIds + diffProperty.failEventPlayIds,
        )

    /**
     * Scales only the seven attributes; age, rewards, price and id lists are copied unchanged, and
     * a factor of 0 zeroes the attributes.
     */
    operator fun times(factor: Int): AdventureProps =
        copy(
            science = science * factor,
            politics = politics * factor,
            military = military * factor,
            religion = religion * factor,
            commerce = commerce * factor,
            art = art * factor,
            population = population * factor
        )

    /**
     * Clamps six attributes at zero; population and age are copied as they are.
     */
    fun ensureNonNegative(): AdventureProps =
        copy(
            science = science.coerceAtLeast(0),
            politics = politics.coerceAtLeast(0),
            military = military.coerceAtLeast(0),
            religion = religion.coerceAtLeast(0),
            commerce = commerce.coerceAtLeast(0),
            art = art.coerceAtLeast(0),
        )

    /**
     * Raises population to at least 1, for example 0 or -3 becomes 1.
     */
    fun ensureStartPopulation(): AdventureProps =
        copy(
            population = population.coerceAtLeast(1)
        )

    /**
     * Same scan as getPopulationLevelData using population, but a population below every expTotal
     * falls back to the last entry, negative values included.
     */
    fun getPopulationLevel(): ReputationLevel {
        return GameCore.instance.populationLevelPool.reversed().firstOrNull { it.expTotal <= population } ?: GameCore.instance.populationLevelPool.last()
    }

}

/** 全部为 0 的冒险属性 */
val EMPTY_ADV_PROPS = AdventureProps()
