/*
 * Checks the shop, talent, ally star-up, month card, gift code, story pack and ad purchase rules
 * by calling their managers on the main looper through onMain, then asserting on balances, stock
 * and flags. setDiamonds brings the diamond balance to an exact amount, so each cost can be
 * checked to end at zero. The managers and the game config are shared objects, so each test first
 * clears or sets the lists it reads.
 */
package app.shop

import analytics.EventType
import analytics.TaskManager
import android.os.Looper
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.monthcard.MonthCardManager
import app.onMain
import app.settle
import app.story.StoryManager
import com.pelsalio.core.model.sell.toAward
import request.UnlockManager
import app.reward.RewardManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talent.TalentUpgradeManager

/** The collection, talent, shop, month-card and gift-code rules, through their managers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-port-xhdpi")
class ShopRulesTest {
    private val app = RuntimeEnvironment.getApplication() as GameApp
    private val config get() = SettingsHolder.instance.gameCore

    /**
     * Adds the difference needed to reach n; for example, a balance of 30 and n of 10 call
     * addDiamond(-20).
     */
    private fun setDiamonds(n: Int) = RewardManager.addDiamond(n - RewardManager.diamond.value)

    @Test
    fun shopPurchaseTakesThePriceAndOneOfStockOnlyWhenAffordable() {
        app.timeState.value = System.currentTimeMillis()
        val sell = config.sellPool.first { it.isKeyMoney() && it.price > 0 && it.type == 1 }.copy(storage = 2)
        ShopManager.shopSells.clear()
        ShopManager.shopSells.add(sell)
        setDiamonds(0)
        // Keys end one short of the price (a price of 10 leaves 9), so the first purchase must
        // change neither the stock nor the keys.
        RewardManager.addKeys(sell.price - 1 - RewardManager.keys.value)
        onMain { ShopManager.purchase(sell) }
        assertEquals(2, ShopManager.shopSells[0].storage)
        assertEquals(sell.price - 1, RewardManager.keys.value)
        val buyTask = config.gameTaskPool.first { it.isDailyTask && it.type == EventType.BUY.code }
        // Cleared so that the buy task can only be reached by the second, affordable purchase.
        TaskManager.clearTaskProgress()
        RewardManager.addKeys(1)
        GameUiState.rewardAward.value = null
        assertTrue(!TaskManager.isTaskReached(buyTask))
        onMain { ShopManager.purchase(sell) }
        assertTrue(TaskManager.isTaskReached(buyTask))
        assertEquals(1, ShopManager.shopSells[0].storage)
        assertEquals(0, RewardManager.keys.value)
        // Diamonds were set to 0 above, so the balance equals the diamonds in the item's award;
        // the next line rules out a vacuous 0 = 0.
        assertEquals(sell.toAward().diamond, RewardManager.diamond.value)
        assertTrue(RewardManager.diamond.value > 0)
    }

    @Test
    fun talentNeedsTheOneAboveItAndKeepsItsLevel() {
        val first = config.talentPool.first { it.conditionType == 100 }
        // The level-1 talent of the same type one row up: the same position[1], with position[0]
        // one less.
        val above = config.talentPool.first { it.type == first.type && it.level == 1 && it.position[1] == first.position[1] && it.position[0] == first.position[0] - 1 }
        TalentUpgradeManager.levels.clear()
        assertTrue(TalentUpgradeManager.checkCondition(first).first)
        setDiamonds(above.cost)
        onMain { TalentUpgradeManager.upgradeTalent(above, above.cost) }
        assertEquals(0, RewardManager.diamond.value)
        TalentUpgradeManager.loadLevels()
        assertEquals(1, TalentUpgradeManager.levels[above.mainId])
        assertTrue(!TalentUpgradeManager.checkCondition(first).first)
    }

    @Test
    fun everyTalentIsLearnedUpToItsLimitAndNoFurther() {
        config.talentPool.filter { it.level == 1 }.forEach { row ->
            TalentUpgradeManager.levels.clear()
            var shown = row
            // Each level's cost comes from the pool row for that level, and the returned row is
            // carried into the next call; for example, a levelLimit of 3 takes three upgrades, and
            // each one spends the balance to 0.
            for (level in 1..row.levelLimit) {
                val cost = config.talentPool.first { it.mainId == row.mainId && it.level == level }.cost
                setDiamonds(cost)
                onMain { shown = TalentUpgradeManager.upgradeTalent(shown, cost) }
                assertEquals(level, TalentUpgradeManager.levels[row.mainId])
                assertEquals(0, RewardManager.diamond.value)
            }
            // One more upgrade past the limit, with 5 diamonds, must leave both the level and the
            // balance unchanged.
            setDiamonds(5)
            onMain { TalentUpgradeManager.upgradeTalent(shown, 5) }
            assertEquals(row.levelLimit, TalentUpgradeManager.levels[row.mainId])
            assertEquals(5, RewardManager.diamond.value)
        }
    }

    @Test
    fun allyStarsUpWithEnoughCopiesAndDiamonds() {
        val team = SettingsHolder.instance.initializer
        team.data.clear()
        config.allyPool.first { it.starUpNum > 0 && it.star < it.starLimit }.let { team.data.add(it.copy(num = it.starUpNum)) }
        val ally = team.data.last()
        setDiamonds(ally.starUpRes)
        // With exactly starUpNum copies starUp returns null; with one more it succeeds. For
        // example, with a starUpNum of 3, three copies fail, while four raise the star and leave
        // one.
        assertNull(team.starUp(ally))
        val i = team.data.indexOf(ally)
        team.data[i] = ally.copy(num = ally.starUpNum + 1)
        val up = team.starUp(team.data[i])!!
        assertEquals(ally.star + 1, up.star)
        assertEquals(1, up.num)
        assertEquals(0, RewardManager.diamond.value)
    }

    @Test
    fun monthCardPaysItsDailyAwardOncePerDay() {
        app.timeState.value = System.currentTimeMillis()
        val card = config.sellPool.first { it.isMonthCard() }
        onMain { MonthCardManager.handleMonthCard(card) }
        assertTrue(MonthCardManager.canGainAward(card.id))
        onMain { MonthCardManager.gainAward(card) }
        // Cleared between the two claims, so a second award on the same day would show here.
        GameUiState.rewardAward.value = null
        onMain { MonthCardManager.gainAward(card) }
        assertNull(GameUiState.rewardAward.value)
        assertEquals(MonthCardManager.CARD_DAYS, MonthCardManager.getLeftDays(card.id))
    }

    @Test
    fun unknownGiftCodeIsRefused() {
        GameUiState.rewardAward.value = null
        SnackMessages.showSnackMessage("")
        RewardManager.redeemCode("nocode")
        val expected = app.getWrapString(R.string.code_not_found)
        // Polls at most 100 times; each pass advances the main looper 50 ms and sleeps 20 ms of
        // real time, and the loop leaves as soon as the toast matches.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (GameUiState.toastMessage.value == expected) break
            Thread.sleep(20)
        }
        assertEquals(expected, GameUiState.toastMessage.value)
        assertNull(GameUiState.rewardAward.value)
    }

    @Test
    fun storyPackUnlocksItsStoryAndItsEvents() {
        // Picks a story sold in the shop whose unlock condition is not yet met, so the applyAward
        // below is what unlocks it.
        val story = StoryManager.getStories().first { it.sellId != 0 && !UnlockManager.isUnlockConditionMet(config.getUnlockById(it.unlockId)) }
        val sell = config.sellPool.first { it.id == story.sellId }
        onMain(500) { ShopManager.applyAward(sell, sell.toAward()) }
        assertTrue(story.unlockId in StoryManager.getUnlockedStoryIds())
        onMain { StoryManager.toggleStory(StoryManager.getStories().first { it.id == story.id }) }
        assertTrue(StoryManager.hasUnlockedStory(config.eventPool.first { it.storyBag == story.unlockId }))
    }

    @Test
    fun storyPackIsPricedInRealMoney() {
        config.storyPool.filter { it.sellId != 0 }.map { story -> config.sellPool.first { it.id == story.sellId } }.forEach {
            // The text is the price followed by the real-money unit; for example, a price of 6
            // reads as 6 and then that unit.
            assertEquals("${it.price}${app.getWrapString(R.string.real_money_unit)}", SellUtils.priceText(it))
        }
    }

    @Test
    fun adItemIsGrantedAfterTheAdStandInWithAdMoney() {
        app.timeState.value = System.currentTimeMillis()
        val sell = config.sellPool.first { it.isAd() }.copy(storage = 2)
        ShopManager.shopSells.clear()
        ShopManager.shopSells.add(sell)
        val adMoney = RewardManager.adMoney.value
        onMain { ShopManager.buyWithAd(sell) }
        // Waits until the ad flow leaves an onDismiss callback; the stock stays at 2 until that
        // callback runs.
        settle { GameUiState.onDismiss.value != null }
        assertEquals(2, ShopManager.shopSells[0].storage)
        // Running onDismiss completes the grant: one item of stock is taken and adMoney rises.
        onMain(500) { GameUiState.onDismiss.value!!() }
        settle { ShopManager.shopSells[0].storage == 1 }
        assertEquals(1, ShopManager.shopSells[0].storage)
        assertTrue(RewardManager.adMoney.value > adMoney)
    }
}
