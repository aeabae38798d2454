/*
 * Draws a clickable ally tile whose look depends on the ally's race and on the caller's flags. The
 * race is looked up from the ally's id. Its picture is the frame drawn over the ally icon, and its
 * name is the caption. Inside one Box, later children paint over earlier ones: the icon, the
 * frame, the label, the stars, the new badge, the skill cards and then the quality effect. An HP
 * bar and a name caption can follow below the Box. A click passes the ally to onClick, which by
 * default stores it in GameUiState.leftAlly.
 */
package ally.detail

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ally.AllyIcon
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.game.TeamManager
import app.navigation.DamageNumberRes
import app.screen.background.ItemSize
import app.screen.background.getItemSizeStyle
import app.theme.ColorPalette
import theme.Dimens
import app.ui.more.Stars
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.race.Race
import kotlin.math.roundToInt
import ui.arena.RoleHpWithAnim
import ui.button.EffectButton

// 圆角与星级底部间距按边框尺寸的 1/12 处理
@Composable
fun SingleAllyView(
    ally: Ally,
    showName: Boolean = true,
    showCount: Boolean = false,
    showHp: Boolean = false,
    label: String = "",
    nameColor: Color = Color.Black,
    showNew: Boolean = false,
    showQualityEffect: Boolean = false,
    size: ItemSize = ItemSize.LargePlus,
    modifier: Modifier = Modifier,
    onClick: ((Ally) -> Unit) = {
        GameUiState.leftAlly.value = it
    },
) {
    // The race found from ally.id supplies both the frame picture (race.pic) and the caption text
    // (race.name), so the tile depends on this lookup succeeding.
    val race: Race = SettingsHolder.instance.gameCore.getRaceById(ally.id)
    // The caller's modifier is not applied to this button; it is applied to the inner Box instead,
    // so sizing or padding passed in affects only the picture stack.
    EffectButton(
        modifier = Modifier,
        onClick = {
            onClick.invoke(ally)
        },
    ) {
        val size2 = size.frameSize
        // With a frame size of 60dp, ss is 5dp. That value is used for the frame's corner radius
        // and for the gap below the stars.
        val ss = size2 / 12f
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier, contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(AllyIcon.iconRes(ally)),
                    contentDescription = null,
                    modifier = Modifier.size(size.itemSize),
                )
                // The frame is drawn after the icon so it paints over it. It is cropped to the
                // frame size from its top edge, so any extra height is cut from the bottom.
                Image(
                    painter = painterResource(DamageNumberRes.getDrawableIdByName(race.pic)),
                    contentDescription = AllyIcon.description(ally),
                    modifier = Modifier.size(size2).clip(RoundedCornerShape(ss)),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                )
                if (label.isNotEmpty()) {
                    Box(
                        modifier = Modifier.background(ColorPalette.overlayFaint).padding(Dimens.labelPadding),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(label, style = size.getItemSizeStyle())
                    }
                }
                // The third argument is a fifth of the frame size, e.g. 12dp for a 60dp frame.
                Stars(Modifier.align(Alignment.BottomCenter).padding(bottom = ss), ally.star, size2 / 5f)
                if (showNew && ally.new) {
                    Image(
                        painter = painterResource(R.drawable.red_icon),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopEnd).size(Dimens.redIconSize),
                    )
                }
                if (ally.equipSkills.isNotEmpty()) {
                    Row(
                        modifier = Modifier.align(Alignment.TopStart).padding(Dimens.skillRowPadding()),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // One identical card icon is drawn per equipped skill, so only the number
                        // of skills shows, not which skills they are.
                        for (i in ally.equipSkills.indices) {
                            Image(
                                painter = painterResource(R.drawable.card_icon),
                                contentDescription = null,
                                modifier = Modifier.size(Dimens.skillIconSize())
                            )
                        }
                    }
                }
                // Both the caller's flag and a quality of at least 3 are needed for the effect;
                // otherwise no transition is created.
                if (showQualityEffect && ally.quality >= 3) {
                    val infiniteTransition = rememberInfiniteTransition("")
                    // The value rises linearly from 1 to 50 over 1600ms, then jumps back to 1 and
                    // repeats.
                    val animValue = infiniteTransition.animateFloat(
                        initialValue = 1f,
                        targetValue = 50f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(1600, easing = LinearEasing),
                            repeatMode = RepeatMode.Restart
                        ), label = ""
                    )
                    // Only rounded values 1 to 15 have a frame image, named rewarditem_1 to
                    // rewarditem_15. Values up to 15.5 take about 14.5/49 of the cycle, roughly
                    // 470ms of each 1600ms, and the rest of the cycle shows nothing, which leaves
                    // a pause between bursts.
                    if (animValue.value.roundToInt() <= 15) {
                        Image(
                            painter = painterResource(DamageNumberRes.getDrawableIdByName("rewarditem_${animValue.value.roundToInt()}")),
                            contentDescription = null,
                            modifier = Modifier.size(size.itemSize).scale(1.3f),
                        )
                    }
                }
            }
            if (showHp) {
                Spacer(Modifier.size(Dimens.spacerSmall()))
                // The HP bar is 88% of the icon width, e.g. 44dp for a 50dp icon. It is fed a role
                // built from the ally on each composition.
                Box(Modifier.size(width = size.itemSize * 0.88f, height = Dimens.roleHpSize()), contentAlignment = Alignment.TopStart) {
                    RoleHpWithAnim(TeamManager.toRole(ally))
                }
                Spacer(Modifier.size(Dimens.spacerLarge()))
            }

            if (showName) {
                Spacer(Modifier.size(Dimens.spacerSmall()))
                // With showCount, a race named Foo and num 3 gives "Foox3". Setting both minLines
                // and maxLines to 2 keeps every caption two lines tall, so tiles line up even when
                // names wrap differently.
                Text(
                    text = if (showCount) "" + race.name + "x" + ally.num else race.name,
                    color = nameColor,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    minLines = 2,
                    style = size.getItemSizeStyle()
                )
            }
        }
    }

}
