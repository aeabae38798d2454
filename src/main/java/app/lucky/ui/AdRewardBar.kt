/*
 * Draws a reward progress bar. AdBar stacks a fill image, cut to current/max of its width, under a
 * frame image, with optional "current/max" text on top. AdRewardBar places an icon beside a column
 * holding three parts: price labels, that bar, and a row of chest buttons. The label row and the
 * chest row are spaced by the same weights from LuckyDraw.getLuckyPool2(), so each chest lines up
 * under its price. No state is kept here: each chest's look is read from LuckyDraw.canAfford and
 * isClaimed during composition, and a tap goes through claimLucky.
 */
package app.lucky.ui

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import app.lucky.LuckyDraw
import app.theme.ColorPalette
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Lucky
import dialog.ForeverGif as foreverGif
import ui.button.EffectButton

@Composable
fun AdBar(
    modifier: Modifier = Modifier,
    current: Int,
    max: Int,
    frameRes: Int = R.drawable.ad_frame,
    lineRes: Int = R.drawable.ad_line,
    showText: Boolean = true,
    color: Color = Color.White,
    style: TextStyle = MaterialTheme.typography.h6,
) {
    // Box draws its children in order, so the fill goes first, the frame covers it and the text
    // lies above both. The proportional clip runs after the padding, so the fraction is measured
    // on the inset area, and the rounded clip then trims its corners.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // 进度条固定在左侧，按 current/max 的比例裁剪宽度
        Image(
            painter = painterResource(lineRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.barInset, vertical = Dimens.barInset)
                .clip(GenericShape { size, layoutDirection -> buildClipPath(current, max, this, size, layoutDirection) })
                .clip(RoundedCornerShape(Dimens.barInset))
                .align(Alignment.CenterStart),
            contentScale = ContentScale.FillBounds
        )
        // 边框在上层
        Image(
            painter = painterResource(frameRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The text uses the raw values, so current 3 and max 10 shows "3/10".
        if (showText) {
            // 显示 current/max
            Text(
                text = "$current/$max",
                color = color,
                style = style,
            )
        }
    }
}

/**
 * Sets the fill's clip path to one rectangle from x = 0 to width * cur / max, always anchored at
 * the left edge. The width is a Float, so the division is not truncated to an integer. For
 * example, a 200px-wide area with cur 3 and max 10 gives 200 * 3 / 10 = 60px.
 */
private fun buildClipPath(cur: Int, max: Int, path: Path, size: Size, layoutDirection: LayoutDirection) {
    path.addRect(Rect(0f, 0f, size.width * cur / max, size.height))
}

/**
 * Puts the value icon at the left of a column that fills the remaining space. From top to bottom,
 * the column holds price markers, the bar with its description, and chest buttons.
 */
@Composable
fun AdRewardBar(
    modifier: Modifier = Modifier,
    current: Int,
    max: Int,
    frameRes: Int = R.drawable.ad_frame,
    lineRes: Int = R.drawable.ad_line,
    showText: Boolean = true,
    color: Color = Color.White,
    style: TextStyle = MaterialTheme.typography.h6,
) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
) {
    Image(
        painter = painterResource(R.drawable.ad_value_icon),
        contentDescription = null,
        modifier = Modifier.size(Dimens.valueIconSize)
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The height and padding here must match the chest row below, or the prices and chests
        // would no longer line up.
        Row(
            modifier = Modifier
                .height(Dimens.markerRowHeight)
                .padding(start = Dimens.rowStartPadding, end = Dimens.rowEndPadding),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            for (lucky in LuckyDraw.getLuckyPool2()) {
                // A Row gives weighted spacers the width left after its unweighted children. If
                // 300px are left and the weights are 1 and 2, the spacers get 100px and 200px.
                // There is no trailing spacer, so the last marker ends at the row's end padding.
                Spacer(Modifier.weight(lucky.weight()))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = lucky.price.toString(),
                        color = color,
                        style = style,
                    )
                    Image(
                        painter = painterResource(R.drawable.ad_index),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.indexIconSize)
                    )
                }
            }
        }
        // 进度条，右侧叠加说明文字
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            // Takes the full width, while the enclosing Box takes whatever height the column
            // leaves after the two fixed-height rows.
            AdBar(
                modifier = Modifier.fillMaxWidth(),
                current = current,
                max = max,
                frameRes = frameRes,
                lineRes = lineRes,
                showText = showText,
                color = color,
                style = style,
            )
            // Drawn after AdBar, so it sits over the bar's right end. It uses the theme h6 style,
            // not the style or color passed in.
            Text(
                text = stringResource(R.string.ad_money_desc),
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = Dimens.edgeOffset),
                style = MaterialTheme.typography.h6,
            )
        }
        // Mirrors the marker row, with the same height, padding and spacer weights, so each chest
        // sits under its price.
        Row(
            modifier = Modifier
                .height(Dimens.markerRowHeight)
                .padding(start = Dimens.rowStartPadding, end = Dimens.rowEndPadding),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            for (lucky in LuckyDraw.getLuckyPool2()) {
                Spacer(Modifier.weight(lucky.weight()))
                // The visuals below only reflect state; the click handler checks the conditions
                // again before claiming.
                EffectButton(
                    onClick = { claimLucky(lucky) }
                ) {
                    val canAfford = LuckyDraw.canAfford(lucky)
                    val isClaimed = LuckyDraw.isClaimed(lucky)
                    if (canAfford && !isClaimed) {
                        // The animation is drawn first, so it appears behind the chest. It is
                        // scaled by 1.2 and moved down by edgeOffset, converted to pixels inside
                        // graphicsLayer.
                        foreverGif(
                            Modifier.size(Dimens.chestSize).scale(1.2f).graphicsLayer {
                                translationY = Dimens.edgeOffset.toPx()
                            },
                            "pay_", 7
                        )
                    }
                    // When the chest cannot be afforded, it is tinted with SrcAtop. That mode
                    // colors only pixels the chest already covers, so transparent areas stay
                    // clear.
                    Image(
                        painter = painterResource(R.drawable.ad_chest),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.chestSize),
                        colorFilter = if (!canAfford) ColorFilter.tint(
                            ColorPalette.overlayFaint,
                            BlendMode.SrcAtop
                        ) else null
                    )
                    // The claimed badge goes at the bottom-right corner and replaces the claimable
                    // cues, which both require !isClaimed.
                    if (isClaimed) {
                        Image(
                            painter = painterResource(R.drawable.talent_learned),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.BottomEnd).size(Dimens.badgeSize),
                        )
                    }
                    // The red dot uses the same condition as the animation, so both appear only
                    // when the chest can be claimed. Its padding scales with the chest: 40dp gives
                    // 2dp.
                    if (canAfford && !isClaimed) {
                        Image(
                            painter = painterResource(R.drawable.red_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(Dimens.chestSize / 20)
                                .size(Dimens.badgeSize),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Claims only when the item can be afforded and is not yet claimed. A tap on a claimed or
 * unaffordable chest does nothing, so repeated taps cannot claim twice through this path.
 */
private fun claimLucky(lucky: Lucky) {
    val luckyDraw = LuckyDraw
    if (luckyDraw.canAfford(lucky) && !luckyDraw.isClaimed(lucky)) {
        luckyDraw.claim(lucky)
    }
}
