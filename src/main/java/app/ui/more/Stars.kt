/*
 * Draws star ratings with Compose. ClickableStars shows five tappable stars and reports the chosen
 * one-based level, while Stars shows a single prebuilt image for a fixed level. The tappable row
 * keeps its own selection starting at zero, so all stars are outlined until the first tap, and the
 * caller only learns the level through callback.
 */
package app.ui.more

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import theme.Dimens
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.R

/**
 * Stars indexes this list directly by level, so index n is the picture for n stars and only levels
 * 0 to 5 are valid.
 */
val starIcons = listOf(
    R.drawable.card_star0,
    R.drawable.card_star1,
    R.drawable.card_star2,
    R.drawable.card_star3,
    R.drawable.card_star4,
    R.drawable.card_star5,
)

@Composable
fun ClickableStars(
    modifier: Modifier = Modifier,
    starSize: Dp = Dimens.starSize,
    callback: (Int) -> Unit
) {
    // Holds the one-based level of the last tapped star. It is kept only inside this composable,
    // and it is the same value that is passed to callback.
    val level = remember { mutableStateOf(0) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.starSpacing()),
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0..4) {
            // Keyed on callback so that a new callback from the caller replaces the remembered
            // lambda rather than the old one being called.
            val onClick = remember(i, callback) {
                {
                    level.value = i + 1
                    callback(i + 1) // 将0-4转换为1-5星
                }
            }
            EffectButton(
                onClick = onClick
            ) {
                // Star i is filled when level exceeds i. After a tap on the third star, level is
                // 3, so stars 0, 1 and 2 are filled and stars 3 and 4 stay outlined.
                Image(
                    modifier = Modifier.height(starSize),
                    contentScale = ContentScale.FillHeight,
                    painter = painterResource(if (level.value > i) R.drawable.star else R.drawable.star2),
                    contentDescription = stringResource(R.string.star_level)
                )
            }
        }
    }
}

@Composable
fun Stars(
    modifier: Modifier = Modifier,
    level: Int,
    starSize: Dp = Dimens.starsHeight()
) {
    // A level outside 0 to 5 makes starIcons[level] throw instead of drawing.
    Image(
        modifier = modifier.height(starSize),
        contentScale = ContentScale.FillHeight,
        painter = painterResource(starIcons[level]),
        contentDescription = null
    )
}
