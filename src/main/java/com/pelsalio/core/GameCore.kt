/*
 * Ties together the game's configuration access and battle creation. Every configuration getter
 * forwards unchanged to a GameConfigManager. createBattleField builds a BattleController from a
 * copy of the given roles and remembers it as the current battle. All BattleCallback members are
 * forwarded to the callback passed in. Constructing a GameCore stores it in the companion's
 * instance, and that instance is what EMPTY and other global access go through. So a GameCore must
 * exist before either is read, and the most recently constructed one replaces any earlier one.
 */
package com.pelsalio.core

import com.pelsalio.core.config.ConfigHolder
import com.pelsalio.core.config.GameConfigManager
import com.pelsalio.core.logic.battle.BattleCallback
import com.pelsalio.core.logic.battle.BattleController
import com.pelsalio.core.logic.battle.BattleFactory
import com.pelsalio.core.logic.battle.BattleHolder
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
import com.pelsalio.core.model.dialog.Dialog
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.level.ReputationLevel
import com.pelsalio.core.model.pool.Pool
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.role.Role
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

/**
 * Kotlin's `by callback` delegation sends each BattleCallback member to the supplied callback. The
 * default argument gives each GameCore its own GameConfigManager unless one is passed in.
 */
class GameCore(
    val callback: BattleCallback,
    private val gameConfig: GameConfigManager = GameConfigManager(),
) : ConfigHolder, BattleFactory, BattleCallback by callback {

    companion object {
        /**
         * Reading this before any GameCore has been constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: GameCore

        /**
         * The first access calls createBattleField on instance with an empty list. That call also
         * makes this empty battle the instance's current battleController. Later accesses return
         * the same cached holder.
         */
        val EMPTY by lazy { instance.createBattleField(listOf()) }
    }

    /**
     * This is null until createBattleField or setBattleController assigns it. Each
     * createBattleField call replaces the previous controller.
     */
    private var battleController: BattleController? = null

    /**
     * This starts as a fresh Role and can be reassigned from outside.
     */
    var you = Role()

    /**
     * This init block runs after the property initializers above it. Because of that, gameConfig,
     * battleController and you are already set when the object becomes globally visible through
     * instance.
     */
    init {
        instance = this
    }

    override fun createBattleField(roles: List<Role>): BattleHolder {
        // toMutableList copies the roles. Changes the caller later makes to its own list do not
        // reach the controller, and the controller can change its copy freely.
        battleController = BattleController(roles.toMutableList())
        // The controller was assigned on the previous line, so it is non-null here. It is handed
        // back only through the BattleHolder interface.
        return battleController!!
    }

    /**
     * This stores a configuration pool under a string key. That same key is what getPoolByKeyAny
     * later reads back.
     */
    override fun setGameConfig(key: String, pool: List<Any>) = gameConfig.setGameConfig(key, pool)

    /**
     * Each getter from here to the end of the overrides passes straight through to gameConfig.
     * GameCore adds no caching, validation or defaults, so results for unknown ids or unset keys
     * are decided entirely by GameConfigManager.
     */
    override fun getLorviDorPool(): List<LorviDor> = gameConfig.getLorviDorPool()
    override fun getLorviDor2Pool(): List<LorviDor> = gameConfig.getLorviDor2Pool()
    override fun getLorviDor3Pool(): List<LorviDor> = gameConfig.getLorviDor3Pool()
    override fun getGameTaskPool(): List<GameTask> = gameConfig.getGameTaskPool()
    /**
     * Like the other by-id lookups in this class except getGiftById, this is declared non-null.
     * Callers get no null to test for a missing id.
     */
    override fun getGameTaskById(id: Int): GameTask = gameConfig.getGameTaskById(id)

    override fun getDayRewardPool(): List<DayReward> = gameConfig.getDayRewardPool()
    override fun getTurnTablePool(): List<TurnTable> = gameConfig.getTurnTablePool()

    override fun getDrawPool(): List<DrawItem> = gameConfig.getDrawPool()
    override fun getDrawTypePool(): List<DrawType> = gameConfig.getDrawTypePool()

    override fun getDrawEnsurePool(): Int = gameConfig.getDrawEnsurePool()

    override fun getVipRaceCard(): Int = gameConfig.getVipRaceCard()
    override fun getVipPool(): List<Vip> = gameConfig.getVipPool()

    override fun getTcgCardPool(): List<TcgCard> = gameConfig.getTcgCardPool()
    override fun getTcgCardById(id: Int): TcgCard = gameConfig.getTcgCardById(id)
    override fun getTcgCardTypePool(): List<TcgCardType> = gameConfig.getTcgCardTypePool()
    override fun getTcgAwardPool(): List<TcgAward> = gameConfig.getTcgAwardPool()

    override fun getWarPassQuestCount(): Int = gameConfig.getWarPassQuestCount()

    override fun getShareKeys(): Int = gameConfig.getShareKeys()

    override fun getFamousDiamond(): Int = gameConfig.getFamousDiamond()

    override fun getGetKeyUrls(): List<String> = gameConfig.getGetKeyUrls()

    override fun getKeyToDiamondRate(): Int = gameConfig.getKeyToDiamondRate()

    override fun getDailyShopRefreshCount(): Int = gameConfig.getDailyShopRefreshCount()
    override fun getRefreshShopCost(): Int = gameConfig.getRefreshShopCost()
    override fun getFirstChargeAllyId(): Int = gameConfig.getFirstChargeAllyId()
    override fun getFreeShopItemNum(): Int = gameConfig.getFreeShopItemNum()
    override fun getEquipShopItemNum(): Int = gameConfig.getEquipShopItemNum()
    override fun getSkinShopItemNum(): Int = gameConfig.getSkinShopItemNum()
    override fun getSkillShopItemNum(): Int = gameConfig.getSkillShopItemNum()
    override fun getAllyShopItemNum(): Int = gameConfig.getAllyShopItemNum()
    override fun getSkillCouponRate(): Int = gameConfig.getSkillCouponRate()
    override fun getHeroCouponRate(): Int = gameConfig.getHeroCouponRate()
    override fun getAllyCouponRate(): Int = gameConfig.getAllyCouponRate()

    override fun getStoryPool(): List<Story> = gameConfig.getStoryPool()

    override fun getTowerPool(): List<Tower> = gameConfig.getTowerPool()
    /**
     * This looks up a value by stage number rather than returning a whole pool.
     */
    override fun getTowerAwardKey(stage: Int): Int = gameConfig.getTowerAwardKey(stage)


    /**
     * The two constants here are the only Double-valued settings exposed.
     */
    override fun getConstA(): Double = gameConfig.getConstA()

    override fun getConstB(): Double = gameConfig.getConstB()

    override fun getInitProperty(): Property = gameConfig.getInitProperty()

    override fun getInitResources(): List<Int> = gameConfig.getInitResources()

    override fun getDailyQuestCount(): Int = gameConfig.getDailyQuestCount()
    override fun getChallengeQuestNum(): Int = gameConfig.getChallengeQuestNum()


    override fun getNewQuestCount(): Int = gameConfig.getNewQuestCount()
    override fun getHolidayLotteryCosts(): List<Int> = gameConfig.getHolidayLotteryCosts()
    override fun getLimitedChestRefreshGapInHour(): Int = gameConfig.getLimitedChestRefreshGapInHour()

    override fun getInitAdvProps(): List<Int> = gameConfig.getInitAdvProps()
    override fun getInitExtraResources(): List<Int> = gameConfig.getInitExtraResources()
    override fun getInitAllySlot(): Int = gameConfig.getInitAllySlot()
    override fun getInitSkillSlot(): Int = gameConfig.getInitSkillSlot()

    override fun getCheapLotteryCosts(): List<Int> = gameConfig.getCheapLotteryCosts()

    override fun getExpensiveLotteryCosts(): List<Int> = gameConfig.getExpensiveLotteryCosts()
    override fun getLuckyWeights(): List<Int> = gameConfig.getLuckyWeights()

    override fun getLuckyOutputs(): List<Int> = gameConfig.getLuckyOutputs()
    override fun getLuckyPool(): List<Lucky> = gameConfig.getLuckyPool()

    override fun getFirstAllyIds(): List<Int> = gameConfig.getFirstAllyIds()

    override fun getFirstSkillIds(): List<Int> = gameConfig.getFirstSkillIds()
    override fun getBlueDamage(): Int = gameConfig.getBlueDamage()
    override fun getPurpleDamage(): Int = gameConfig.getPurpleDamage()

    override fun getOrangeDamage(): Int = gameConfig.getOrangeDamage()

    override fun getDoubleGuajiTime(): Int = gameConfig.getDoubleGuajiTime()

    /**
     * The result is untyped. Callers must cast the elements to whatever type was stored under the
     * key through setGameConfig.
     */
    override fun getPoolByKeyAny(key: String): List<Any> = gameConfig.getPoolByKeyAny(key)
    override fun getPoolById(id: Int): Pool = gameConfig.getPoolById(id)
    override fun getPoolPool(): List<Pool> = gameConfig.getPoolPool()

    override fun getReputationLevelPool(): List<ReputationLevel> = gameConfig.getReputationLevelPool()

    /**
     * Population levels reuse the ReputationLevel type, but they come from their own getter.
     */
    override fun getPopulationLevelPool(): List<ReputationLevel> = gameConfig.getPopulationLevelPool()

    override fun getMelmeZoActivityPool(): List<MelmeZoActivity> = gameConfig.getMelmeZoActivityPool()

    /**
     * The age-based lookups and getSellSkillCountByStage each take a single number and return a
     * single Int taken from the configuration.
     */
    override fun getEndingDiamondByAge(age: Int): Int = gameConfig.getEndingDiamondByAge(age)

    override fun getEndingPoolIdByAge(age: Int): Int = gameConfig.getEndingPoolIdByAge(age)

    override fun getSellSkillCountByStage(stage: Int): Int = gameConfig.getSellSkillCountByStage(stage)

    override fun getAllyById(id: Int): Ally = gameConfig.getAllyById(id)
    override fun getAllyPool(): List<Ally> = gameConfig.getAllyPool()

    override fun getBadgePool(): List<Badge> = gameConfig.getBadgePool()

    override fun getBuffById(id: Int): Buff = gameConfig.getBuffById(id)
    override fun getBuffPool(): List<Buff> = gameConfig.getBuffPool()
    override fun getCombinedBuffPool(): List<Buff> = gameConfig.getCombinedBuffPool()

    override fun getDialogPool(): List<Dialog> = gameConfig.getDialogPool()

    override fun getEventPool(): List<Event> = gameConfig.getEventPool()

    /**
     * This is the only by-id lookup here whose return type allows null, so callers must handle a
     * missing gift.
     */
    override fun getGiftById(id: Int): Gift? = gameConfig.getGiftById(id)
    override fun getGiftPool(): List<Gift> = gameConfig.getGiftPool()

    override fun getGuidePool(): List<Guide> = gameConfig.getGuidePool()

    /**
     * Heroes and scrolls share the Scroll type but are fetched through separate getters.
     */
    override fun getHeroById(id: Int): Scroll = gameConfig.getHeroById(id)
    override fun getHeroPool(): List<Scroll> = gameConfig.getHeroPool()

    override fun getPvpPool(): List<Pvp> = gameConfig.getPvpPool()

    override fun getRaceById(id: Int): Race = gameConfig.getRaceById(id)
    override fun getRacePool(): List<Race> = gameConfig.getRacePool()

    override fun getScrollById(id: Int): Scroll = gameConfig.getScrollById(id)
    override fun getScrollPool(): List<Scroll> = gameConfig.getScrollPool()

    override fun getSellPool(): List<Sell> = gameConfig.getSellPool()

    override fun getSignPool(): List<Sign> = gameConfig.getSignPool()

    override fun getSkillById(id: Int): Skill = gameConfig.getSkillById(id)
    override fun getSkillPool(): List<Skill> = gameConfig.getSkillPool()

    override fun getTalentById(id: Int): Talent = gameConfig.getTalentById(id)
    override fun getTalentPool(): List<Talent> = gameConfig.getTalentPool()

    override fun getUnlockById(id: Int): Unlock = gameConfig.getUnlockById(id)
    override fun getUnlockPool(): List<Unlock> = gameConfig.getUnlockPool()

    /**
     * This may return null when no battle has been created or the controller was cleared through
     * setBattleController.
     */
    fun getBattleController() = battleController

    /**
     * This replaces the current controller without going through createBattleField; passing null
     * clears it. It does not change the holder that EMPTY has already cached.
     */
    fun setBattleController(battleController: BattleController?) {
        this.battleController = battleController
    }
}
