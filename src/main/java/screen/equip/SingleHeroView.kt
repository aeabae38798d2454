/*
 * Renders one skill as a tappable tile: a quality frame, the cropped icon, and optional overlays
 * for extra text, level stars, a lock, a new badge and a looping quality animation, with an
 * optional two-line name beneath. Tapping passes the skill to onSelect, which by default stores it
 * as the focused skill in GameUiState. Frame, icon, corner radius and star size all come from the
 * chosen ItemSize, so one parameter scales the whole tile.
 */
package screen.equip

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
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
import app.battle.GameUiState
import app.navigation.DamageNumberRes
import app.screen.background.ItemSize
import app.screen.background.getItemSizeStyle
import app.skill2.getDescTitle
import app.skill2.getQualityValue
import app.theme.ColorPalette
import theme.Dimens
import app.ui.more.Stars
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.quality
import kotlin.math.roundToInt
import ui.button.EffectButton

/**
 * The default onSelect captures hero itself, so callers that only display a tile still make taps
 * focus that skill.
 */
@Composable
fun SingleHeroView(
    hero: Skill,
    size: ItemSize = ItemSize.Large,
    showName: Boolean = true,
    showNum: Boolean = false,
    locked: Boolean = false,
    nameColor: Color = Color.Black,
    showLevel: Boolean = true,
    showNew: Boolean = false,
    showQualityEffect: Boolean = false,
    onSelect: (Skill) -> Unit = {
        GameUiState.focusedSkill.value=hero
    }
) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Everything inside this button is declared after the frame image, and the overlays use
        // align on their own rather than a shared layout.
        EffectButton(onClick = {
            onSelect(hero)
        }) {
            // The frame drawable is picked by the skill's quality value and sized to frameSize,
            // which can differ from iconSize.
            Image(
                painterResource(hero.getQualityValue()), null, modifier = Modifier.size(size.frameSize)
            )
            // The icon resource is looked up by the skill's icon name and cropped from the top,
            // and its corners are rounded by one twelfth of iconSize.
            Image(
                painterResource(DamageNumberRes.getDrawableIdByName(hero.icon)),
                hero.getDescTitle(),
                modifier = Modifier.size(size.iconSize).clip(RoundedCornerShape(size.iconSize / 12)),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )

            //左上角的额外信息
            if (hero.extraInfo.isNotEmpty()) {
                // Shown only when extraInfo is non-empty, on a faint overlay so the text stays
                // readable over the icon.
                Box(
                    modifier = Modifier.background(ColorPalette.overlayFaint).padding(Dimens.labelPadding)
                ) {
                    Text(text = hero.extraInfo, style = MaterialTheme.typography.body1)
                }
            }


            // Adventure skills never show stars, and callers can also hide them with showLevel.
            if (!hero.isAdventure && showLevel) {
                // Stars sit at the bottom, lifted by the same one-twelfth inset as the icon
                // corners, and each star is one fifth of iconSize.
                Stars(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = size.iconSize / 12),
                    level = hero.level,
                    starSize = size.iconSize / 5f
                )
            }

            if (locked) {
                Image(painterResource(R.drawable.common_lock), null, modifier = Modifier.size(size.iconSize))
            }

            // The badge needs both the caller's showNew flag and the skill's own new flag.
            if (showNew && hero.new) {
                Image(painter = painterResource(R.drawable.red_icon), null, modifier = Modifier.align(Alignment.TopEnd).size(Dimens.badgeSize))
            }

            //品质动画
            if (showQualityEffect && hero.quality() >= 3) {
                val rate = rememberInfiniteTransition("")
                // The value runs linearly from 1 to 50 every 1600 ms and then jumps back to 1.
                val state = rate.animateFloat(
                    initialValue = 1f,
                    targetValue = 50f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1600, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart//重新开始
                    ), ""
                )
                // Only rounded values 1 to 15 have a frame, so the effect plays for about the
                // first 470 ms of each cycle, from 1 up to 15.5 of the 49-unit span, and nothing
                // is drawn for the rest.
                if (state.value.roundToInt() <= 15) {
                    // Each frame image is named by the rounded value and scaled to 1.3 times the
                    // frame size, so it overflows the tile edges.
                    Image(painterResource(DamageNumberRes.getDrawableIdByName("rewarditem_${state.value.roundToInt()}")), null, modifier = Modifier.size(size.frameSize).scale(1.3f))
                }
            }

        }

        if (showName) {
            Spacer(Modifier.size(Dimens.nameSpacing))
            val name1 = hero.name
            // With showNum, a name "Sword" and num 3 give "Swordx3"; the count is appended with no
            // space.
            val name = if (showNum) "${name1}x${hero.num}" else name1
            val style = getItemSizeStyle(size)
            // minLines and maxLines are both 2, so short and long names take the same height and
            // tiles in a row line up.
            Text(name, color = nameColor, style = style, textAlign = TextAlign.Center, maxLines = 2, minLines = 2)
        }

    }

}
