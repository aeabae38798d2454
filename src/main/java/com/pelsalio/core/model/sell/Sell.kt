/*
 * Describes a shop entry whose serialized form keeps only id, storage, num and opened under the
 * short keys i, z, p and k. Every other field is @Transient and falls back to its default when
 * decoded. Predicates classify the entry by its priceType or type code. isTriggerGift checks
 * whether GameCore's gift pool holds an entry with the same id.
 */
package com.pelsalio.core.model.sell

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ConfigData
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Since transient fields take defaults, decoding {"i":5,"z":2} gives type 0 and priceType 0, so
 * every type and price predicate returns false.
 */
@Serializable
data class Sell(
    @SerialName("i")
    override val id: Int,
    @Transient
    val name: String = "",
    @Transient
    val type: Int = 0,
    //商品细分类
    @Transient
    val regularType: Int = 0,
    @Transient
    val desc2: String = "",
    //货币种类
    @Transient
    val priceType: Int = 0,
    @Transient
    val price: Int = 0,
    @Transient
    val priceDollar: Double = 0.0,
    @SerialName("z")
    val storage: Int = 0,
    @Transient
    val storageType: Int = 0,
    @Transient
    val itemId: Int = 0,
    @SerialName("p")
    val num: Int = 0,
    @Transient
    val pic: String = "",
    @Transient
    val condition: List<Int> = emptyList(),
    @Transient
    val order: Int = 0,
    @Transient
    val desc: String = "",
    @Transient
    val unlock: Int = 0,
    @Transient
    val showCondition: Int = 0,
    @Transient
    val googleItemId: String = "0",
    @Transient
    val title: String = "",
    @Transient
    val itemId2: Int = 0,
    @SerialName("k")
    val opened: Boolean = false
) : ConfigData {


    /**
     * Each price predicate tests one priceType value, so at most one of them is true.
     */
    fun isAd() = priceType == 3

    fun isAifadian() = priceType == 5

    fun isDiamondMoney() = priceType == 1
    fun isKeyMoney() = priceType == 2

    fun isPvpMoney() = priceType == 4

    /// 是否是七天礼包
    fun isSevenDay() = type == 21

    /// 是否是节日礼包
    fun isHoliday() = type == 22

    /// 是否是经验礼包
    fun isExpGift() = type == 23

    /// 是否是爬塔礼包
    fun isTower() = type == 24

    /// 是否是抽奖礼包
    fun isLotteryGift() = type == 30

    /// 是否是月卡礼包
    fun isMonthCard() = type == 31

    /// 是否是每月抽奖礼包
    fun isMelmeZoGift() = type == 32


    fun isGoogle() = type == 101

    fun isTaptap() = type == 102

    //是否免费的礼包
    fun isFreeGift() = type == 1

    /**
     * 是否触发了礼包
     */
    fun isTriggerGift(): Boolean {
        val gifts = GameCore.instance.giftPool
        if (Objects.nonNull(gifts) && gifts.isEmpty()) {
            return false
        }

        // This matches on id alone, and an empty pool gives false.
        return gifts.any { it.id == id }
    }

}
