package com.pelsalio.core.config

import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.DayReward
import com.pelsalio.core.model.DrawItem
import com.pelsalio.core.model.DrawType
import com.pelsalio.core.model.Guide
import com.pelsalio.core.model.Lucky
import com.pelsalio.core.model.MelmeZoActivity
import com.pelsalio.core.model.Pvp
import com.pelsalio.core.model.Sign
import com.pelsalio.core.model.Tower
import com.pelsalio.core.model.TurnTable
import com.pelsalio.core.model.Vip
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.badge.Badge
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.common.Common
import com.pelsalio.core.model.dialog.Dialog
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.level.ReputationLevel
import com.pelsalio.core.model.pool.Pool
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.sell.Gift
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.skill.Scroll
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.story.Story
import com.pelsalio.core.model.talent.Talent
import com.pelsalio.core.model.task.GameTask
import com.pelsalio.core.model.tcg.TcgAward
import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.model.tcg.TcgCardType
import com.pelsalio.core.model.unlock.Unlock
import java.util.concurrent.ConcurrentHashMap

// GameConfigManager负责加载和管理所有游戏配置数据
class GameConfigManager : ConfigHolder {
    /**
     * Keyed by config file name. A whole table is replaced on each set, and the getters below read
     * the map on every call, so they always see the latest table.
     */
    private val configLoaders = ConcurrentHashMap<String, List<Any>>()

    override fun getPoolByKeyAny(key: String): List<Any> {
        return configLoaders[key]!!
    }

    override fun setGameConfig(key: String, pool: List<Any>) {
        configLoaders[key] = pool
    }

    private val normalSkillPool: List<Skill>
        get() = getPoolByKey<Skill>("skill.txt")

    private val adventureSkillPool: List<Skill>
        get() = getPoolByKey<Skill>("adventure_skill.txt")

    private val specialSkillPool: List<Skill>
        get() = getPoolByKey<Skill>("special_skill.txt")

    private val haloSkillPool: List<Skill>
        get() = getPoolByKey<Skill>("halo_skill.txt")

    private val heroSkillPool: List<Skill>
        get() = getPoolByKey<Skill>("hero_skill.txt")

    private val talentSkillPool: List<Skill>
        get() = getPoolByKey<Skill>("talent_skill.txt")

    // 所有技能表合并后的结果，首次访问时生成
    private val skillsPool: List<Skill> by lazy {
        val list = ArrayList<Skill>()
        // The order of these calls matters: getSkillById returns the first match, so if an id
        // appears in two tables, the earlier table here wins.
        list.addAll(normalSkillPool)
        list.addAll(adventureSkillPool)
        list.addAll(specialSkillPool)
        list.addAll(haloSkillPool)
        list.addAll(heroSkillPool)
        list.addAll(talentSkillPool)
        list
    }

    override val skillPool: List<Skill>
        get() = skillsPool

    override val scrollPool: List<Scroll>
        get() = getPoolByKey<Scroll>("scroll.txt")

    override val turnTablePool: List<TurnTable>
        get() = getPoolByKey<TurnTable>("turntable.txt")

    override val dayRewardPool: List<DayReward>
        get() = getPoolByKey<DayReward>("dayreward.txt")

    override val signPool: List<Sign>
        get() = getPoolByKey<Sign>("sign.txt")

    override val lorviDorPool: List<LorviDor>
        get() = getPoolByKey<LorviDor>("warpass.txt")

    override val lorviDor2Pool: List<LorviDor>
        get() = getPoolByKey<LorviDor>("warpass2.txt")

    override val lorviDor3Pool: List<LorviDor>
        get() = getPoolByKey<LorviDor>("minibattlepass.txt")

    override val vipPool: List<Vip>
        get() = getPoolByKey<Vip>("vip.txt")

    override val talentPool: List<Talent>
        get() = getPoolByKey<Talent>("talent.txt")

    override val giftPool: List<Gift>
        get() = getPoolByKey<Gift>("gift.txt")

    override val pvpPool: List<Pvp>
        get() = getPoolByKey<Pvp>("pvp.txt")

    override val towerPool: List<Tower>
        get() = getPoolByKey<Tower>("tower.txt")

    override val sellPool: List<Sell>
        get() = getPoolByKey<Sell>("sell.txt")

    override val buffPool: List<Buff>
        get() = getPoolByKey<Buff>("buff.txt")

    override val combinedBuffPool: List<Buff>
        get() = getPoolByKey<Buff>("combinedbuff.txt")

    override val luckyPool: List<Lucky>
        get() = getPoolByKey<Lucky>("lucky.txt")

    override val racePool: List<Race>
        get() = getPoolByKey<Race>("race.txt")

    override val poolPool: List<Pool>
        get() = getPoolByKey<Pool>("pool.txt")

    override val reputationLevelPool: List<ReputationLevel>
        get() = getPoolByKey<ReputationLevel>("reputation_level.txt")

    override val populationLevelPool: List<ReputationLevel>
        get() = getPoolByKey<ReputationLevel>("population_level.txt")

    override val dialogPool: List<Dialog>
        get() = getPoolByKey<Dialog>("dialog.txt")

    override val heroPool: List<Scroll>
        get() = getPoolByKey<Scroll>("hero.txt")

    override val allyPool: List<Ally>
        get() = getPoolByKey<Ally>("ally.txt")

    override val unlockPool: List<Unlock>
        get() = getPoolByKey<Unlock>("unlock.txt")

    override val guidePool: List<Guide>
        get() = getPoolByKey<Guide>("guide.txt")

    override val eventPool: List<Event>
        get() = getPoolByKey<Event>("event.txt")

    override val gameTaskPool: List<GameTask>
        get() = getPoolByKey<GameTask>("task.txt")

    override val storyPool: List<Story>
        get() = getPoolByKey<Story>("story.txt")

    override val badgePool: List<Badge>
        get() = getPoolByKey<Badge>("badge.txt")

    override val drawPool: List<DrawItem>
        get() = getPoolByKey<DrawItem>("draw.txt")

    override val drawTypePool: List<DrawType>
        get() = getPoolByKey<DrawType>("drawType.txt")

    override val melmeZoActivityPool: List<MelmeZoActivity>
        get() = emptyList()

    override val tcgCardPool: List<TcgCard>
        get() = getPoolByKey<TcgCard>("tcg_card.txt")

    override val tcgCardTypePool: List<TcgCardType>
        get() = getPoolByKey<TcgCardType>("tcg_card_type.txt")

    override val tcgAwardPool: List<TcgAward>
        get() = getPoolByKey<TcgAward>("tcg_award.txt")

    /**
     * Looks the row up by its id field, not by its position. If the id is missing, first() throws
     * NoSuchElementException.
     */
    private fun getValueById(eventId: Int): String {
        return getPoolByKey<Common>("common.txt").first { it.id == eventId }.num
    }

    /**
     * Values are comma separated with no spaces. Any blank or non-numeric item throws
     * NumberFormatException.
     */
    override val luckyWeights: List<Int>
        get() = getValueById(2001).split(",").map { it.toInt() }

    override val luckyOutputs: List<Int>
        get() = getValueById(2002).split(",").map { it.toInt() }

    override val drawEnsurePool: Int
        get() = getValueById(2004).toInt()

    override val cheapLotteryCosts: List<Int>
        get() = getValueById(2101).split(",").map { it.toInt() }

    override val expensiveLotteryCosts: List<Int>
        get() = getValueById(2102).split(",").map { it.toInt() }

    override val holidayLotteryCosts: List<Int>
        get() = getValueById(2103).split(",").map { it.toInt() }

    private fun <T> getPoolByKey(key: String): List<T> {
        // The cast is unchecked. A list stored under the wrong key only fails with
        // ClassCastException when an element is used, not here. A key that was never set fails
        // with NullPointerException.
        @Suppress("UNCHECKED_CAST")
        return configLoaders[key]!! as List<T>
    }

    override fun getEndingPoolIdByAge(age: Int): Int {
        // Uses a position in common.txt rather than an id, so these getters depend on the row
        // order of that file.
        val endingsPool = getPoolByKey<Common>("common.txt")[14].num.split(",").map { it.toInt() }
        // Each 30 years of age moves one slot. Ages 0 to 29 give -1 (no ending). Ages 30 to 59 use
        // the first entry, 60 to 89 the second, and any age past the end uses the last entry. If
        // the row is empty and the age is 30 or more, last() throws.
        val idx = age / 30 - 1
        return when {
            idx < 0 -> -1
            idx >= endingsPool.size -> endingsPool.last()
            else -> endingsPool[idx]
        }
    }

    override fun getEndingDiamondByAge(age: Int): Int {
        val endingsDiamond = getPoolByKey<Common>("common.txt")[7].num.split(",").map { it.toInt() }
        // Ages 0 to 29 give 0 diamonds. Age 45 gives idx 1, which is the first entry. The size
        // check runs before the zero check, so an empty row throws even for ages under 30.
        val idx = age / 30
        return when {
            idx >= endingsDiamond.size -> endingsDiamond.last()
            idx <= 0 -> 0
            else -> endingsDiamond[idx - 1]
        }
    }

    /**
     * Position 0 of common.txt. Reordering the file's rows changes what this and the other indexed
     * getters return.
     */
    override val firstAllyIds: List<Int>
        get() = getPoolByKey<Common>("common.txt")[0].num.split(",").map { it.toInt() }

    /**
     * Looked up by id 23 rather than by position, so this one does not depend on row order.
     */
    override val firstChargeAllyId: Int
        get() = getPoolByKey<Common>("common.txt").first { it.id == 23 }.num.toInt()

    // common.txt 中 id 17 到 22 的六个地址
    override val getKeyUrls: List<String>
        get() = List(6) { index ->
            getPoolByKey<Common>("common.txt").first { it.id == index + 17 }.num
        }

    override val initSkillSlot: Int
        get() = 6

    override val initAllySlot: Int
        get() = 6

    override val firstSkillIds: List<Int>
        get() = getPoolByKey<Common>("common.txt")[1].num.split(",").map { it.toInt() }

    override val newQuestCount: Int
        get() = getPoolByKey<Common>("common.txt")[12].num.toInt()

    override val challengeQuestNum: Int
        get() = 9

    override val dailyQuestCount: Int
        get() = getPoolByKey<Common>("common.txt")[2].num.toInt()

    override val warPassQuestCount: Int
        get() = getPoolByKey<Common>("common.txt")[11].num.toInt()

    override val freeShopItemNum: Int
        get() = 9

    override val allyShopItemNum: Int
        get() = 3

    override val equipShopItemNum: Int
        get() = 3

    override val skillShopItemNum: Int
        get() = 3

    override val skinShopItemNum: Int
        get() = 3

    override val dailyShopRefreshCount: Int
        get() = getPoolByKey<Common>("common.txt")[3].num.toInt()

    override val limitedChestRefreshGapInHour: Int
        get() = 3

    override val refreshShopCost: Int
        get() = getPoolByKey<Common>("common.txt")[4].num.toInt()

    override val orangeDamage: Int
        get() = 0

    override val purpleDamage: Int
        get() = 0

    override val blueDamage: Int
        get() = 0

    override val doubleGuajiTime: Int
        get() = 4

    override val shareKeys: Int
        get() = getPoolByKey<Common>("common.txt")[13].num.toInt()

    override val famousDiamond: Int
        get() = getPoolByKey<Common>("common.txt")[6].num.toInt()

    override val keyToDiamondRate: Int
        get() = getPoolByKey<Common>("common.txt")[5].num.toInt()

    override val initResources: List<Int>
        get() = getPoolByKey<Common>("common.txt")[9].num.split(",").map { it.toInt() }

    override val initExtraResources: List<Int>
        get() = getPoolByKey<Common>("common.txt")[10].num.split(",").map { it.toInt() }

    override val vipRaceCard: Int
        get() = 40855

    /**
     * The hero, skill and ally coupon rates all read the same row, id 90, so they always return
     * the same value.
     */
    override val heroCouponRate: Int
        get() = getValueById(90).toInt()

    override val skillCouponRate: Int
        get() = getValueById(90).toInt()

    override val allyCouponRate: Int
        get() = getValueById(90).toInt()

    override val initAdvProps: List<Int>
        get() = getPoolByKey<Common>("common.txt")[8].num.split(",").map { it.toInt() }

    override val initProperty: Property
        get() = Property()

    override val constA: Double
        get() = 5.0

    override val constB: Double
        get() = 5.0

    /**
     * This and the other getById lookups scan the whole list and return the first match. A missing
     * id throws IllegalStateException with the type and the key in the message.
     */
    override fun getPoolById(key: Int): Pool {
        val temp = poolPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${Pool::class.java} ${listOf(key)}")
        }
    }

    override fun getHeroById(key: Int): Scroll {
        val temp = heroPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${Scroll::class.java} ${listOf(key)}")
        }
    }

    override fun getScrollById(key: Int): Scroll {
        val temp = scrollPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${Scroll::class.java} ${listOf(key)}")
        }
    }

    override fun getAllyById(key: Int): Ally {
        val temp = allyPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${Ally::class.java} ${listOf(key)}")
        }
    }

    override fun getRaceById(key: Int): Race {
        val temp = racePool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${Race::class.java} ${listOf(key)}")
        }
    }

    override fun getUnlockById(key: Int): Unlock {
        val temp = unlockPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${Unlock::class.java} ${listOf(key)}")
        }
    }

    override fun getGameTaskById(key: Int): GameTask {
        val temp = gameTaskPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${GameTask::class.java} ${listOf(key)}")
        }
    }

    override fun getSellSkillCountByStage(stage: Int): Int {
        return 0
    }

    override fun getSkillById(key: Int): Skill {
        val temp = skillPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${Skill::class.java} ${listOf(key)}")
        }
    }

    override fun getTalentById(key: Int): Talent {
        val temp = talentPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${Talent::class.java} ${listOf(key)}")
        }
    }

    /**
     * Unlike the other lookups, a missing gift gives null instead of throwing, so callers must
     * handle null.
     */
    override fun getGiftById(tempInt: Int): Gift? {
        val temp = giftPool.firstOrNull { it.id == tempInt }
        return temp
    }

    override fun getBuffById(tempInt: Int): Buff {
        val temp = buffPool.firstOrNull { it.id == tempInt }
        return temp ?: run {
            error("configItemNotFoundException ${Buff::class.java} ${listOf(tempInt)}")
        }
    }

    override fun getTowerAwardKey(floor: Int): Int {
        // Floors 1 to 500 use the first value of row 86, 501 to 1000 the second, and anything
        // above the third. Floors 0 and below also use the first. Row 86 must hold at least three
        // values.
        val key = if (floor <= 500) {
            0
        } else if (floor <= 1000) {
            1
        } else {
            2
        }
        return getValueById(86).split(",").map { it.toInt() }[key]
    }

    override fun getTcgCardById(key: Int): TcgCard {
        val temp = tcgCardPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${TcgCard::class.java} ${listOf(key)}")
        }
    }

}
