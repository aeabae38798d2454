package app.ui.more

import android.content.Intent
import app.battle.SettingsHolder
import app.reward.RewardManager
import app.state.TutorialState
import com.pelsalio.chuanqirensheng.GameLauncher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 47 from 更多 (more). A class of its own: a second sign-in in MoreScreenTest's run is a new local player to the
 * sign-in's stand-in while the game's store still holds the first, which the game takes for an account switch and exits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class ShareRewardsTest {
    /** Job 47 from 更多: the share entry, 分享 and 截图分享 lead to the share dialog, whose share pays the share award once. */
    @Test
    fun theShareEntryPaysTheShareAwardOnce() {
        TutorialState.stage.value = 20
        val host = GameLauncher.Host.start(File("target/more-share-test"))
        host.signIn()
        host.frames(4000)
        host.tap(556f, 840f)
        host.tap(120f, 728f)
        host.tap(360f, 684f)
        host.frames(1000)
        host.tap(360f, 546f)
        host.frames(2000)
        val keys = RewardManager.keys.value
        val award = keys + SettingsHolder.instance.gameCore.shareKeys
        // 分享领奖励 opens the share sheet; the award lands a second later, by the wall clock.
        host.tap(360f, 1200f)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host.activity).nextStartedActivity.action)
        val end = System.currentTimeMillis() + 10_000
        while (RewardManager.keys.value == keys && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            host.frames(16)
        }
        assertEquals(award, RewardManager.keys.value)
        // Past the award dialog, a second share opens the sheet again and pays nothing.
        host.back()
        host.tap(360f, 1200f)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host.activity).nextStartedActivity.action)
        Thread.sleep(1500)
        host.frames(100)
        assertEquals(award, RewardManager.keys.value)
    }
}
