/*
 * Builds the main screen as a Box content lambda: a full-size column stacks a top spacer, a debug
 * button, the game menu, a sideways-scrolling strip of feature icons and a bottom spacer. Four
 * overlays come after the column and are aligned to the box corners and center. Box draws later
 * children above earlier ones, so these overlays sit on top of the column. The BoxScope receiver
 * is what makes align available to them.
 */
package app.dice

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import buttons.ButtonLayout
import draw.DrawIcon
import gift.GiftIcon
import feature.lottery.ui.LotteryIcon
import melmezo.ui.drawMonthlyIcon
import pvp.ui.PvpIcon
import reward.GiftReward
import app.sevenday.SevenDayIcon
import feature.sign.ui.SignIcon
import theme.Dimens
import tower.ui.TowerIcon
import app.debug.DebugButton

internal object LoginScreenSingletons {
    /**
     * Kept as one stored lambda so a Box can take it directly as its content; each child inside is
     * emitted in the order written here.
     */
    val content: @Composable BoxScope.() -> Unit = {
        // 主内容区域
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 顶部间距
            Spacer(modifier = Modifier.size(Dimens.topSpacer))

            DebugButton(Modifier)

            // 游戏菜单区域（占据剩余空间）
            GameMenu(
                modifier = Modifier
                    .weight(1f)
            )

            // 底部滚动功能游戏区块
            Row(
                modifier = Modifier
                    .heightIn(
                        min = Dimens.scrollMinHeight,
                        max = Dimens.scrollMaxHeight
                    )
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // 水平间距
                Spacer(modifier = Modifier.size(Dimens.rowSpacer))

                // Icons appear left to right in this call order. The row's height is held between
                // Dimens.scrollMinHeight and Dimens.scrollMaxHeight, and it scrolls sideways when
                // the icons overflow the width. Because GameMenu above has weight 1f, the spacers
                // and this row keep their own heights and the menu gets whatever height remains.
                GiftIcon()
                DrawIcon()
                drawMonthlyIcon()
                PvpIcon()
                TowerIcon()
                LotteryIcon()
                SevenDayIcon()
                SignIcon()
                WarPassIcon()
                WarPass2Icon()
                FirstChargeIcon()
                // 右侧间距
                Spacer(modifier = Modifier.size(Dimens.rowSpacer))
            }

            // 底部间距
            Spacer(modifier = Modifier.size(Dimens.bottomSpacer))
        }

        // 左上角控制组件
        TopItemsLeft.drawTopItemsLeft(
            modifier = Modifier.align(Alignment.TopStart)
        )
        // 右上角控制组件
        TopItemsRight.drawTopItemsRight(
            modifier = Modifier.align(Alignment.TopEnd)
        )

        // 左侧按钮组
        ButtonLayout(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = Dimens.startPadding)
                .graphicsLayer {
                    // A negative translationY lifts the button group by Dimens.upwardOffset.
                    // graphicsLayer moves only the drawing, so the padded CenterStart position
                    // used for layout stays the same. toPx works here because the layer scope is a
                    // Density.
                    translationY = -Dimens.upwardOffset.toPx()
                },
        )

        // 居中的奖励组件
        GiftReward(modifier = Modifier.align(Alignment.Center))
    }
}
