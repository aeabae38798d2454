package app.ui.more

import android.content.Intent
import app.battle.GameUiState
import app.datastore.KeyValueStore
import app.state.TutorialState
import app.state2.AdSwitchState
import com.pelsalio.chuanqirensheng.GameLauncher
import com.pelsalio.chuanqirensheng.R
import java.io.File
import javax.imageio.ImageIO
import jalteza.JalteZaController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sound.SoundPlayer
import stability.StabilityMarker

/** Jobs 49-51 from 更多 (more) on the menu: the forum, the help pages and the settings; the route music. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class MoreScreenTest {
    @Test
    fun theForumTheHelpPagesAndEachSettingOpenAndWork() {
        // A player past the first-run guide.
        TutorialState.stage.value = 20
        val host = GameLauncher.Host.start(File("target/more-test"))
        host.signIn()
        host.frames(1000)
        host.tap(556f, 840f)
        host.tap(360f, 490f)
        val intent = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(host.activity.getString(R.string.luntan_link), intent.dataString)
        host.tap(120f, 252f)
        assertTrue(GameUiState.networkReady.value)
        // 关闭 under the help pages.
        host.tap(360f, 1281f)
        assertFalse(GameUiState.networkReady.value)
        host.tap(360f, 252f)
        // The settings screen slides in: taps wait until it stands still.
        host.frames(1000)
        fun tick() = ImageIO.read(host.shot("settings")).getRGB(40, 186)
        val unticked = tick()
        for (y in listOf(186f, 250f, 314f, 377f, 441f, 505f)) host.tap(100f, y)
        // Each row's change runs on the app's background scope, in real time: wait for them to land.
        val end = System.currentTimeMillis() + 10_000
        while (!(SoundPlayer.isMusicMuted() && SoundPlayer.isEffectsMuted() && KeyValueStore.getBoolean("ac") && KeyValueStore.getBoolean("ad") &&
                KeyValueStore.getBoolean("dda") && KeyValueStore.getBoolean("xijd")) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            host.frames(16)
        }
        // The tick shows the change.
        assertNotEquals(unticked, tick())
        // Each route's music: the menu's plays on and the settings keep it.
        assertEquals(R.raw.audio_1, SoundPlayer.playingMusicId)
        assertTrue(KeyValueStore.getBoolean("ac") && SoundPlayer.isMusicMuted())
        assertTrue(KeyValueStore.getBoolean("ad") && SoundPlayer.isEffectsMuted())
        assertEquals(KeyValueStore.getBoolean("xadx"), AdSwitchState.isAdsEnabled().value)
        assertNotEquals(StabilityMarker.INSTANCE.isSupported(), AdSwitchState.isAdsEnabled().value)
        assertTrue(KeyValueStore.getBoolean("dda") && KeyValueStore.getBoolean("xijd"))
        // Auto hang-up stays off until a player reaches age 300.
        assertFalse(JalteZaController.jalteZaState.value || KeyValueStore.getBoolean("ahgp"))
    }
}
