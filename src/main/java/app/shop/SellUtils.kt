/*
 * Decides whether a Sell can be bought with the player's real-money balance and carries out that
 * deduction. It also builds the price label shown for the Sell. Billing counts as unavailable only
 * for Aifadian sells when the has_billing resource is false, and only then are balances checked
 * and deducted. The SellUtils object forwards to the extension functions for callers that do not
 * use extension syntax.
 */
package app.shop

import app.battle.GameUiState
import app.battle.SnackMessages
import app.navigation.MessageToaster
import app.reward.RewardManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Sell
import dialog.CommonAlert

fun Sell.isBillingUnavailable(): Boolean {
    return isAifadian() &&
            !GameApp.instance.resources.getBoolean(R.bool.has_billing)
}

fun Sell.canAfford(): Boolean {
    // When billing is available this is true whatever the balance is.
    return !isBillingUnavailable() ||
            RewardManager.realMoney.value >= price
}

/**
 * Shows the not-enough-money alert through GameUiState.dialogState. On confirm, it shows a toast
 * when billing is available and a snack message otherwise.
 */
fun showNotEnoughDialog() {
    val app = GameApp.instance
    GameUiState.dialogState.value = CommonAlert(
        title = app.getWrapString(R.string.real_money_not_enough),
        content = app.getWrapString(R.string.real_money_not_enough_content),
        onConfirm = {
            if (GameApp.instance.isBillingAvailable()) {
                MessageToaster.show(GameApp.instance.resources.getString(R.string.aifadian))
            } else {
                SnackMessages.showSnackMessage(
                    GameApp.instance.getWrapString(R.string.cant_get_yet)
                )
            }
        }
    )
}

fun Sell.purchase(showDialog: Boolean = false): Boolean {
    // Sells that are not Aifadian, or that have billing, pass without any balance check or
    // deduction.
    if (!isBillingUnavailable()) return true
    return if (canAfford()) {
        // A negative amount takes the price out of the real-money balance.
        RewardManager.addRealMoney(-price)
        true
    } else {
        // Only the dialog path offers a confirm action. The default path just shows a snack
        // message.
        if (showDialog) {
            showNotEnoughDialog()
        } else {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.real_money_not_enough)
            )
        }
        false
    }
}

fun Sell.priceText(priceOnly: Boolean = true): String {
    // Order matters. Non-Aifadian sells always show the bare price. Without billing, the label is
    // the price or the go-and-get text. Without Google services, it is the price in the local
    // unit. Otherwise it is priceDollar with the dollar unit.
    return when {
        !isAifadian() -> price.toString()
        !GameApp.instance.resources.getBoolean(R.bool.has_billing) ->
            if (priceOnly) price.toString() else GameApp.instance.getWrapString(R.string.go_and_get)
        !GameApp.instance.resources.getBoolean(R.bool.has_google_service) ->
            "${price}${GameApp.instance.getWrapString(R.string.real_money_unit)}"
        else ->
            "${priceDollar}${GameApp.instance.getWrapString(R.string.real_money_dollar)}"
    }
}

/**
 * The form callers use. tryPurchase, isPurchasable and checkStock are the purchase step of the
 * flows that took keys or diamonds first: real money is taken only where billing is unavailable.
 */
object SellUtils {
    fun isBillingUnavailable(sell: Sell) = sell.isBillingUnavailable()
    fun canAfford(sell: Sell) = sell.canAfford()
    fun purchase(sell: Sell, showDialog: Boolean = false) = sell.purchase(showDialog)
    /**
     * These three are the same call: purchase with no dialog.
     */
    fun tryPurchase(sell: Sell) = sell.purchase()
    fun isPurchasable(sell: Sell) = sell.purchase()
    fun checkStock(sell: Sell) = sell.purchase()
    fun priceText(sell: Sell, priceOnly: Boolean = true) = sell.priceText(priceOnly)
}
