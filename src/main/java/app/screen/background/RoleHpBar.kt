/*
 * Draws horizontal bar graphics from stacked images, where a filled image is clipped to a
 * left-hand rectangle proportional to a value and a frame image is drawn on top. CommonBar shows
 * one ratio, current over max. HpBar puts an armor segment directly after the health segment, both
 * measured against health plus armor. The private Path helpers only compute the clip rectangles
 * from the size they receive at layout time.
 */
package app.screen.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

import com.pelsalio.chuanqirensheng.R

import theme.Dimens

/**
 * Box draws its children in order, so the fill goes first, the empty frame paints over it, and the
 * optional text lands on top.
 */
@Composable
fun CommonBar(
    modifier: Modifier = Modifier,
    current: Int,
    max: Int,
    emptyRes: Int = R.drawable.battle_blood_empty,
    fillRes: Int = R.drawable.cheat_level_line,
    showText: Boolean = true,
    textColor: Color = Color.White,
    textStyle: TextStyle = MaterialTheme.typography.body1
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
    ) {
        // Padding comes before the clips, so the clip shapes receive the inner, padded size. The
        // proportional rectangle and the rounded corners intersect, which rounds the ends of the
        // fill.
        Image(
            painter = painterResource(fillRes),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .height(Dimens.barHeight)
                .fillMaxWidth()
                .padding(Dimens.barInnerPadding())
                .clip(GenericShape { size, direction ->
                    drawBarFillLeft(current, max, size)
                })
                .clip(RoundedCornerShape(Dimens.barCornerRadius()))
                .align(Alignment.CenterStart)
        )
        // This image is not clipped and spans the full bar height and width, so it always shows
        // whole over the fill.
        Image(
            painter = painterResource(emptyRes),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .height(Dimens.barHeight)
                .fillMaxWidth()
        )
        if (showText)
            Text(text = "$current/$max", color = textColor, style = textStyle)
    }
}

private fun Path.drawBarFillLeft(
    current: Int,
    max: Int,
    size: Size
) {
    // The Float width times an Int gives a Float, so the division is not integer division. For a
    // width of 200, current 30 and max 120, the fill ends at x = 50.
    addRect(Rect(0f, 0f, size.width * current / max, size.height))
}


/**
 * The health text shows only hp/maxHp, even though the bar widths also count the armor.
 */
@Composable
fun HpBar(hp: Int, maxHp: Int, intArmor: Int = 0) {
    // Fall back to 100 so the clip widths never divide by zero
    val hpLen = (maxHp + intArmor).let { if (it == 0) 100 else it }
    Box(contentAlignment = Alignment.TopStart) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // This is the health layer. Its right edge is at width times hp over hpLen, so
                // with armor present a full health bar stops short of the end.
                Image(
                    painter = painterResource(R.drawable.battle_blood_full),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(GenericShape { size, _ -> drawHpFillLeft(hp, hpLen, size) })
                        .clip(RoundedCornerShape(Dimens.barCornerRadius())),
                    contentScale = ContentScale.FillBounds
                )
                // The shield layer is drawn after the health layer, but the two clips do not
                // overlap, because the shield starts where health ends.
                Image(
                    painter = painterResource(R.drawable.battle_blood_shield_line),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(GenericShape { size, _ ->
                            drawShieldFill(hp, hpLen, intArmor, size)
                        })
                        .clip(RoundedCornerShape(Dimens.barCornerRadius())),
                    contentScale = ContentScale.FillBounds
                )
                // The empty frame goes last, so it covers both fill layers.
                Image(
                    painter = painterResource(R.drawable.battle_blood_empty),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        // The text is aligned to the outer Box rather than the Row, so it stays centred over the
        // whole bar.
        Text(
            text = "$hp/$maxHp",
            style = MaterialTheme.typography.body1,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

private fun Path.drawHpFillLeft(
    hp: Int,
    hpLen: Int,
    size: Size
) {
    addRect(Rect(0f, 0f, size.width * hp / hpLen, size.height))
}

// Armor segment starts where the hp segment ends
private fun Path.drawShieldFill(
    hp: Int,
    hpLen: Int,
    intArmor: Int,
    size: Size
) {
    // With maxHp 80 and armor 20, hpLen is 100. If hp is 60 and the width is 300, the shield spans
    // x from 180 to 240.
    addRect(Rect(size.width * hp / hpLen, 0f, size.width * (hp + intArmor) / hpLen, size.height))
}
