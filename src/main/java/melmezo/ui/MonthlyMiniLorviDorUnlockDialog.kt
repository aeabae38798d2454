/*
 * Shows a dialog that offers the first unlockable season-pass sell, lists the combined rewards of
 * every season pass with unlock type 2, and lets the player buy it. Nothing is composed while show
 * is false, and the dialog closes itself when the sell id from LorviDorUnlockManager has no match
 * in the game core's sell pool. The buy button follows one of two paths, chosen by the has_billing
 * resource flag: PayManager.purchase with a callback, or SellUtils.purchase with a Boolean result.
 * Either path then applies the sell's award on the main dispatcher and closes the dialog.
 */
package melmezo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.battle.SettingsHolder
import app.lorvidor.LorviDorUnlockManager
import app.pay.PayManager
import app.screen.background.ItemSize
import app.shop.SellUtils
import app.shop.ShopManager
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import dialog.CommonDialog
import dialog.AwardList as awardList
import dialog.defaultItemParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.PriceType
import ui.button.gameButton

/**
 * 月抽小战通解锁弹窗。
 * 购买成功后，直接应用该 sell 的奖励。
 */
@Composable
fun MonthlyMiniLorviDorUnlockDialog(show: MutableState<Boolean>) {
    // Returning early keeps the lookups and the dialog out of composition while hidden.
    if (!show.value) return

    val sellId = LorviDorUnlockManager.getFirstUnlockId()
    val sellList = SettingsHolder.instance.gameCore.sellPool
    // find returns the first sell whose id equals sellId, or null when none matches.
    val sell = sellList.find { it.id == sellId }

    // Setting show to false during composition schedules a recomposition, which then stops at the
    // first check.
    if (sell == null) {
        show.value = false
        return
    }

    // Keyed on show, the same lambda is reused across recompositions as long as the same
    // MutableState is passed.
    val closeDialog = remember(show) { { show.value = false } }

    val awardSize = ItemSize.LargePlus

    CommonDialog(
        title = stringResource(R.string.unlock_mini_battle_pass),
        onDismiss = closeDialog
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // 奖励列表（合并解锁类型为 2 的所有奖励）
            Text(
                text = stringResource(R.string.unlock_all_gain),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )

            // This local shadows the outer sellList and holds season passes, not the game core's
            // sell pool.
            val sellList = LorviDorUnlockManager.getSeasonPasses()
                .filter { it.unlockType == 2 }

            // The awards are folded with plus, so passes a, b and c give a + b + c. An empty list
            // makes reduceOrNull return null, and an empty Award() is shown instead.
            val reward = sellList.map { it.toAward() }.reduceOrNull { acc, award -> acc + award } ?: Award()
            awardList(
                award = reward,
                arrangement = Arrangement.spacedBy(Dimens.listSpacing),
                param = defaultItemParams.copy(
                    itemSize = awardSize,
                    showColumn = true,
                    textColor = Color.Black
                )
            )

            Spacer(Modifier.weight(1f))

            // 购买按钮
            gameButton(
                size = ButtonSize.Medium,
                text = SellUtils.priceText(sell),
                enabled = sell.price == 0 || sell.storage > 0,
                color = ButtonColor.Orange,
                priceType = if (GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                    PriceType.Normal
                } else {
                    PriceType.RealMoney
                },
                onClick = remember(sell, show) {
                    {
                        if (GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                            GameApp.globalScope.launch(Dispatchers.Main) {
                                // The award is applied only inside the callback given to purchase.
                                // Launching again on Dispatchers.Main runs the award and the
                                // dismissal on the main thread, whichever thread invokes the
                                // callback.
                                PayManager.purchase(sell) {
                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        // 直接应用奖励
                                        ShopManager.applyAward(sell, sell.toAward())
                                        // closeDialog sets show to false, so the next
                                        // recomposition returns at the first check.
                                        closeDialog()
                                    }
                                }
                            }
                        } else {
                            // Only a true result applies the award and closes the dialog. On
                            // false, the dialog stays open.
                            if (SellUtils.purchase(sell, true)) {
                                GameApp.globalScope.launch(Dispatchers.Main) {
                                    ShopManager.applyAward(sell, sell.toAward())
                                    closeDialog()
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
