/*
 * Builds the More screen's entry list and renders each entry as a clickable icon over a centred
 * label. The list is filtered once against resource flags and payment readiness. Each entry's
 * action either navigates by route string, sets a shared UI flag or opens an external link.
 */
package app.ui.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import app.battle.GameUiState
import app.navigation.DamageNumberRes
import app.navigation.NavRouter
import app.screen.background.GameBackground
import app.screen.background.ItemSize
import app.screen.background.getItemSizeStyle
import theme.Dimens
import app.ui.skill.IconView as iconView
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * Labels are resolved once, when this top-level property first initialises. Later language or flag
 * changes do not rebuild the list.
 */
val moreItems: List<MoreItem> = listOf(
    MoreItem(
        GameApp.instance.getWrapString(AppResources.string.tutor),
        route = ::showDebugPanel,
        icon = "more_icon_teach",
    ),
    MoreItem(
        GameApp.instance.getWrapString(AppResources.string.setting),
        route = ::openSettings,
        icon = "more_icon_setup",
    ),
    MoreItem(
        GameApp.instance.getWrapString(AppResources.string.rank_title),
        route = ::openRanking,
        icon = "more_icon_rank",
    ),
    MoreItem(
        GameApp.instance.getWrapString(AppResources.string.famous),
        route = ::openFamousPage,
        icon = "menu_famous",
    ),
    MoreItem(
        GameApp.instance.getWrapString(AppResources.string.new_tutor),
        route = ::openForum,
        icon = "new_about_icon",
        blockOnGooglePlay = true
    ),
    MoreItem(
        GameApp.instance.getWrapString(AppResources.string.about),
        route = ::openAbout,
        icon = "more_icon_about",
    ),
    MoreItem(
        GameApp.instance.getWrapString(AppResources.string.share_rewards),
        route = ::openShareRewards,
        icon = "share_rewards_icon",
    )
).filter {
    // With has_google_service true, entries marked blockOnGooglePlay are dropped, so the forum
    // entry disappears. With it false, every entry passes this step.
    !(GameApp.instance.resources.getBoolean(AppResources.bool.has_google_service)) ||
            !it.blockOnGooglePlay
}.filter {
    // Before payment is ready, the rank and famous entries are removed. They are matched by
    // translated label, not by route, so any other entry with the same text would also be dropped.
    GameApp.instance.isPaymentReady() ||
            it.name !in listOf(
        GameApp.instance.getWrapString(AppResources.string.rank_title),
        GameApp.instance.getWrapString(AppResources.string.famous)
    )
}.filter {
    // The share entry is offered only while can_share is true.
    GameApp.instance.resources.getBoolean(AppResources.bool.can_share) ||
            it.name != GameApp.instance.getWrapString(AppResources.string.share_rewards)
}

@Composable
fun MoreScreen() {
    // The page body comes from more_screen_fun, called with MoreScreenComposables as receiver,
    // inside the shared titled background.
    GameBackground(
        title = stringResource(AppResources.string.more),
        content = { with(MoreScreenComposables) { more_screen_fun() } }
    )
}

private fun noOp() {}

/**
 * The tutor entry only flips this shared state to true and never navigates.
 */
private fun showDebugPanel() {
    GameUiState.networkReady.value = true
}

private fun openSettings() {
    NavRouter.navigate("setting")
}

private fun openRanking() {
    NavRouter.navigate("rank")
}

private fun openFamousPage() {
    NavRouter.navigate("famous_screen")
}

private fun openAbout() {
    NavRouter.navigate("about")
}

private fun openShareRewards() {
    NavRouter.navigate("share_rewards")
}

private fun openForum() {
    // Opens the forum address from string resources in whatever app handles ACTION_VIEW for that
    // URI.
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(GameApp.instance.resources.getString(AppResources.string.luntan_link))
    )
    // Launches from GameApp's current activity, so that activity must be set when the entry is
    // tapped.
    ContextCompat.startActivity(GameApp.instance.activity, intent, Bundle())
}

@Composable
fun OneItem(moreItem: MoreItem,
            size: ItemSize = ItemSize.LargePlus,
            onClick: () -> Unit = {
        //默认什么都不干，onClick放在前面
        noOp()
    }) {
    // Keyed on both the item and the callback, so the combined lambda is rebuilt only when either
    // changes. The caller's onClick always runs before the entry's own route.
    val ondemandClick = remember(moreItem, onClick) {
        {
            onClick()
            moreItem.route()
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is looked up by its name string, and it is always drawn at Huge size. The size
        // parameter only affects the label style.
        iconView(
            onClick = ondemandClick,
            iconRes = DamageNumberRes.getDrawableIdByName(moreItem.icon),
            overlayRes = AppResources.drawable.item_quality_3,
            contentDescription = moreItem.name,
            itemSize = ItemSize.Huge
        )
        Spacer(Modifier.size(Dimens.T1))
        // The label uses the text style that matches the requested size, LargePlus by default.
        Text(moreItem.name, textAlign = TextAlign.Center, style = getItemSizeStyle(size))
        Spacer(Modifier.size(Dimens.S1))
    }
}
