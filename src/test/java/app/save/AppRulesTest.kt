/*
 * Checks saving and restoring, payment confirmation, one-time award claims and the tamper-checked
 * int list by calling the game's managers directly under Robolectric. The managers are objects, so
 * each test sets the shared state it reads, then asserts on what the managers hold afterwards.
 */
package app.save

import app.award.SecureIntList
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventSelector
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.pay.PayClientData
import app.pay.PayManager
import app.reward.RewardManager
import app.settle
import app.story.StoryManager
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.tcg.TcgAward
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules the program rests on, through its own managers: saving, paying and one-time claims. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-port-xhdpi")
class AppRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun savedGameComesBackOnRestore() {
        assertTrue(app.javaClass.name.endsWith("GameApp"))
        TeamManager.nameState.value = "Saved Land"
        // Two allies picked for battle in reverse of their carried order.
        TeamManager.carriedAllies.clear()
        TeamManager.carriedAllies.addAll(SettingsHolder.instance.gameCore.allyPool.take(2).map { it.copyToGame() })
        TeamManager.toggleBattleMember(TeamManager.carriedAllies[1])
        // Keeps the two picks at least two milliseconds apart, so they never share a wall-clock
        // reading.
        Thread.sleep(2)
        TeamManager.toggleBattleMember(TeamManager.carriedAllies[0])
        val order = TeamManager.battleAllies.map { it.uuid }
        SaveManager.saveGame(emptyList())
        // Changed after saving, so the assertion below can only pass if restoreGame brings back
        // the saved name.
        TeamManager.nameState.value = "Changed Land"
        SaveManager.restoreGame()
        assertEquals("Saved Land", TeamManager.nameState.value)
        assertEquals(order, TeamManager.battleAllies.map { it.uuid })
        assertTrue(SaveManager.hasSavedGame())
    }

    @Test
    fun repeatedEventKeepsEachYearAfterRestore() {
        // Life, personality and destiny (no years), then 野狼成群 (repeatable) in years 1 and 3.
        val pool = SettingsHolder.instance.gameCore.eventPool
        EventSelector.reset()
        listOf(1000007, 1000008, 1000009, 1000023, 1000001, 1000023).forEach { id ->
            EventSelector.getEventFilter().addUsedEvent(pool.first { it.id == id }.createUUID(), true)
        }
        SaveManager.saveGame(emptyList())
        SaveManager.restoreGame()
        val filter = EventSelector.getEventFilter()
        val ending = StoryManager.createEnding(SettingsHolder.instance.playerState.value, filter.usedEvents, filter.successEvents)!!
        // Takes the digits between 第 and 年， in order; a repeated event whose year was lost or
        // merged on restore would change this three-item list.
        assertEquals(listOf("001", "002", "003"), Regex("第(\\d+)年，").findAll(ending.endingText).map { it.groupValues[1] }.toList())
    }

    @Test
    fun paidCallbackThatTheServerDoesNotConfirmGrantsNothing() {
        var granted = false
        val order = PayClientData(productName = "keys", prepayId = "p1", orderId = "o-1", onSuccess = { granted = true })
        PayManager.pendingOrders.add(order)
        PayManager.sendWxPayRequest(order)
        GameUiState.toastMessage.value = ""
        // WeChat reports the payment done; the billing stand-in answers that it is unpaid.
        PayManager.onWxPayResult(BaseResp.ErrCode.ERR_OK)
        // The condition covers both outcomes, so a wrongful grant ends the wait as promptly as the
        // refusal toast; 8000 bounds the wait.
        settle(8000) { granted || GameUiState.toastMessage.value.isNotEmpty() }
        // The check came back (the failure told to the user) and nothing was granted.
        assertTrue(GameUiState.toastMessage.value.isNotEmpty())
        assertFalse(granted)
        assertTrue(PayManager.pendingOrders.contains(order))
    }

    @Test
    fun passRewardClaimedTwiceIsGrantedOnce() = runBlocking {
        val before = RewardManager.diamond.value
        val pass = TcgAward(id = 9001, type = 0, num = 0, reward = 0)
        RewardManager.claimAward(pass, Award(diamond = 5))
        RewardManager.claimAward(pass, Award(diamond = 5))
        // Waits for the first grant, then settle(500) leaves time for a second grant to land, so a
        // double claim would show as before + 10 rather than before + 5.
        settle { RewardManager.diamond.value != before }
        settle(500)
        assertEquals(before + 5, RewardManager.diamond.value)
        assertEquals(1, RewardManager.claimedIds.count { it == 9001 })
    }

    @Test
    fun resourceListReadsBackEachValueAfterAddsInsertsAndRemovals() {
        // The tamper-checked list keeps a copy of each value at the same index through every change.
        val list = SecureIntList()
        // Traced: [1, 2], add 5 gives [1, 2, 5], add(0, 0) gives [0, 1, 2, 5], addAll at 2 gives
        // [0, 1, 7, 8, 2, 5], removeAt(1) gives [0, 7, 8, 2, 5], remove(7) takes the value 7
        // giving [0, 8, 2, 5], removeAll gives [0, 2, 5], and retainAll keeps all three.
        list.addAll(listOf(1, 2))
        list.add(5)
        list.add(0, 0)
        list.addAll(2, listOf(7, 8))
        list.removeAt(1)
        list.remove(7)
        list.removeAll(listOf(8))
        list.retainAll(listOf(0, 2, 5))
        assertEquals(listOf(0, 2, 5), list.indices.map { list[it] })
        settle(500)
        // Once the changes have had time to settle, the flag under p0k1 must still read false, its
        // default when absent.
        assertFalse(KeyValueStore.getBoolean("p0k1", false))
    }
}
