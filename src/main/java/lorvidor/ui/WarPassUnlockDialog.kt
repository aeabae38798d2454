/*
 * Shows a dialog for unlocking the current season's pass, listing what it grants and offering a
 * purchase button. The dialog renders only while the shared show flag is true, and dismissing it
 * sets the flag back to false. Rewards come from the season's lorviDor entries with unlockType 2.
 * Those at or below the player's pass level are listed again as gained right away. The button
 * calls onPurchaseClick, which picks a direct or a billing purchase path from the has_billing
 * resource and applies the sell's award on the main dispatcher.
 */
package lorvidor.ui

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.battle.SettingsHolder
import app.pay.PayManager
import app.screen.background.ItemSize
import app.shop.SellUtils
import app.shop.ShopManager
import theme.Dimens
import lorvidor.LorviDorManager2
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import dialog.CommonDialog
import dialog.AwardList as awardList
import dialog.defaultItemParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton
import ui.button.PriceType

@Composable
fun showUnlockDialog(
    show: MutableState<Boolean>
) {
    if (show.value) {
        // Season 1 maps to product id 10001 and every other season to 10002; the id is matched
        // against Sell.id just below.
        val passProductId = if (LorviDorManager2.getCurrentSeason() == 1) {
            10001
        }else {
            10002
        }
        val sellPool = SettingsHolder.getInstance().gameCore.sellPool
        // first throws NoSuchElementException when no sell in the pool has that id, so the pool
        // must hold the pass product before the dialog is shown.
        val sell = sellPool.first {
            it.id == passProductId
        }
        CommonDialog(
            title = stringResource(R.string.unlock_warpass),
            onDismiss = {
                hideDialog(show)
            },
            content = {
                Column(
                    Modifier.fillMaxSize()
                        .verticalScroll(rememberScrollState())
                    ,
                    verticalArrangement = Arrangement.Top, // 垂直方向顶部对齐
                    horizontalAlignment = Alignment.CenterHorizontally // 水平方向居中对齐
                ) {
                    Text(text = stringResource(R.string.unlock_all_gain),
                        color = Color.Black, style = MaterialTheme.typography.h3)
                    val unfilteredLorviDorList = SettingsHolder.getInstance().gameCore.lorviDorPool
                    val lorviDorList = unfilteredLorviDorList
                        .filter {  it.season == LorviDorManager2.getCurrentSeason()} //过滤出当前赛季的数据
                        .filter { it.unlockType == 2}
                    // Each entry becomes an award, and the resulting list is turned into a single
                    // award value for awardList.
                    val battleAward = lorviDorList.map {
                        it.toAward()
                    }.toAward()
                    awardList(Modifier,
                        battleAward,
                        Arrangement.spacedBy(Dimens.awardSpacing()),
                        defaultItemParams.copy(itemSize = ItemSize.LargePlus,
                            textColor = Color.Black))
                    val unlockNow = lorviDorList
                        .filter {
                            // A null currentPass counts as level 0. With pass level 5, entries of
                            // level 1 to 5 qualify; with no pass, only entries of level 0 or lower
                            // do.
                            it.level <= (LorviDorManager2.currentPass?.level?:0)
                        }
                    // The second heading and reward list appear only when at least one entry has
                    // already been reached.
                    if (unlockNow.isNotEmpty())
                    {
                        Text(text = stringResource(R.string.unlock_gain_now),
                            color = Color.Black, style = MaterialTheme.typography.h3)
                        // lorviDorList is already limited to the current season, so this gives
                        // the same entries as unlockNow.
                        val unClock = lorviDorList
                            .filter {
                                it.season == LorviDorManager2.getCurrentSeason()
                                        && it.level <= (LorviDorManager2.currentPass?.level?:0)
                            }
                        val battleAward2 = unClock.map {
                            it.toAward()
                        }.toAward()
                        awardList(Modifier,
                            battleAward2,
                            Arrangement.spacedBy(Dimens.awardSpacing()),
                            defaultItemParams.copy(itemSize = ItemSize.LargePlus,
                                textColor = Color.Black))
                    }
                    // weight(1f) makes the spacer take the Column's remaining height, which pushes
                    // the button toward the bottom when the content is short.
                    Spacer(
                        Modifier.weight(1f)
                    )
                    val gameResource = GameApp.instance.resources
                    // When has_billing is true the button shows a Normal price, otherwise
                    // RealMoney; onPurchaseClick reads the same flag to choose its purchase path.
                    val priceType = if (gameResource.getBoolean(R.bool.has_billing)) {
                        PriceType.Normal
                    }else {
                        PriceType.RealMoney
                    }
                    // The button is enabled when the sell is free or has storage left, so with
                    // price 0 it stays enabled even at zero storage.
                    GameButton.gameButton(
                        text = SellUtils.priceText(sell),
                        buttonSize = ButtonSize.Medium,
                        enabled = sell.price == 0 || sell.storage > 0,
                        priceType = priceType,
                        color = ButtonColor.Orange,
                        onClick = {
                            onPurchaseClick(sell, show)
                        }
                    )
                }

        }
        )
    }
}

private fun hideDialog(show: MutableState<Boolean>) {
    show.value = false
}

private fun onPurchaseClick(sell : Sell, show : MutableState<Boolean>) {
    val hasBilling = GameApp.instance.resources.getBoolean(R.bool.has_billing)
    if (!hasBilling) {
        // On this path purchase returns whether it succeeded, and only on success are the award
        // applied and the dialog closed, both on the main dispatcher.
        val result = SellUtils.purchase(sell,true)
        if (result) {
            GameApp.globalScope.launch (Dispatchers.Main) {
                ShopManager.applyAward(sell, sell.toAward())
                show.value = false
            }
        }
    }else {
        // On this path the sell argument is not used. The product is looked up again: the first
        // lorviDor entry of the current season gives a season, getPassProductId gives an id
        // string, and that string is compared with Sell.id converted to a string.
        GameApp.globalScope.launch (Dispatchers.Main) {
            val lorviDor = SettingsHolder.getInstance().gameCore.lorviDorPool.first {
                it.season == LorviDorManager2.getCurrentSeason()
            }
            val sellPool = SettingsHolder.getInstance().gameCore.sellPool
            val sell = sellPool.first {
                it.id.toString() == LorviDorManager2.getPassProductId(lorviDor.season)
            }
            // The award is applied inside the callback passed to PayManager.purchase, relaunched
            // on the main dispatcher. This branch never changes show, so the dialog stays open.
            PayManager.purchase(sell) {
                GameApp.globalScope.launch (Dispatchers.Main) {
                    ShopManager.applyAward(sell, sell.toAward())
                }
            }
        }
    }
}
