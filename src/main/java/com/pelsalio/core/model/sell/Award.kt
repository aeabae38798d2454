/*
 * Describes one reward bundle: heroes, allies, skills, cards, skins and adventure properties as
 * lists, plus many counters and per-slot lists of badges, reputations and elements. Bundles are
 * combined with plus, scaled with times and turned into their reverse with unary minus, all
 * through data-class copy, so each operation returns a new Award. The lookups that decide whether
 * a reward came from a gift or a month card read the global gift and sell pools through
 * GameCore.instance.
 */
package com.pelsalio.core.model.sell

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skin.Skin
import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.util.perMultiI
import com.pelsalio.core.util.perPlusI
import kotlinx.serialization.Serializable

@Serializable
data class Award(
    val code: String = "",
    val message: String = "", // tips
    val heroes: List<Skill> = listOf(), // 获得的英雄，可同时获得多个
    val loseHeroes: List<Skill> = listOf(), // 失去的英雄，可同时获得多个
    val outHeroes: List<Skill> = listOf(), // 没可以装下的英雄，可同时获得多个
    val allies: List<Ally> = listOf(), // 获得的盟友，可同时获得多个
    val loseAllies: List<Ally> = listOf(), // 失去的盟友，可同时获得多个
    val outAllies: List<Ally> = listOf(), // 没可以装下的盟友，可同时获得多个
    val skills: List<Skill> = listOf(), // 获得的技能，可同时获得多个
    val loseSkills: List<Skill> = listOf(), // 失去的技能，可同时获得多个
    val outSkills: List<Skill> = listOf(), // 没可以装下的技能，可同时获得多个
    val tcgs: List<TcgCard> = listOf(), // 获得的卡牌，可同时获得多个
    val skins: List<Skin> = listOf(), // 获得的皮肤，可同时获得多个
    val property: AdventureProps = EMPTY_ADV_PROPS, // 获得的冒险属性
    val badges: List<Int> = EMPTY_BADGE, // 授予的勋章
    val reputations: List<Int> = EMPTY_REPUTATION, // 授予的声望
    val elements: List<Int> = EMPTY_ELEMENTS, // 获得的元素
    val extraElements: List<Int> = EMPTY_ELEMENTS, // 获得的特殊元素
    val diamond: Int = 0, // 获得的钻石
    val key: Int = 0, // 获得的key
    val adMoney: Int = 0, // 获得的广告币
    val lotteryMoney: Int = 0, // 获得的抽卡币
    val holidayMoney: Int = 0, // 获得节日币
    val pvpDiamond: Int = 0, // pvp币
    val pvpScore: Int = 0, // pvp积分
    val warPass: Int = 0,// 获得的战斗通行证经验
    val warPass2: Int = 0, // 获得的第二战斗通行证经验
    val miniLorviDorExp: Int = 0, // 获得的小通行证经验
    val realMoney: Int = 0, // 获得的真实货币钻石
    val electric: Int = 0, // 获得的电池
    val exp: Int = 0, // 获得的玩家经验
    val extraDiamond: Int = 0, // 额外的钻石
    val extraKey: Int = 0, // 额外的key
    val unlockList: List<Int> = listOf(), // 解锁的内容
    val showQuestion: Boolean = false, // 展示问卷
    val showDialog: Boolean = true, // 领取时弹出奖励框
    val sellId: Int = 0, // 对应的商品id
    val valid: Boolean = false, // 该对象是否有效
) {

    fun isEmpty(): Boolean {
        // Data-class equality compares every constructor field, with lists compared by content. An
        // award that differs from the defaults anywhere counts as non-empty, including one with
        // showDialog set to false.
        return this == Award()
    }

    // 去掉不可消耗的部分
    fun consumablePart(): Award {
        // Builds a fresh Award rather than a copy. Only badges and elements carry over; every
        // other field, including sellId and showDialog, takes its default.
        return Award(
            badges = badges,
            elements = elements,
        )
    }

    // 返回不可消耗的部分
    fun noneConsumablePart(): Award {
        // Complement of consumablePart: keeps every field but resets badges and elements to the
        // all-zero default lists.
        return copy(badges = EMPTY_BADGE, elements = EMPTY_ELEMENTS)
    }

    /**
     * 合并两个奖励：列表拼接，数值相加；code、message、adMoney、valid 保留自身的值
     */
    operator fun plus(singleAward: Award): Award {
        // Any field not listed here keeps the left operand's value, so adMoney, showDialog, code,
        // message and valid come only from this. The slot lists are combined through perPlusI. For
        // sellId, the first nonzero id wins: 0 + 7 gives 7, and 3 + 7 gives 3.
        return this.copy(
            heroes = this.heroes + singleAward.heroes,
            loseHeroes = this.loseHeroes + singleAward.loseHeroes,
            outHeroes = this.outHeroes + singleAward.outHeroes,
            allies = this.allies + singleAward.allies,
            loseAllies = this.loseAllies + singleAward.loseAllies,
            outAllies = this.outAllies + singleAward.outAllies,
            skills = this.skills + singleAward.skills,
            loseSkills = this.loseSkills + singleAward.loseSkills,
            outSkills = this.outSkills + singleAward.outSkills,
            tcgs = this.tcgs + singleAward.tcgs,
            skins = this.skins + singleAward.skins,
            property = this.property + singleAward.property,
            badges = this.badges.perPlusI(singleAward.badges),
            reputations = this.reputations.perPlusI(singleAward.reputations),
            elements = this.elements.perPlusI(singleAward.elements),
            extraElements = this.extraElements.perPlusI(singleAward.extraElements),
            diamond = this.diamond + singleAward.diamond,
            key = this.key + singleAward.key,
            pvpDiamond = this.pvpDiamond + singleAward.pvpDiamond,
            pvpScore = this.pvpScore + singleAward.pvpScore,
            realMoney = this.realMoney + singleAward.realMoney,
            electric = this.electric + singleAward.electric,
            lotteryMoney = this.lotteryMoney + singleAward.lotteryMoney,
            holidayMoney = this.holidayMoney + singleAward.holidayMoney,
            warPass = this.warPass + singleAward.warPass,
            warPass2 = this.warPass2 + singleAward.warPass2,
            miniLorviDorExp = this.miniLorviDorExp + singleAward.miniLorviDorExp,
            exp = this.exp + singleAward.exp,
            extraDiamond = this.extraDiamond + singleAward.extraDiamond,
            extraKey = this.extraKey + singleAward.extraKey,
            unlockList = this.unlockList + singleAward.unlockList,
            showQuestion = this.showQuestion || singleAward.showQuestion,
            sellId = if (this.sellId == 0) singleAward.sellId else this.sellId,
        )
    }

    operator fun times(times: Int): Award {
        // Scales only the counters and slot lists named here; for example, diamond 5 times 3 gives
        // 15. Heroes, allies, skills, cards, skins, adMoney, lotteryMoney, holidayMoney,
        // pvpDiamond, pvpScore and unlockList stay as they are.
        return this.copy(
            property = this.property * times,
            badges = badges.perMultiI(times),
            reputations = reputations.perMultiI(times),
            elements = elements.perMultiI(times),
            extraElements = extraElements.perMultiI(times),
            diamond = this.diamond * times,
            key = this.key * times,
            warPass = this.warPass * times,
            warPass2 = this.warPass2 * times,
            miniLorviDorExp = this.miniLorviDorExp * times,
            realMoney = this.realMoney * times,
            electric = this.electric * times,
            exp = this.exp * times,
            extraDiamond = this.extraDiamond * times,
            extraKey = this.extraKey * times,
        )
    }

    operator fun unaryMinus(): Award {
        // Turns gains into losses: gained heroes, allies and skills move into the lose lists and
        // replace whatever those lists held. The out lists, tcgs and skins stay untouched.
        // Counters flip sign (diamond 10 becomes -10), but exp, extraDiamond, extraKey and adMoney
        // keep their sign.
        return this.copy(
            heroes = emptyList(),
            loseHeroes = this.heroes,
            allies = emptyList(),
            loseAllies = this.allies,
            skills = emptyList(),
            loseSkills = this.skills,
            property = EMPTY_ADV_PROPS - this.property,
            badges = badges.map { -it },
            reputations = reputations.map { -it },
            elements = elements.map { -it },
            extraElements = extraElements.map { -it },
            diamond = -diamond,
            key = -key,
            lotteryMoney = -lotteryMoney,
            holidayMoney = -holidayMoney,
            pvpDiamond = -pvpDiamond,
            pvpScore = -pvpScore,
            warPass = -warPass,
            warPass2 = -warPass2,
            miniLorviDorExp = -miniLorviDorExp,
            realMoney = -realMoney,
            electric = -electric,
        )
    }

    /**
     * 判断这个奖励是不是礼包
     */
    fun isGift(): Boolean {
        // A zero sellId short-circuits to false before the gift pool is read. Otherwise the sellId
        // must match the id of some entry in giftPool.
        return sellId != 0 && GameCore.instance.giftPool.map { it.id }.contains(element = sellId)
    }

    fun isMonthCard(): Boolean {
        // Takes the first sell entry whose id equals sellId. When there is no match, the safe call
        // yields null, and comparing null with true returns false.
        return GameCore.instance.sellPool.firstOrNull { it.id == sellId }?.isMonthCard() == true
    }

}

/** 勋章槽位全为 0；槽位 0 到 10 */
val EMPTY_BADGE: List<Int> = List(11) { 0 }

/** 各种族的声望全为 0 */
val EMPTY_REPUTATION: List<Int> = List(5) { 0 }

/** 六种元素全为 0 */
val EMPTY_ELEMENTS: List<Int> = List(6) { 0 }
