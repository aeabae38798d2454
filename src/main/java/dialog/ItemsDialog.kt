/*
 * Shows the bag dialog while a shared flag is true and draws one badge cell with a frame, icon and
 * name-with-count label. Tapping a cell shows that badge's tip as a snack message. Dismissing
 * clears the flag, and leaving composition runs the disposal effect.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.navigation.DamageNumberRes
import app.reward.getBadgeTips
import app.screen.background.ItemSize
import app.screen.background.getItemSizeStyle
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.badge.Badge
import ui.button.EffectButton

/** 包裹 */
@Composable
fun ItemsDialog(showDungeon: MutableState<Boolean>) {
    // The dialog composes only while the flag is true, because takeIf yields null otherwise.
    showDungeon.value.takeIf { showDungeon.value }?.let {
        // Keyed on Unit, this runs once on entry, and its dispose runs when the dialog leaves
        // composition, for example after onDismiss clears the flag.
        DisposableEffect(Unit) { ItemsDialogEffect() }
        CommonDialog(
            title = stringResource(R.string.items_in_bag),
            onDismiss = { showDungeon.value = false }
        ) { ItemsDialogComposables.itemsDialog(this) }
    }
}

/** 一项徽章 */
@Composable
fun OneBadgeItem(id: Int, count: Int, size: ItemSize = ItemSize.LargePlus) {
    // Pool ids are one above the given id, so id 0 finds the entry with id 1, and first throws if
    // none matches.
    val tips = SettingsHolder.instance.gameCore.badgePool.first { it.id == id + 1 }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        EffectButton(onClick = { useBadge(tips) }) {
            Image(
                painter = painterResource(R.drawable.item_quality_3),
                contentDescription = null,
                modifier = Modifier.size(size.frameSize)
            )
            Image(
                painter = painterResource(DamageNumberRes.getDrawableIdByName(tips.pic)),
                contentDescription = tips.name + "x" + count,
                modifier = Modifier.size(size.itemSize)
            )
        }
        // Equal minLines and maxLines keep every label two lines tall, and clipped overflow cuts
        // any excess text.
        Text(
            tips.name + "x" + count, softWrap = false,
            textAlign = TextAlign.Center, maxLines = 2, minLines = 2,
            color = Color.Black, overflow = TextOverflow.Clip,
            style = size.getItemSizeStyle()
        )
    }
}

private fun useBadge(badge: Badge) { SnackMessages.showSnackMessage(badge.id.getBadgeTips()) }
