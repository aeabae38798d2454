/*
 * Shows, while show is true, a dialog for unlocking the second pass, built from SettingsHolder's
 * sellPool and lorviDor2Pool. It lists every lorviDor2Pool reward with unlockType 2, then the
 * subset whose level is already reached by LorviDorManager's current pass. A single button buys
 * the unlock: without billing it spends through sell.purchase and applies sell's award at once.
 * With billing it looks up the season's item and applies that item's award in PayManager's success
 * callback.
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
import app.shop.ShopManager
import app.shop.priceText
import app.shop.purchase
import app.theme.itemSpacing
import lorvidor.LorviDorManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.toAward
import dialog.defaultItemParams
import dialog.CommonDialog
import dialog.AwardList as awardList
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton
import ui.button.PriceType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The only state is the caller-owned show flag; onDismiss and the non-billing purchase path clear
 * it.
 */
@Composable
fun WarPass2UnlockDialog(show: MutableState<Boolean>) {
    if (show.value) {
        // first throws if no sellPool entry has this id, so the dialog needs that entry to exist.
        val sell = SettingsHolder.getInstance().gameCore.sellPool.first { it.id == 10011 }
        CommonDialog(stringResource(id = R.string.unlock_warpass2), onDismiss = { show.value = false }) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(id = R.string.unlock_all_gain), color = Color.Black, style = MaterialTheme.typography.h3)
                val list = SettingsHolder.getInstance().gameCore.lorviDor2Pool.filter { it.unlockType == 2 }
                // Each entry is mapped to an award, and the list is passed through toAward() once
                // more to give the value awardList draws.
                awardList(Modifier, list.map { it.toAward() }.toAward(), Arrangement.Absolute.spacedBy(itemSpacing), defaultItemParams.copy(textColor = Color.Black, itemSize = ItemSize.LargePlus, showName = true))
                // With no current pass the level falls back to 0, so only entries at level 0 or
                // below count. Example: at pass level 5, entries at levels 3, 5 and 8 give 3 and
                // 5.
                val finished = list.filter { it.level <= (LorviDorManager.findCurrentPass()?.level ?: 0) }
                // The heading and second list are skipped when nothing is reached yet.
                if (finished.isNotEmpty()) {
                    Text(stringResource(id = R.string.unlock_gain_now), color = Color.Black, style = MaterialTheme.typography.h3)
                    awardList(Modifier, finished.map { it.toAward() }.toAward(), Arrangement.Absolute.spacedBy(itemSpacing), defaultItemParams.copy(textColor = Color.Black, itemSize = ItemSize.LargePlus, showName = true))
                }
                Spacer(modifier = Modifier.weight(1f))
                gameButton(
                    size = ButtonSize.Medium,
                    text = sell.priceText(),
                    enabled = if (sell.price == 0) true else (sell.storage > 0),
                    color = ButtonColor.Orange,
                    priceType = if (GameApp.instance.resources.getBoolean(R.bool.has_billing)) PriceType.Normal else PriceType.RealMoney,
                    onClick = {
                        if (!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                            // The award is applied and the dialog closed only when purchase
                            // reports success.
                            if (sell.purchase(true)) {
                                GameApp.globalScope.launch(Dispatchers.Main) {
                                    ShopManager.applyAward(sell, sell.toAward())//直接领取物品
                                    show.value = false
                                }
                            }
                        } else {//需要充值
                            GameApp.globalScope.launch(Dispatchers.Main) {
                                // first() throws if no lorviDor2Pool entry matches the current
                                // season. The item actually paid for is then looked up by matching
                                // its id, as a string, to the channel code for that season, so it
                                // can differ from sell.
                                val pass = SettingsHolder.getInstance().gameCore.lorviDor2Pool.first { it.season == LorviDorManager.getCurrentSeason() }
                                val one = SettingsHolder.getInstance().gameCore.sellPool.first {
                                    it.id.toString() == LorviDorManager.getChannelCode(pass.season)
                                }
                                // The award granted is for one, not sell, and this branch leaves
                                // show unchanged.
                                PayManager.purchase(one) { //支付成功后直接领取物品
                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        // The callback's own launch on Main puts applyAward on the
                                        // main dispatcher, as in the other branch.
                                        ShopManager.applyAward(one, one.toAward())
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
