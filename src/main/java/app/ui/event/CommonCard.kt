/*
 * Builds game cards in Compose as a shadowed box of fixed size that stacks a frame image, an inset
 * icon with rounded corners, and a title. CommonCard and CommonCard2 differ in the order they
 * stack the frame and icon, and in where the title goes. The title text is handed to CardTitleView
 * (a label band at the top) or CardTitleView2 (a caption at the bottom). Sizes, band heights and
 * the text style all come from the CardSize passed in, so everything scales with the card.
 */
package app.ui.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.screen.background.CardSize
import app.screen.background.getTextSizeStyle
import app.sensor.ShadowedView
import theme.Dimens
import app.navigation.DamageNumberRes.getDrawableIdByName
import com.pelsalio.chuanqirensheng.R

/**
 * 带顶部标签背景的标题卡片，用于显示游戏卡片的标题区域
 * 
 * @param modifier 修饰符
 * @param title 标题文本
 * @param cardSize 卡片尺寸配置
 * @param color 文字颜色
 */
@Composable
fun CardTitleView(modifier:Modifier, title: String, cardSize: CardSize, color:Color ) {
    // TopCenter alignment stacks the label image and the text band at the top edge, both centred
    // across the width.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // FillWidth scales the label to the full width and keeps its aspect ratio, so its height
        // follows the card width, not the text band.
        Image(
            painter = painterResource(R.drawable.card_label),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The band is one sixth of the card height, for example 20.dp for a 120.dp card. Its width
        // wraps the text, and centring places the text in the middle of that band over the label.
        Box(
            modifier = Modifier.height(cardSize.height / 6f),
            contentAlignment = Alignment.Center
        ) {
            // getTextSizeStyle(cardSize) picks the font style, so the text scales with the same
            // card size as the band.
            Text(
                text = title,
                color = color,
                textAlign = TextAlign.Center,
                style = getTextSizeStyle(cardSize)
            )
        }
    }
}

/**
 * 带底部标题的卡片显示组件
 * 
 * @param modifier 修饰符
 * @param title 卡片标题
 * @param cardSize 卡片尺寸信息
 * @param color 文字颜色
 */
@Composable
fun CardTitleView2(modifier: Modifier, title: String, cardSize: CardSize, color:Color) {
    // This box is only as tall as the text plus its padding, so the caller's alignment decides
    // where the caption sits on the card.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // A bottom padding of height/16 (7.5.dp on a 120.dp card) lifts the caption off the bottom
        // edge, which matters because CommonCard2 pins this box to BottomCenter.
        Text(
            text = title,
            modifier = Modifier.padding(bottom = cardSize.height / 16f),
            color = color,
            textAlign = TextAlign.Center,
            style = getTextSizeStyle(cardSize)
        )
    }
}

/**
 * 游戏卡片组件
 */
@Composable
fun CommonCard(
    modifier: Modifier = Modifier,
    cardSize: CardSize,
    title: String,
    icon: String,
    color: Color = Color.White,
    frameRes: Int = R.drawable.main_frame_1
) {
    // 使用ShadowedView包装卡片以添加阴影
    ShadowedView(cardSize = cardSize) {
        // 卡片容器
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .size(cardSize.width, cardSize.height)
        ) {
            // 卡片背景图片
            Image(
                painter = painterResource(frameRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // 图标
            Image(
                painter = painterResource(getDrawableIdByName(icon)),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
                    .padding(Dimens.cardPadding)
                    .clip(RoundedCornerShape(cardSize.cornerRadius))
            )

            // 卡片标题
            CardTitleView(modifier = Modifier.align(Alignment.TopCenter), title = title, cardSize = cardSize, color = color)
        }
    }
}
/**
 * Draws the same card as CommonCard, but the icon goes first and the frame over it, so the frame
 * covers the icon's edges. The title is a bottom caption with no label image, and it also serves
 * as the icon's content description. The modifier is applied to the inner box, not to
 * ShadowedView.
 */
@Composable
fun CommonCard2(
    modifier: Modifier = Modifier,
    cardSize: CardSize,
    title: String,
    icon: String,
    color: Color = Color.White,
    frameRes: Int = R.drawable.main_frame_1,

) {
    // 使用ShadowedView包装卡片
    ShadowedView(
        cardSize = cardSize,
    ) {
        // Children of a Box draw in order, later ones on top, so swapping the two Images decides
        // whether the frame or the icon shows where they overlap.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .size(cardSize.width, cardSize.height)
        ) {
            // 图标
            Image(
                painter = painterResource(getDrawableIdByName(icon)),
                contentDescription = title,
                modifier = Modifier.fillMaxSize()
                    .padding(Dimens.cardPadding)
                    .clip(RoundedCornerShape(cardSize.cornerRadius)),
                contentScale = ContentScale.Crop,
            )

            // 卡片边框图片
            Image(
                painter = painterResource(frameRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // 卡片标题
            CardTitleView2(
                modifier = Modifier.align(Alignment.BottomCenter),
                title = title,
                cardSize = cardSize,
                color = color
            )
        }
    }
}
