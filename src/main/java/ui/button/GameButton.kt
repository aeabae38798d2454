/*
 * GameButton draws a sized button background inside EffectButton, places a row of label or price
 * content chosen by priceType over it, and can add a lock icon and a red dot on top. A remembered
 * pressed flag is handed to EffectButton as its state and is read here to tint the background and
 * dim the text, so the look follows that shared state. Button size comes from Dimens per
 * ButtonSize, and most text styles come from the fontStyle extension at the end. For the Pvp,
 * Diamond and Key types, text must be a whole number because toInt throws otherwise, while
 * RealMoney and AiFaDian fall back to showing the raw text.
 */
package ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.screen.background.DiamondPoint
import app.screen.background.KeyPoint
import app.screen.background.PvpPoint
import app.screen.background.RealMoneyPoint
import app.theme.ColorPalette
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp

@Composable
/**
 * 定义一个Composable函数GameButton，用于展示游戏中的按钮。
 *
 * @param modifier 用于修改组件的布局和样式。
 * @param text 按钮上显示的文本，默认为空字符串。
 * @param color 普通价格类型时的文本颜色，默认为null，表示使用预设颜色。
 * @param buttonSize 按钮大小，默认为Medium。
 * @param enabled 是否以可用样式显示按钮，默认为true。
 * @param locked 是否锁定按钮，默认为false。
 * @param delayMs 传递给EffectButton的延迟参数，默认为500。
 * @param showRedDot 是否显示红色小圆点，默认为false。
 * @param priceType 价格类型，默认为Normal。
 * @param buttonColor 按钮颜色，默认为Blue。
 * @param onClick 点击按钮后的回调函数，默认为空函数。
 */
fun GameButton(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color? = null,
    buttonSize: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    locked: Boolean = false,
    delayMs: Int = 500,
    showRedDot: Boolean = false,
    priceType: PriceType = PriceType.Normal,
    buttonColor: ButtonColor = ButtonColor.Blue,
    onClick: () -> Unit = {},
) {
    // isPressed is passed to EffectButton as state, and every read of isPressed.value below makes
    // the tint and text color recompose when that value changes.
    val isPressed = remember { mutableStateOf(false) }
    
    // The fixed size is chained after the caller's modifier, and in Compose the first size
    // constraint wins, so a size the caller already set takes precedence over the ButtonSize
    // dimensions.
    val modifi = when (buttonSize) {
        ButtonSize.Small -> modifier.size(Dimens.smallButtonWidth(), Dimens.smallButtonHeight())
        ButtonSize.SmallPlus -> modifier.size(Dimens.smallPlusButtonWidth(), Dimens.smallPlusButtonHeight())
        ButtonSize.MediumMinus -> modifier.size(Dimens.mediumMinusButtonWidth(), Dimens.mediumMinusButtonHeight())
        ButtonSize.Medium -> modifier.size(Dimens.mediumButtonWidth(), Dimens.mediumButtonHeight())
        ButtonSize.Big -> modifier.size(Dimens.bigButtonWidth(), Dimens.bigButtonHeight())
    }
    // delayMs is forwarded as debounceMs, and onClick is passed unchanged whether or not the
    // button is locked or disabled.
    EffectButton(modifi, onClick, state = isPressed, debounceMs = delayMs) {
        // Locked or disabled forces the grey background whatever buttonColor is, so locked with
        // Red still shows common_button_grey.
        val iconId = if (locked || !enabled) {
            AppResources.drawable.common_button_grey
        } else {
            when (buttonColor) {
                ButtonColor.Red -> AppResources.drawable.common_button_red
                ButtonColor.Green -> AppResources.drawable.common_button_2
                ButtonColor.Blue -> AppResources.drawable.common_button_1_blue
                ButtonColor.Gray -> AppResources.drawable.common_button_grey
                ButtonColor.Orange -> AppResources.drawable.common_button_orange
            }
        }

        // The SrcAtop blend paints overlayFaint only over the image's opaque pixels, so the
        // pressed tint keeps the button's shape instead of filling the whole box.
        val colorFilter = if (isPressed.value) {
            val tintColor = ColorPalette.overlayFaint
            val blendMode = androidx.compose.ui.graphics.BlendMode.SrcAtop
            ColorFilter.tint(tintColor, blendMode)
        } else {
            null
        }
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            colorFilter = colorFilter
        )
        // White only in the idle, unlocked, enabled case; for example, enabled=true with
        // locked=true still gives overlayFaint, matching the grey background.
        val textColor = if (!isPressed.value && !locked && enabled) {
            Color.White
        } else {
            ColorPalette.overlayFaint
        }
        
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the else branch uses the color parameter; every other price type uses textColor
            // or shows its own point widget.
            when (priceType) {
                PriceType.RealMoney -> {
                    // "120" parses and shows RealMoneyPoint(120), while "12.5" or "Buy" fail
                    // toIntOrNull and are shown as plain text.
                    text.toIntOrNull()?.let {
                        RealMoneyPoint(it)
                    } ?: run {
                        Text(
                            text = text,
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = buttonSize.fontStyle()
                        )
                    }
                }

                PriceType.AiFaDian -> {
                    // The has_billing flag is read from the app's resources on every composition,
                    // so it cannot change between builds without a resource change.
                    val hasBilling = GameApp.instance.resources.getBoolean(AppResources.bool.has_billing)
                    if (!hasBilling) {
                        // 没有计费，显示金额（在数字后面加货币单位），或者原始文本
                        val priceText = if (text.toDoubleOrNull() != null) {
                            // Any text that parses as a double gets the unit appended, so both "6"
                            // and "6.5" get it, while "Buy" stays as it is.
                            text + stringResource(AppResources.string.real_money_unit)
                        } else {
                            text
                        }

                        Text(
                            text = priceText,
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = buttonSize.fontStyle()
                        )
                    } else {
                        // 有计费，直接显示文本
                        Text(
                            text = text,
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = buttonSize.fontStyle()
                        )
                    }
                }

                // The Ad type ignores text completely and shows only the ad icon, whose content
                // description is the ad tip string.
                PriceType.Ad -> {
                    Image(
                        painter = painterResource(AppResources.drawable.new_ad_icon),
                        contentDescription = stringResource(AppResources.string.touch_ad_tips),
                        modifier = Modifier.size(Dimens.iconSize)
                    )
                }

                PriceType.Pvp -> {
                    // Zero means free, and this branch picks its style inline: Big gives h2,
                    // Medium gives h3, and everything else gives h4, so MediumMinus gets h4 here
                    // but h3 from fontStyle.
                    val num = text.toInt()
                    if (num != 0) {
                        PvpPoint(num)
                    } else {
                        val style = when (buttonSize) {
                            ButtonSize.Big -> {
                                MaterialTheme.typography.h2
                            }

                            ButtonSize.Medium -> {
                                MaterialTheme.typography.h3
                            }

                            else -> {
                                MaterialTheme.typography.h4
                            }
                        }
                        Text(
                            text = stringResource(AppResources.string.free),
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = style
                        )
                    }
                }

                PriceType.Diamond -> {
                    // Same rule as Pvp: a nonzero count shows DiamondPoint, and "0" shows the free
                    // string in the size's normal font style.
                    text.toInt().let {
                        if (it != 0) {
                            DiamondPoint(it)
                        } else {
                            Text(
                                text = stringResource(AppResources.string.free),
                                color = textColor,
                                textAlign = TextAlign.Center,
                                style = buttonSize.fontStyle()
                            )
                        }
                    }
                }

                PriceType.Key -> {
                    // A zero key cost shows a gift icon, a spacer and the free string side by
                    // side, while any other number shows KeyPoint.
                    val num = text.toInt()
                    if (num != 0) {
                        KeyPoint(num)
                    } else {
                        Image(
                            painter = painterResource(AppResources.drawable.shop_gift),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.iconSize)
                        )
                        // The gap reuses the red dot's vertical offset as its size, so changing
                        // redDotOffsetY also changes this spacing.
                        Spacer(modifier = Modifier.size(Dimens.redDotOffsetY()))
                        Text(
                            text = stringResource(AppResources.string.free),
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = buttonSize.fontStyle()
                        )
                    }
                }

                else -> {
                    // This branch covers Normal and any other PriceType without its own branch; a
                    // non-null color overrides textColor, even while the button is pressed or
                    // locked.
                    Text(
                        text = text,
                        color = color ?: textColor,
                        textAlign = TextAlign.Center,
                        style = buttonSize.fontStyle()
                    )
                }
            }
        }
        // The lock image is placed after the row, so it is drawn over the label rather than
        // replacing it.
        if (locked) {
            Image(
                painter = painterResource(AppResources.drawable.common_lock),
                contentDescription = stringResource(AppResources.string.locked),
                modifier = Modifier.size(Dimens.lockIconSize)
            )
        }
        // align(TopEnd) shows that the content runs in a box scope; the dot is pinned to the
        // top-right corner before it is shifted.
        if (showRedDot) {
            Image(
                painter = painterResource(AppResources.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(Dimens.redDotSize)
                    .graphicsLayer {
                        // graphicsLayer translation moves only the drawing and not the layout, so
                        // the dot can sit partly outside the button, offsetX to the right and
                        // offsetY upward, without pushing its siblings.
                        translationX = Dimens.redDotOffsetX().toPx()
                        translationY = -Dimens.redDotOffsetY().toPx()
                    }
            )
        }
    }
}

/**
 * Marked composable because it reads MaterialTheme.typography; the when has no else branch, so a
 * new ButtonSize will not compile until it is mapped here.
 */
@Composable
// Extension function for ButtonSize to get the appropriate text style
fun ButtonSize.fontStyle(): TextStyle = when (this) {
    ButtonSize.Big -> MaterialTheme.typography.h2
    ButtonSize.Medium, ButtonSize.MediumMinus -> MaterialTheme.typography.h3
    ButtonSize.Small, ButtonSize.SmallPlus -> MaterialTheme.typography.h4
}
