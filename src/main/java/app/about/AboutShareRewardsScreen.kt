/*
 * Builds the share-rewards screen from a title bar, a reward panel and a list of shared players.
 * AboutShareRewardsScreen passes a title and the body lambda from AboutShareRewardsLambdas to
 * GameBackground. Section1 shows three reward cells and the player's share code, read from
 * GameApp.instance.pNid. The same value is copied to the clipboard when the copy button is
 * clicked, and another button navigates to the "user_share_game" route. Section2 shows shared and
 * accepted counts, each built by appending the literal "1/5" to a localized label, around three
 * framed player rows.
 */
package app.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.SnackMessages
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.EffectButton
import ui.button.GameButton
import app.navigation.NavRouter
import app.screen.background.GameBackground
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import dialog.InnerAwardItem

/**
 * Entry composable: the title is resolved from string resources during composition, while the
 * whole body comes from AboutShareRewardsLambdas.shareAwardTipsLambda. Layout changes therefore
 * belong in that lambda, not in this function.
 */
@Composable
fun AboutShareRewardsScreen() {
    GameBackground(
        title = stringResource(AppResources.string.share_rewards),
        content = AboutShareRewardsLambdas.shareAwardTipsLambda
    )
}

/**
 * The Box draws the frame image first and the column second, so the column paints on top of the
 * frame. With ContentScale.FillWidth, the frame spans the full width and its height follows the
 * image's aspect ratio.
 */
@Composable
internal fun Section1() {
    Box(modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(AppResources.drawable.dialog_frame),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalAlignment = Alignment.Top
            ) {
                // Builds three identical reward cells, for j = 1, 2 and 3. Each cell is an
                // InnerAwardItem with an empty name and the key icon, and a black label sits under
                // it. The negative offset pulls the label up by smallPadding only when drawn.
                // Offset does not change measured size, so the cell's height still reserves the
                // original space.
                for (j in 1 .. 3) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        InnerAwardItem(
                            "",
                            icon = AppResources.drawable.common_key,
                        )
                        Text(
                            text = "钻石",
                            modifier = Modifier.offset(y = -Dimens.smallPadding),
                            color = Color.Black,
                            style = MaterialTheme.typography.h4
                        )
                    }

                }
            }
            // Share-code row: the label, the code and the copy button sit side by side with
            // smallPadding spacers between them, and SpaceEvenly distributes any leftover width.
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(AppResources.string.share_code),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                Spacer(modifier = Modifier.size(Dimens.smallPadding))
                // The displayed code and the copied text both read pNid directly. What is shown
                // therefore matches what the click copies, as long as pNid has not changed between
                // composition and the click.
                Text(
                    text = GameApp.instance.pNid,
                    // The code wraps in the room the copy prompt leaves, rather than taking it all.
                    modifier = Modifier.weight(1f, fill = false),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                Spacer(modifier = Modifier.size(Dimens.smallPadding))
                // Copies encodedId to the system clipboard as plain text with the label "text",
                // then confirms the copy with a snack message. The button shows the click-to-copy
                // prompt.
                EffectButton(
                    onClick = {
                        val clipboardManager =
                            GameApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("text", GameApp.instance.pNid)
                        clipboardManager.setPrimaryClip(clipData)
                        SnackMessages.showSnackMessage(
                            GameApp.instance.getWrapString(AppResources.string.copied)
                        )
                    },
                    content = AboutShareRewardsLambdas.clickToCopyLambda
                )
            }
            // The share button is centered by its own align modifier and navigates with the
            // literal route string "user_share_game".
            GameButton(
                text = stringResource(AppResources.string.share),
                buttonSize = ButtonSize.Medium,
                buttonColor = ButtonColor.Orange,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                NavRouter.navigate("user_share_game")
            }
        }
    }
}

/**
 * Lists share progress: a shared count, three framed player rows, a spacer, then an accepted
 * count. Both counts build their text by concatenating a localized string with the literal "1/5".
 * For example, the shared label followed by "1/5" gives a single unspaced string.
 */
@Composable
internal fun Section2() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(AppResources.string.already_shared) + "1/5",
            style = MaterialTheme.typography.h2
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Three rows are drawn, each with the fixed height Dimens.rowHeight. The focus-frame
            // image uses FillBounds with fillMaxSize, so it stretches to exactly that box instead
            // of keeping its aspect ratio.
            for (j in 1 .. 3) {
                Box(
                    modifier = Modifier.fillMaxWidth().height(Dimens.rowHeight),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(AppResources.drawable.common_frame_focus2),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize()
                    )
                    // SpaceBetween pushes the name to the start and the label or button to the
                    // end. The horizontal padding keeps both clear of the frame's edges.
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)
                    ) {
                        Text(
                            text = "玩家名字7个字",
                            style = MaterialTheme.typography.h2
                        )
                        // The case is chosen by row index. For j = 2 the row shows the already-got
                        // text, and for j = 1 and j = 3 it shows the blue gain-award button.
                        if (j == 2) {
                            Text(
                                text = stringResource(AppResources.string.already_got),
                                style = MaterialTheme.typography.h4
                            )
                        } else {
                            GameButton(
                                text = stringResource(AppResources.string.gain_award),
                                color = Color.White,
                                buttonColor = ButtonColor.Blue,
                            ) {

                            }
                        }
                    }
                }

            }
        }
        // itemSpacing separates the player list from the accepted-share count below it.
        Spacer(modifier = Modifier.size(Dimens.itemSpacing))
        Text(
            text = stringResource(AppResources.string.accepted_share) + "1/5",
            style = MaterialTheme.typography.h2
        )

    }
}
