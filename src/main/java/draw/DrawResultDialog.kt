/*
 * Shows the outcome of a draw in a dialog. A three-column grid lists every ally, skill and hero in
 * the shown Award, and each cell shows a placeholder icon first, then its card with a badge on
 * top. A one-second effect compares the item count with the expected batch size of ten. Only on a
 * match does it reveal the continue-draw controls and allow the dialog to close. Continuing checks
 * the key balance against the ally coupon rate, then either reports the shortfall or hides the
 * controls and runs another batch through DrawManager.
 */
package draw

import ally.detail.SingleAllyView as singleAllyView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.gift.GiftPoolManager
import app.reward.RewardManager
import app.screen.background.ItemSize
import app.screen.background.KeyPoint
import app.screen.effect.Prefixes
import app.shop.ShopManager
import theme.Dimens
import app.ui.skill.EquipOnBadge
import app.ui.skill.skillCard
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import dialog.CommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lottery.DrawManager
import screen.equip.SingleHeroView
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.GameButton

/**
 * Holds no state of its own. All per-dialog state lives in values remembered inside
 * showDrawResult, so it starts fresh each time show.value changes from null back to an award.
 */
object DrawResultDialog {
    @Composable
    fun showDrawResult(show: MutableState<Award?>) {
        // show is both the input and the close switch. The dialog is composed only while it holds
        // an award, and leaving this branch discards the remembered state below.
        if (show.value != null) {
            // Read once into a local, so the whole grid in this composition is built from one
            // award even though show is mutable.
            val value = show.value!!
            // Stays false until the loaded count has been checked. While it is false, the continue
            // row stays hidden and both the dismiss callback and the close button ignore taps.
            val isAnimating = remember { mutableStateOf(false) }
            // Expected number of results per batch. It starts at 10 and is only ever set to 10
            // again, so the reveal delay below is always 600 ms and the count check always expects
            // exactly ten items.
            val singleMode = remember { mutableStateOf(10) }
            CommonDialog(
                height = Dimens.dialogHeight * 1.1f,
                backgroundRes = null,
                onDismiss = {
                    if (isAnimating.value && !ShopManager.isActive) {
                        // Closing also requires that ShopManager is not active, not just that the
                        // results have settled.
                        show.value = null
                    }
                },
            ) {
                // TopStart box, so the close button declared after the column can align itself to
                // TopEnd over the results.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Weight 1 gives this column all height left over after the button row, so
                        // the grid shrinks instead of pushing the controls out of the dialog.
                        Column(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.size(Dimens.itemInset))
                            // With three fixed columns, ten results fill four rows, and the last
                            // row holds a single item.
                            val num = 3
                            val size = ItemSize.LargePlus
                            // The graphicsLayer translation shifts the drawn grid sideways by
                            // gridOffsetX after layout, so the sizes and positions of neighbouring
                            // elements are unaffected.
                            LazyVerticalGrid(
                                    columns = GridCells.Fixed(num),
                                    modifier =
                                            Modifier.fillMaxWidth()
                                                    .padding(Dimens.gridPaddingHorizontal, Dimens.gridSpacing)
                                                    .weight(1f)
                                                    .graphicsLayer { translationX = Dimens.gridOffsetX.toPx() },
                                    verticalArrangement = Arrangement.spacedBy(Dimens.gridSpacing),
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                            ) {
                                // Allies, skills and heroes are appended as three consecutive item
                                // groups into the same rows. All allies come first, then skills
                                // continue on the same row, then heroes.
                                items(value.outAllies.size) {
                                    // Each cell is 1.4 times as tall as it is wide; for example, a
                                    // frameSize of 80 dp gives an 80 by 112 dp cell.
                                    Box(
                                            modifier =
                                                    Modifier.width(size.frameSize)
                                                            .height(size.frameSize * 1.4f),
                                            contentAlignment = Alignment.Center,
                                    ) {
                                        // key ties prefixAnimation's remembered state to this
                                        // ally. A different ally at the same index therefore gets
                                        // a fresh placeholder delay instead of inheriting an
                                        // already revealed state.
                                        key(value.outAllies[it]) { prefixAnimation(
                                                delay =
                                                        if (singleMode.value <= 10) 600 else 0,
                                                prefixBlock = DrawResultDialogComposables.firstIconLambda,
                                        ) {
                                            // A copy with peek set is passed, so the entry held in
                                            // the award's list is left as it is.
                                            singleAllyView(
                                                    value.outAllies[it].copy(peek = true),
                                                    nameColor = Color.White,
                                                    showQualityEffect = true,
                                                    size = size,
                                            )
                                        } }

                                        // Drawn after the card in the same Box, so it sits on top.
                                        // It is sized frameSize / 1.6 (an 80 dp frame gives 50 dp)
                                        // and pulled up and left by itemInset.
                                        EquipOnBadge(
                                                Modifier.size(size.frameSize / 1.6f).graphicsLayer {
                                                    translationX = -Dimens.itemInset.toPx()
                                                    translationY = -Dimens.itemInset.toPx()
                                                },
                                                true,
                                                Prefixes.equipOnPrefix.count,
                                                Prefixes.equipOnPrefix.gif,
                                        )
                                    }
                                }
                                // Skill cells repeat the ally layout with the second placeholder
                                // icon and a skill card that hides the name and shines.
                                items(value.outSkills.size) {
                                    Box(
                                            modifier =
                                                    Modifier.width(size.frameSize)
                                                            .height(size.frameSize * 1.4f),
                                            contentAlignment = Alignment.Center,
                                    ) {

                                        // Keyed on the skill for the same reason as the ally
                                        // cells: a new skill restarts its placeholder delay.
                                        key(value.outSkills[it]) { prefixAnimation(
                                                delay =
                                                        if (singleMode.value <= 10) 600 else 0,
                                                prefixBlock = DrawResultDialogComposables.secondIconLambda,
                                        ) {
                                            skillCard(
                                                    skill = value.outSkills[it].copy(peek = true),
                                                    size = size,
                                                    color = Color.White,
                                                    showName = false,
                                                    shine = true,
                                            )
                                        } }
                                        EquipOnBadge(
                                                Modifier.size(size.frameSize / 1.6f).graphicsLayer {
                                                    translationX = -Dimens.itemInset.toPx()
                                                    translationY = -Dimens.itemInset.toPx()
                                                },
                                                true,
                                                Prefixes.equipOnPrefix.count,
                                                Prefixes.equipOnPrefix.gif,
                                        )
                                    }
                                }
                                // Hero cells follow the same pattern with the third placeholder
                                // icon and a hero view that hides the level.
                                items(value.outHeroes.size) {
                                    Box(
                                            modifier =
                                                    Modifier.width(size.frameSize)
                                                            .height(size.frameSize * 1.4f),
                                            contentAlignment = Alignment.Center,
                                    ) {

                                        // Keyed on the hero so that a new hero at this index
                                        // replays the placeholder.
                                        key(value.outHeroes[it]) { prefixAnimation(
                                                delay =
                                                        if (singleMode.value <= 10) 600 else 0,
                                                prefixBlock = DrawResultDialogComposables.thirdIconLambda,
                                        ) {
                                            SingleHeroView(
                                                    hero = value.outHeroes[it].copy(peek = true),
                                                    size = size,
                                                    nameColor = Color.White,
                                                    showLevel = false,
                                                    showQualityEffect = true,
                                            )
                                        } }
                                        EquipOnBadge(
                                                Modifier.size(size.frameSize / 1.6f).graphicsLayer {
                                                    translationX = -Dimens.itemInset.toPx()
                                                    translationY = -Dimens.itemInset.toPx()
                                                },
                                                true,
                                                Prefixes.equipOnPrefix.count,
                                                Prefixes.equipOnPrefix.gif,
                                        )
                                    }
                                }
                            }
                        }

                        // Keyed on the total count, so the effect restarts only when that total
                        // changes. A later award with the same total does not rerun it.
                        LaunchedEffect(value.outAllies.size + value.outSkills.size + value.outHeroes.size) {
                            // The one-second wait outlasts the 600 ms placeholder delay, so the
                            // cards are already revealed when the controls appear.
                            delay(1000)
                            // Requires exact equality. For example, 4 allies, 3 skills and 3
                            // heroes make 10 and reveal the controls, while a total of 9 leaves
                            // them hidden and the dialog unclosable.
                            isAnimating.value =
                                    (value.outAllies.size + value.outSkills.size + value.outHeroes.size ==
                                            singleMode.value)
                        }
                        // The row animates in and out with isAnimating, so setting it to false on
                        // continue removes the row while the next batch runs.
                        AnimatedVisibility(visible = isAnimating.value) {
                            Row(
                                    modifier =
                                            Modifier.fillMaxWidth()
                                                    .padding(
                                                            start = 0.dp,
                                                            top =
                                                                    0.dp,
                                                            end = 0.dp,
                                                            bottom = Dimens.bottomPadding,
                                                    ),
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                                    verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    // Displays ten times the ally coupon rate, which matches the
                                    // cost the enable check below requires for a ten-draw batch.
                                    KeyPoint(SettingsHolder.instance.gameCore.getAllyCouponRate() * 10)

                                    Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
                                    // Enabled when keys divided by the coupon rate reach 10; for
                                    // example, a rate of 100 needs at least 1000 keys.
                                    GameButton.gameButton(
                                            text = stringResource(R.string.continue_draw),
                                            enable =
                                                    (RewardManager
                                                                .keys
                                                                .value /
                                                            SettingsHolder.instance.gameCore
                                                                    .getAllyCouponRate()) >= 10,
                                            color = ButtonColor.Orange,
                                            onClick = {
                                                if (RewardManager.keys.value /
                                                                SettingsHolder.instance.gameCore
                                                                        .getAllyCouponRate() <
                                                                10
                                                ) {
                                                    // The click repeats the enable test, so a tap with
                                                    // too few keys shows the not-enough-keys message
                                                    // instead of drawing.
                                                    SnackMessages.showSnackMessage(
                                                            GameApp.instance
                                                                    .getWrapString(
                                                                            R.string
                                                                                    .key_not_enough
                                                                    )
                                                    )
                                                    // After the shortfall message, it asks the gift pool
                                                    // to show its first not-yet-shown gift once idle.
                                                    GiftPoolManager.showFirstUnshownGiftOnIdle()
                                                } else {
                                                    // Launched on the application-wide scope on the main
                                                    // dispatcher rather than on a scope tied to this
                                                    // dialog's composition, so the state writes stay on
                                                    // the UI thread.
                                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                                        // Hides the continue row and blocks closing before
                                                        // the batch starts.
                                                        isAnimating.value = false
                                                        // Resets the expected batch size, so the next count
                                                        // check again compares against ten.
                                                        singleMode.value = 10
                                                        DrawManager.runDrawBatch()
                                                    }
                                                }
                                            },
                                    )
                                    // Shows DrawManager.pityLeft inside the left_draw_orange
                                    // string. The value is read each time this row recomposes.
                                    Text(
                                            text =
                                                    stringResource(
                                                            R.string.left_draw_orange,
                                                            DrawManager.pityLeft
                                                    ),
                                            style = MaterialTheme.typography.h5,
                                            textAlign = TextAlign.Center,
                                    )
                                }
                            }
                        }
                    }
                    // close button at top-right
                    EffectButton(
                            modifier = Modifier.align(Alignment.TopEnd).padding(Dimens.closeButtonPadding),
                            onClick = {
                                if (isAnimating.value && !ShopManager.isActive) {
                                    // Uses the same guard as the dialog's onDismiss, so the close
                                    // button and an outside dismissal follow one rule.
                                    show.value = null
                                }
                            },
                            content = DrawResultDialogComposables.exitButtonLambda,
                    )
                }
            }
        }
    }

    /** Shows [prefixBlock] (the draw icon) for [delay] ms, then [content] in its place. */
    @Composable
    private fun prefixAnimation(delay: Int, prefixBlock: @Composable () -> Unit, content: @Composable () -> Unit) {
        // Starts already revealed when the delay is zero or negative, so in that case the
        // placeholder is never drawn.
        val revealed = remember { mutableStateOf(delay <= 0) }
        // The Unit key runs this effect once per entry into composition. A lazy grid cell that
        // scrolls away and back enters again and replays the placeholder.
        LaunchedEffect(Unit) {
            // A delay of zero or less returns at once, so a non-positive delay only sets revealed
            // to true again.
            kotlinx.coroutines.delay(delay.toLong())
            revealed.value = true
        }
        // Only one of the two is composed at a time, so the placeholder is swapped out rather than
        // layered under the content.
        if (revealed.value) content() else prefixBlock()
    }
}
