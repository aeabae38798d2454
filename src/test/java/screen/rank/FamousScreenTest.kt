package screen.rank

import app.battle.SettingsHolder
import app.reward.RewardManager
import app.settings.SettingsState
import app.state.TutorialState
import app.upload.ServerApi
import com.pelsalio.chuanqirensheng.GameLauncher
import com.pelsalio.chuanqirensheng.R
import game.pvp.AllRankData
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 38 from 更多 (more) on the menu: the hall of fame's players and their likes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class FamousScreenTest {
    @Test
    fun theHallOfFameListsTheLifeRanksTopAndALikePaysFamousDiamonds() {
        TutorialState.stage.value = 20
        val host = GameLauncher.Host.start(File("target/famous-test"))
        runBlocking { ServerApi.postRankData(AllRankData(time = 1L, userId = "top", age = 99, platformChannel = host.activity.getString(R.string.platform_channel))) }
        host.signIn()
        host.frames(1000)
        host.tap(556f, 840f)
        host.tap(120f, 490f)
        host.frames(1000)
        val diamonds = RewardManager.diamond.value
        // The like beside the top player.
        host.tap(680f, 208f)
        host.frames(1000)
        val liked = diamonds + SettingsHolder.instance.gameCore.getFamousDiamond()
        assertEquals(liked, RewardManager.diamond.value)
        // 关闭 under the award; past five likes a day, a like pays nothing.
        host.tap(360f, 1281f)
        SettingsState.state.value = 5
        host.tap(680f, 208f)
        assertEquals(liked, RewardManager.diamond.value)
    }
}
