/*
 * Holds parsed config tables keyed by their file name in a concurrent map and serves typed views
 * of them through the ConfigHolder overrides. Loader code puts each table in with setGameConfig,
 * and the table getters then read the map with a non-null assertion, so a table must be set before
 * its getter runs or a NullPointerException follows. Scalar settings are read from common.txt
 * rows, either by list position or by matching a Common id. The by-id lookups scan a pool linearly
 * and throw when nothing matches, except getGiftById, which returns null.
 */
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
     * Maps a file name to its parsed rows; ConcurrentHashMap lets one thread replace a table while
     * others read, and it rejects null keys and values.
     */
    private val configLoaders = ConcurrentHashMap<String, List<Any>>()

    /**
     * Untyped access to a stored table; a key that was never set ends in a NullPointerException
     * rather than an empty list.
     */
    override fun getPoolByKeyAny(key: String): List<Any> {
        return configLoaders[key]!!
    }

    /**
     * Replaces any table already stored under the key, so later getters see the new list.
     */
    override fun setGameConfig(key: String, pool: List<Any>) {
        configLoaders[key] = pool
    }

    /**
     * Each skill table is looked up in the map on every access rather than cached, so a table
     * replaced through setGameConfig is picked up on the next call.
     */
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

    // 所有技能表合并后的结果，每次访问时重新生成
    private val skillsPool: List<Skill>
        get() {
        // The order of these calls decides which row wins when two tables share an id, because
        // getSkillById returns the first match: normal skills beat adventure skills, and so on
        // down to talent skills. All six tables must be loaded, even to find an id that sits in
        // the first one.
        val list = ArrayList<Skill>()
        list.addAll(normalSkillPool)
        list.addAll(adventureSkillPool)
        list.addAll(specialSkillPool)
        list.addAll(haloSkillPool)
        list.addAll(heroSkillPool)
        list.addAll(talentSkillPool)
        return list
    }

    /**
     * Returns a freshly built merged list on every call, so callers that loop over it pay for six
     * copies each time.
     */
    override fun getSkillPool(): List<Skill> =
        skillsPool

    override fun getScrollPool(): List<Scroll> =
        getPoolByKey<Scroll>("scroll.txt")

    override fun getTurnTablePool(): List<TurnTable> =
        getPoolByKey<TurnTable>("turntable.txt")

    override fun getDayRewardPool(): List<DayReward> =
        getPoolByKey<DayReward>("dayreward.txt")

    override fun getSignPool(): List<Sign> =
        getPoolByKey<Sign>("sign.txt")

    override fun getLorviDorPool(): List<LorviDor> =
        getPoolByKey<LorviDor>("warpass.txt")

    override fun getLorviDor2Pool(): List<LorviDor> =
        getPoolByKey<LorviDor>("warpass2.txt")

    override fun getLorviDor3Pool(): List<LorviDor> =
        getPoolByKey<LorviDor>("minibattlepass.txt")

    override fun getVipPool(): List<Vip> =
        getPoolByKey<Vip>("vip.txt")

    override fun getTalentPool(): List<Talent> =
        getPoolByKey<Talent>("talent.txt")

    override fun getGiftPool(): List<Gift> =
        getPoolByKey<Gift>("gift.txt")

    override fun getPvpPool(): List<Pvp> =
        getPoolByKey<Pvp>("pvp.txt")

    override fun getTowerPool(): List<Tower> =
        getPoolByKey<Tower>("tower.txt")

    override fun getSellPool(): List<Sell> =
        getPoolByKey<Sell>("sell.txt")

    override fun getBuffPool(): List<Buff> =
        getPoolByKey<Buff>("buff.txt")

    override fun getCombinedBuffPool(): List<Buff> =
        getPoolByKey<Buff>("combinedbuff.txt")

    override fun getLuckyPool(): List<Lucky> =
        getPoolByKey<Lucky>("lucky.txt")

    override fun getRacePool(): List<Race> =
        getPoolByKey<Race>("race.txt")

    override fun getPoolPool(): List<Pool> =
        getPoolByKey<Pool>("pool.txt")

    override fun getReputationLevelPool(): List<ReputationLevel> =
        getPoolByKey<ReputationLevel>("reputation_level.txt")

    override fun getPopulationLevelPool(): List<ReputationLevel> =
        getPoolByKey<ReputationLevel>("population_level.txt")

    override fun getDialogPool(): List<Dialog> =
        getPoolByKey<Dialog>("dialog.txt")

    /**
     * Hero rows are read from hero.txt but typed as Scroll, the same model as getScrollPool.
     */
    override fun getHeroPool(): List<Scroll> =
        getPoolByKey<Scroll>("hero.txt")

    override fun getAllyPool(): List<Ally> =
        getPoolByKey<Ally>("ally.txt")

    override fun getUnlockPool(): List<Unlock> =
        getPoolByKey<Unlock>("unlock.txt")

    override fun getGuidePool(): List<Guide> =
        getPoolByKey<Guide>("guide.txt")

    override fun getEventPool(): List<Event> =
        getPoolByKey<Event>("event.txt")

    override fun getGameTaskPool(): List<GameTask> =
        getPoolByKey<GameTask>("task.txt")

    override fun getStoryPool(): List<Story> =
        getPoolByKey<Story>("story.txt")

    override fun getBadgePool(): List<Badge> =
        getPoolByKey<Badge>("badge.txt")

    override fun getDrawPool(): List<DrawItem> =
        getPoolByKey<DrawItem>("draw.txt")

    override fun getDrawTypePool(): List<DrawType> =
        getPoolByKey<DrawType>("drawType.txt")

    /**
     * Returns an empty list without reading the map, so no table has to be loaded for this getter.
     */
    override fun getMelmeZoActivityPool(): List<MelmeZoActivity> =
        emptyList()

    override fun getTcgCardPool(): List<TcgCard> =
        getPoolByKey<TcgCard>("tcg_card.txt")

    override fun getTcgCardTypePool(): List<TcgCardType> =
        getPoolByKey<TcgCardType>("tcg_card_type.txt")

    override fun getTcgAwardPool(): List<TcgAward> =
        getPoolByKey<TcgAward>("tcg_award.txt")

    /**
     * Takes the first common.txt row whose id equals the argument and returns its raw num string.
     * A missing id throws NoSuchElementException.
     */
    private fun getValueById(eventId: Int): String {
        return getPoolByKey<Common>("common.txt").first { it.id == eventId }.num
    }

    /**
     * num is read as comma-separated integers, so "3,5,10" gives [3, 5, 10]. Spaces or an empty
     * entry make toInt throw NumberFormatException.
     */
    override fun getLuckyWeights(): List<Int> =
        getValueById(2001).split(",").map { it.toInt() }

    override fun getLuckyOutputs(): List<Int> =
        getValueById(2002).split(",").map { it.toInt() }

    /**
     * This setting is a single integer, so num must hold exactly one number.
     */
    override fun getDrawEnsurePool(): Int =
        getValueById(2004).toInt()

    override fun getCheapLotteryCosts(): List<Int> =
        getValueById(2101).split(",").map { it.toInt() }

    override fun getExpensiveLotteryCosts(): List<Int> =
        getValueById(2102).split(",").map { it.toInt() }

    override fun getHolidayLotteryCosts(): List<Int> =
        getValueById(2103).split(",").map { it.toInt() }

    /**
     * The cast is unchecked and the element type is erased at runtime, so a list stored with the
     * wrong element type only fails with ClassCastException where an element is used.
     */
    private fun <T> getPoolByKey(key: String): List<T> {
        @Suppress("UNCHECKED_CAST")
        return configLoaders[key]!! as List<T>
    }

    /**
     * Row 14 by list position, not by id. The index is age / 30 - 1 with integer division. For a
     * list "a,b,c": age 29 gives -1 and returns -1; ages 30 to 59 give index 0 and return a; age
     * 75 gives b; age 120 gives index 3, which is past the end, so the last entry c is used.
     */
    override fun getEndingPoolIdByAge(age: Int): Int {
        val endingsPool = getPoolByKey<Common>("common.txt")[14].num.split(",").map { it.toInt() }
        val idx = age / 30 - 1
        return when {
            idx < 0 -> -1
            idx >= endingsPool.size -> endingsPool.last()
            else -> endingsPool[idx]
        }
    }

    /**
     * Row 7 by position. Here the index is age / 30 and the size check comes first. With "a,b,c":
     * age 29 gives 0 and returns 0; age 45 gives 1 and returns a; age 90 or above returns c.
     * Unlike the ending pool, ages under 30 return 0, not -1.
     */
    override fun getEndingDiamondByAge(age: Int): Int {
        val endingsDiamond = getPoolByKey<Common>("common.txt")[7].num.split(",").map { it.toInt() }
        val idx = age / 30
        return when {
            idx >= endingsDiamond.size -> endingsDiamond.last()
            idx <= 0 -> 0
            else -> endingsDiamond[idx - 1]
        }
    }

    /**
     * Row 0 by list position, so reordering common.txt changes the result even when the ids stay
     * the same.
     */
    override fun getFirstAllyIds(): List<Int> =
        getPoolByKey<Common>("common.txt")[0].num.split(",").map { it.toInt() }

    /**
     * Looked up by id 23, not by position, so this one is unaffected by row order.
     */
    override fun getFirstChargeAllyId(): Int =
        getPoolByKey<Common>("common.txt").first { it.id == 23 }.num.toInt()

    // common.txt 中 id 17 到 22 的六个地址
    override fun getGetKeyUrls(): List<String> =
        List(6) { index ->
            getPoolByKey<Common>("common.txt").first { it.id == index + 17 }.num
        }

    /**
     * Fixed in code and not read from any table; the same holds for the other constant getters
     * below.
     */
    override fun getInitSkillSlot(): Int =
        6

    override fun getInitAllySlot(): Int =
        6

    override fun getFirstSkillIds(): List<Int> =
        getPoolByKey<Common>("common.txt")[1].num.split(",").map { it.toInt() }

    /**
     * Row 12 by position, parsed as a single integer.
     */
    override fun getNewQuestCount(): Int =
        getPoolByKey<Common>("common.txt")[12].num.toInt()

    override fun getChallengeQuestNum(): Int =
        9

    override fun getDailyQuestCount(): Int =
        getPoolByKey<Common>("common.txt")[2].num.toInt()

    override fun getWarPassQuestCount(): Int =
        getPoolByKey<Common>("common.txt")[11].num.toInt()

    override fun getFreeShopItemNum(): Int =
        9

    override fun getAllyShopItemNum(): Int =
        3

    override fun getEquipShopItemNum(): Int =
        3

    override fun getSkillShopItemNum(): Int =
        3

    override fun getSkinShopItemNum(): Int =
        3

    override fun getDailyShopRefreshCount(): Int =
        getPoolByKey<Common>("common.txt")[3].num.toInt()

    override fun getLimitedChestRefreshGapInHour(): Int =
        3

    override fun getRefreshShopCost(): Int =
        getPoolByKey<Common>("common.txt")[4].num.toInt()

    /**
     * All three damage values are fixed at zero here.
     */
    override fun getOrangeDamage(): Int =
        0

    override fun getPurpleDamage(): Int =
        0

    override fun getBlueDamage(): Int =
        0

    override fun getDoubleGuajiTime(): Int =
        4

    override fun getShareKeys(): Int =
        getPoolByKey<Common>("common.txt")[13].num.toInt()

    override fun getFamousDiamond(): Int =
        getPoolByKey<Common>("common.txt")[6].num.toInt()

    override fun getKeyToDiamondRate(): Int =
        getPoolByKey<Common>("common.txt")[5].num.toInt()

    override fun getInitResources(): List<Int> =
        getPoolByKey<Common>("common.txt")[9].num.split(",").map { it.toInt() }

    override fun getInitExtraResources(): List<Int> =
        getPoolByKey<Common>("common.txt")[10].num.split(",").map { it.toInt() }

    override fun getVipRaceCard(): Int =
        40855

    /**
     * The hero, skill and ally coupon rates all read common id 90, so they always return the same
     * value.
     */
    override fun getHeroCouponRate(): Int =
        getValueById(90).toInt()

    override fun getSkillCouponRate(): Int =
        getValueById(90).toInt()

    override fun getAllyCouponRate(): Int =
        getValueById(90).toInt()

    override fun getInitAdvProps(): List<Int> =
        getPoolByKey<Common>("common.txt")[8].num.split(",").map { it.toInt() }

    /**
     * Builds a new default Property on each call, so callers can change the result without
     * affecting each other.
     */
    override fun getInitProperty(): Property =
        Property()

    override fun getConstA(): Double =
        5.0

    override fun getConstB(): Double =
        5.0

    /**
     * Linear scan of the pool table. A miss raises IllegalStateException whose message holds the
     * class and the key in brackets, for example "... [7]" for key 7. The other by-id lookups
     * below work the same way.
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

    /**
     * Scans the merged skill list, which is rebuilt from all six skill tables on each call, and
     * returns the first match in their merge order.
     */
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
     * Returns null for an unknown id instead of throwing, so callers must handle the missing case
     * themselves.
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

    /**
     * Floors up to 500 map to index 0, 501 to 1000 to index 1, and anything higher to index 2;
     * zero and negative floors also use index 0. With id 86 set to "10,20,30", floor 750 returns
     * 20. The setting needs at least three entries, or floors above 1000 throw
     * IndexOutOfBoundsException.
     */
    override fun getTowerAwardKey(floor: Int): Int {
        val key = if (floor <= 500) {
            0
        } else if (floor <= 1000) {
            1
        } else {
            2
        }
        return getValueById(86).split(",").map { it.toInt() }[key]
    }

    /**
     * Same linear scan and exception on a miss as the other lookups, applied to the tcg_card.txt
     * table.
     */
    override fun getTcgCardById(key: Int): TcgCard {
        val temp = tcgCardPool.firstOrNull { it.id == key }
        return temp ?: run {
            error("configItemNotFoundException ${TcgCard::class.java} ${listOf(key)}")
        }
    }

}
