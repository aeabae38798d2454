/*
 * Checks the save and rank calls, through SyncRepository and ServerApi, against the
 * GameServerStandIn that is started before each test at the serverUrl setting.
 */
package app.upload

import account.GameSave
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import game.pvp.AllRankData
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.GameServerStandIn

/** The jobs that call the game's server, through ServerApi and the stand-in at the serverUrl setting. */
@RunWith(RobolectricTestRunner::class)
class ServerStandInTest {
    /**
     * Read from the platform_channel resource on each use; every posted row and every query below
     * uses it.
     */
    private val platform get() = GameApp.instance.resources.getString(R.string.platform_channel)

    /**
     * Runs before each test, so the server is listening before any call below.
     */
    @Before
    fun startServer() = GameServerStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.serverUrl))

    /**
     * Rank replies carry their rows as a JSON list in message; this decodes them to AllRankData.
     */
    private fun rows(message: String) = Json.decodeFromString(ListSerializer(AllRankData.serializer()), message)

    @Test
    fun uploadedSaveIsFetchedBackAndOnlyItsOwnerMayUseIt() = runBlocking {
        val save = GameSave(userId = "player-1", timestamp = 42L, save = "0a0b")
        assertTrue(SyncRepository.uploadRecord(save).success)
        assertEquals(save, SyncRepository.fetchUserInfo("player-1"))
        // verifyCode passes only for the save's owner, player-1.
        assertTrue(SyncRepository.verifyCode("player-1"))
        assertFalse(SyncRepository.verifyCode("player-2"))
    }

    @Test
    fun postedRanksAreListedByTheirBoardHighestFirst() = runBlocking {
        ServerApi.postTowerRankData(AllRankData(time = 1L, userId = "a", platformChannel = platform, towerLevel = 3))
        ServerApi.postTowerRankData(AllRankData(time = 1L, userId = "b", platformChannel = platform, towerLevel = 9))
        // A user's later row replaces the earlier one.
        ServerApi.postTowerRankData(AllRankData(time = 2L, userId = "a", platformChannel = platform, towerLevel = 5))
        // Worked through: a posts 3, b posts 9, then a posts 5; a's later row replaces its 3, and
        // highest first gives b with 9, then a with 5, under board 6.
        assertEquals(listOf("b" to 9, "a" to 5), rows(ServerApi.fetchRanks(platform, 6).message).map { it.userId to it.towerLevel })
        // Tower rows are not on the general boards.
        assertTrue(rows(ServerApi.fetchRanks(platform, 1).message).isEmpty())
    }
}
