/*
 * Shows a dialog that previews raising an ally by one star and then performs the star-up. The
 * dialog stays open while the passed state holds an ally. It finds the next-star version in the
 * game core's ally pool and compares its property and first skill with the current ones. It also
 * counts duplicate copies and, outside a game, checks the diamond cost. A successful star-up
 * clears the state and puts the returned ally into GameUiState.leftAlly; in a game the upgrade
 * runs through TeamManager on a coroutine, otherwise through the settings initializer.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.showSnackMessage
import app.game.TeamManager
import app.reward.RewardManager
import app.screen.background.DiamondPoint
import app.screen.background.ItemSize
import app.theme.contentPadding
import app.theme.itemSpacing
import app.theme.ColorPalette
import app.theme.sectionSpacing
import ally.detail.SingleAllyView as singleAllyView
import screen.equip.MainPropertyLine
import ui.button.ButtonColor
import ui.button.gameButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AllyStarUpDialog(show: MutableState<Ally?>) {
    if (show.value != null) {
        // show.value is read again here, and the check above keeps it non-null for this
        // composition.
        val ally = show.value!!
        // The target must share mainId and have exactly one more star; find returns the first
        // match, and a null result leads to the star_max text in the else branch instead of the
        // preview.
        val rightAlly = SettingsHolder.instance.gameCore.allyPool.find { it.mainId == ally.mainId && it.star == ally.star + 1 }
        CommonDialog(
            stringResource(R.string.star_up),
            onDismiss = { show.value = null }) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = contentPadding).verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                if (rightAlly != null) {
                    singleAllyView(rightAlly, true, size = ItemSize.LargePlus) {}
                    Spacer(Modifier.size(itemSpacing))

                    Column(
                        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            stringResource(R.string.star_up_preview),
                            style = MaterialTheme.typography.h3,
                            color = Color.Black
                        )
                    }
                    Spacer(Modifier.size(itemSpacing))
                    // Both allies are turned into roles so that their properties and skills can be
                    // compared in the same form.
                    val right = TeamManager.toRole(rightAlly)
                    val left = TeamManager.toRole(ally)

                    FlowRow(
                        Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly,
                        maxItemsInEachRow = 2,
                        overflow = FlowRowOverflow.Visible
                    ) {
                        // the next star's properties come first, the current ones second
                        right.currentProperty.MainPropertyLine(
                            left.currentProperty,
                            true
                        )
                    }
                    Spacer(Modifier.size(sectionSpacing))

                    // zip pairs skills by index and stops at the shorter list, and take(1) keeps
                    // only the first pair, so at most one skill row appears and none does if
                    // either list is empty.
                    left.skills.zip(right.skills).take(1).forEach { skillPair ->
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Text(
                                "【${skillPair.first.name}】${skillPair.first.level}${
                                    stringResource(
                                        R.string.stars
                                    )
                                }" + "->",
                                style = MaterialTheme.typography.h4,
                                color = Color.Black
                            )
                            // The new level is highlighted only when it differs, so level 3 -> 4
                            // shows in panelDeep while 3 -> 3 stays black.
                            Text(
                                "【${skillPair.second.name}】${skillPair.second.level}${
                                    stringResource(
                                        R.string.stars
                                    )
                                }",
                                style = MaterialTheme.typography.h4,
                                color = if (skillPair.first.level != skillPair.second.level) ColorPalette.panelDeep else Color.Black
                            )
                        }
                        Spacer(Modifier.size(itemSpacing))
                    }
                    Spacer(Modifier.weight(1F))
                    // maxStar is true once star reaches or passes starLimit, and it both disables
                    // the button and sets its label.
                    val maxStar = ally.star >= ally.starLimit

                    // The minus one leaves out the card being upgraded; in a game the copies are
                    // carried allies with the same mainId, so three carried copies give 2,
                    // otherwise the stored num is used.
                    val sameNum =
                        (if (ally.inGame) TeamManager.carriedAllies.count { it.mainId == ally.mainId } else ally.num) - 1
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                        Text(
                            stringResource(R.string.same_card) + "$sameNum/${ally.starUpNum}",
                            style = MaterialTheme.typography.h3, color = Color.Black
                        )
                        // The diamond cost is shown only outside a game, because the enable rule
                        // below checks diamonds only in that case.
                        if (!ally.inGame) {
                            Spacer(Modifier.size(itemSpacing))
                            DiamondPoint(count = ally.starUpRes)
                        }
                    }
                    Spacer(Modifier.size(itemSpacing))

                    // The max-star label takes priority over both star-up labels, whether or not a
                    // game is running.
                    val btnStr = if (maxStar) {
                        GameApp.instance.getWrapString(R.string.star_max)
                    } else {
                        if (!ally.inGame) {
                            GameApp.instance.getWrapString(R.string.star_up)
                        } else {
                            GameApp.instance.getWrapString(R.string.star_up_in_game)
                        }
                    }
                    // With starUpNum 2, sameNum 2, starUpRes 80 and 100 diamonds, the button is
                    // enabled outside a game; with sameNum 1, or with starUpNum 0, it stays
                    // disabled.
                    gameButton(
                        text = btnStr,
                        enable = !ally.peek && ally.starUpNum != 0 && sameNum >= ally.starUpNum && !maxStar &&
                                (ally.inGame || RewardManager.diamond.value >= ally.starUpRes),
                        buttonColor = ButtonColor.Orange,
                    ) {
                        // A peeked ally only gets a snack message, and the handler returns before
                        // any upgrade.
                        if (ally.peek) {
                            showSnackMessage(GameApp.instance.getWrapString(R.string.peek_tips))
                            return@gameButton
                        }
                        if (ally.inGame) {
                            // The upgrade runs on the main dispatcher so that the writes to the
                            // dialog state and to leftAlly happen there; if upgradeAllyStar
                            // returns null, the dialog stays open.
                            GameApp.globalScope.launch(Dispatchers.Main) {
                                TeamManager.upgradeAllyStar(ally)?.let {
                                    show.value = null
                                    // Putting the upgraded ally into leftAlly lets views that read
                                    // this state show its new star.
                                    GameUiState.leftAlly.value = it
                                }
                            }
                        } else {
                            // Outside a game, the dialog closes and the left ally is replaced only
                            // if the star-up in teamData succeeds.
                            SettingsHolder.instance.initializer.starUp(ally)?.let {
                                show.value = null
                                GameUiState.leftAlly.value = it
                            }
                        }
                    }
                    Spacer(Modifier.size(contentPadding))
                } else {
                    // This text is shown when the pool has no ally with the same mainId and the
                    // next star.
                    Text(
                        stringResource(R.string.star_max),
                        style = MaterialTheme.typography.h3, color = Color.Black
                    )
                }
            }
        }
    }
}
