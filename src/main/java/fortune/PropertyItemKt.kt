/*
 * Draws a tappable attribute card: a stretched background image with an icon, an optional name and
 * a formatted number that slides to its new text whenever the formatted string changes. The value,
 * default and tip text come in as lambdas, so each recomposition reads them fresh and nothing is
 * cached here. A tap goes through copyTips, which reads the tip text only at that moment and shows
 * it as a snack message.
 */
package fortune

import app.screen.background.verticalSlideTransition
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.battle.SnackMessages
import app.screen.background.GameBackground
import app.theme.ColorPalette
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.util.percentValueToDotWithNoDigits
import kotlin.math.roundToInt

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PropertyItem(
    iconRes: Int,
    getProperty: () -> Double,
    getDefault: () -> Double = { 0.0 },
    getTips: () -> String,
    name: String,
    percent: Boolean = false,
    showDelta: Boolean = false,
    backgroundRes: Int = AppResources.drawable.card_attribute_frame,
    style:TextStyle = MaterialTheme.typography.h5,
    showName: Boolean = true
) {
    Box(
        modifier = Modifier.padding(vertical = Dimens.spacingMedium)
            .size(Dimens.iconWidth, Dimens.iconHeight)
            .clickable {
                copyTips(getTips)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Row(
            modifier = Modifier.fillMaxSize()
                .padding(horizontal = Dimens.spacingMedium),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // In delta mode a positive default is shown instead of the property. A zero or
            // negative default falls back to the property value.
            val showValue = if (showDelta && getDefault() > 0f) {
                getDefault()
            } else {
                getProperty()
            }
            var valueStr = if (percent) {
                showValue.percentValueToDotWithNoDigits()
            } else {
                // The value is rounded to the nearest integer, and ties round upward: 2.5 gives
                // "3" and -2.5 gives "-2".
                showValue.roundToInt().toString()
            }
            // The "+" is added only when the default is what is shown. For example, a default of
            // 12.4 with percent off becomes "+12".
            if (showDelta && getDefault() > 0f) {
                valueStr = "+$valueStr"
            }
            Image(
                painter = painterResource(iconRes), contentDescription = null, Modifier.size(Dimens.valueIconSize)
            )
            Spacer(Modifier.size(Dimens.spacerWidth))
            // The colour is chosen from the sign of the default, not from the displayed value.
            // With showDelta, a default of -3 shows the property value with no "+", but still in
            // panelDark.
            val color = if (showDelta) {
                if (getDefault() == 0.0) {
                    Color.White
                } else if (getDefault() > 0f) {
                    ColorPalette.panelDeep()
                } else {
                    ColorPalette.panelDark
                }
            } else {
                Color.White
            }
            // Even when the name is hidden, the text below still starts with the space separator.
            val name1 = if (showName) {
                name
            } else {
                ""
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The animation is keyed on the formatted string, so it runs only when the text
                // changes. A move from 10.2 to 10.4 formats as "10" both times and does not
                // animate. The clipping SizeTransform hides overflow while the old and new text
                // sizes differ.
                AnimatedContent(
                    valueStr,
                    modifier = Modifier.weight(1f, fill = false),
                    transitionSpec = {
                        verticalSlideTransition(600).using(
                            SizeTransform(clip = true)
                        )
                    }, label = ""
                ) { targetExpanded ->
                    Text(
                        name1 + " " + targetExpanded,
                        color = color,
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        maxLines = 1,
                        style= style
                    )
                }
            }
        }
    }
}
/**
 * The tip lambda is called on each click, so the snack always shows the tip text current at tap
 * time.
 */
private fun copyTips(getTips:()->String) {
    val tips = getTips()
    SnackMessages.showSnackMessage(tips)
}
