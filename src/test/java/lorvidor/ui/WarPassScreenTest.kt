package lorvidor.ui

import app.battle.GameUiState
import app.onMain
import app.reward.RewardManager
import app.state.TutorialState
import com.pelsalio.chuanqirensheng.GameLauncher
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 33 from the pass icon on the menu: a reached tier of the unbought premium track opens the unlock dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class WarPassScreenTest {
    @Test
    fun aLockedPremiumTierOpensTheUnlockDialogAndGoUnlockSaysItHasNoLink() {
        TutorialState.stage.value = 20
        val host = GameLauncher.Host.start(File("target/warpass-test"))
        host.signIn()
        host.frames(4000)
        onMain(700) { RewardManager.grantAward(Award(warPass = 200)) }
        // The icon row scrolls to 第一季.
        host.swipe(600f, 1530f, -500f, 0f)
        host.swipe(600f, 1530f, -500f, 0f)
        host.tap(613f, 1360f)
        host.frames(3000)
        // Lv2, reached, is on the premium track.
        host.tap(60f, 1005f)
        assertEquals(10001, GameUiState.currentUnlock.value?.id)
        // 去解锁: the unlock has no link, so a message says so and the dialog stays.
        host.tap(360f, 1188f)
        assertEquals(GameApp.instance.getWrapString(R.string.no_link_target), GameUiState.toastMessage.value)
        assertEquals(10001, GameUiState.currentUnlock.value?.id)
    }
}
