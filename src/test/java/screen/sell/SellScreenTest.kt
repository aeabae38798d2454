package screen.sell

import app.reward.RewardManager
import app.reward.VipManager
import app.shop.ShopManager
import app.state.TutorialState
import com.pelsalio.chuanqirensheng.GameLauncher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 23 on 商店 (shop) from the menu: a tab refreshed for keys, within the day's limit that the VIP level sets. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class SellScreenTest {
    @Test
    fun aTabIsRefreshedForKeysUntilTheDaysLimit() {
        TutorialState.stage.value = 20
        val host = GameLauncher.Host.start(File("target/sell-test"))
        host.signIn()
        host.frames(4000)
        RewardManager.addKeys(100)
        val paid = RewardManager.keys.value - VipManager.refreshShopCost2
        host.tap(370f, 737f)
        host.frames(1500)
        // 刷新 at the end of the 盟友卡 label, then 刷新 in the dialog.
        host.tap(672f, 1116f)
        host.tap(502f, 1188f)
        assertEquals(paid, RewardManager.keys.value)
        assertEquals(1, ShopManager.allyRefreshCount.value)
        // At the day's limit no dialog offers another.
        ShopManager.allyRefreshCount.value = VipManager.dailyRefreshTotal
        host.tap(672f, 1116f)
        host.tap(502f, 1188f)
        assertEquals(paid, RewardManager.keys.value)
    }
}
