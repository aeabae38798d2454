/*
 * Shows a dialog of card-collection awards, each claimable once the player has collected enough
 * cards of that award's type. TcgAwardDetailDialog draws a CommonDialog while the shared Boolean
 * state is true, and dismissing it clears that state. Each TcgAwardRow counts the collected cards
 * matching its award type and shows progress, an award preview, and either a claimed label or a
 * claim button. The button calls collectAward, which checks the claimed state and the count again
 * before claiming through RewardManager.
 */
package dialog

import dialog.AwardList as awardList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import app.battle.SnackMessages
import app.reward.RewardManager
import app.screen.background.ItemSize
import app.tcg.TcgCardCollection
import app.theme.awardRowHeight
import app.theme.rowEdgePadding
import app.theme.rowItemSpacing
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.model.tcg.TcgAward
import com.pelsalio.core.model.tcg.getTypeName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun TcgAwardDetailDialog(showDungeon: MutableState<Boolean>) {

    // Nothing is drawn while the flag is false; the caller reopens the dialog by setting it to
    // true again.
    if (showDungeon.value) {
        return CommonDialog(
            title = stringResource(R.string.tcg_award),
            onDismiss = {
                dismissDialog(showDungeon
                )
            },
            content = TcgAwardDetailSingletons.awardDetailContent
        )
    }

}

/**
 * Clearing the shared state makes the next recomposition of TcgAwardDetailDialog skip the dialog.
 */
private fun dismissDialog(showDungeon: MutableState<Boolean>) {
    showDungeon.value = false
}


/**
 * The count is taken again on every recomposition, so a card collected elsewhere updates the
 * progress; with 3 matching cards and num 5 the text reads 3/5.
 */
@Composable
fun TcgAwardRow(tcgAward: TcgAward) {
    //卡牌收集数量
    val size = TcgCardCollection.cards.count { it.type == tcgAward.type }

    val award = tcgAward.toAward()

    val id = tcgAward.id

    Row(
        Modifier
            .fillMaxWidth()
            .height(awardRowHeight)
            .paint(
                painterResource(R.drawable.common_frame_focus),
                contentScale = ContentScale.FillBounds
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(Modifier.size(rowEdgePadding))

        Text(
            text = stringResource(R.string.collect) + "$size/${tcgAward.num}" + stringResource(R.string.piece) + getTypeName(
                tcgAward.type
            ) + stringResource(R.string.card),
            color = Color.Black,
            style = MaterialTheme.typography.h5,
            modifier = Modifier.weight(2f)
        )

        Spacer(Modifier.size(rowItemSpacing))

        // The preview is drawn large, with its name and without a frame, inside the row's own
        // frame.
        val params =
            defaultItemParams.copy(frameDrawable = null, showName = true, itemSize = ItemSize.Large)

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            awardList(
                award = award,
                param = params,
            )
        }

        Spacer(Modifier.size(rowItemSpacing))

        // A claimed id takes priority over the count: once claimed, the row shows a label instead
        // of a button, even while size still meets num.
        if (RewardManager.claimedIds.contains(id)) {
            Text(
                text = stringResource(R.string.already_got),
                color = Color.Black,
                style = MaterialTheme.typography.h4,
            )
        } else {
            // The button is enabled only when size reaches num, so 5/5 enables it and 4/5 does
            // not.
            gameButton(
                text = stringResource(R.string.gain),
                size = ButtonSize.Small,
                enable = size >= tcgAward.num,
                buttonColor = ButtonColor.Orange
            ) {
                collectAward(id, size, tcgAward, award)
            }
        }

        Spacer(Modifier.size(rowEdgePadding))

    }
}

/**
 * Both checks are repeated here because the button's state comes from the last composition; the
 * claimed check comes first, so a claimed award gets the already_got message even when the count
 * falls short.
 */
private fun collectAward(id: Int, size: Int, tcgAward: TcgAward, award: Award) {
    if (RewardManager.claimedIds.contains(id)) {
        return SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.already_got))
    }
    if (size >= tcgAward.num) {
        // The claim is launched on GameApp.globalScope on the main dispatcher, not in a scope tied
        // to this composition.
        GameApp.globalScope.launch(Dispatchers.Main) {
            RewardManager.claimAward(tcgAward, award)
        }
    } else {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.no_collected))
    }
}
