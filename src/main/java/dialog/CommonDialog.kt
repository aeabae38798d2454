/*
 * Draws a shared dialog frame inside CloseHintDialog, which receives onDismiss and showHint. The
 * frame is a clickable panel with an optional stretched background image, a title row with an
 * optional icon button, a separate top-right dismiss button and a content area that fills the
 * remaining height. After that come the upgrade effect, battleInfo and the caller's background
 * layer. When a dialog leaves composition, it clears dialogUpgradeEffect and then increments
 * openCount, so code reading that counter sees one step per closed dialog.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import battle.battleInfo
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import app.screen.effect.DialogUpgradeEffect
import app.screen.effect.dialogUpgradeEffect
import theme.Dimens

// 对话框每次销毁时加一
val openCount = mutableStateOf(0)

/**
 * compact swaps the paddings for paddingLarge and removes the title spacer and the bottom spacer.
 * onClick belongs to the whole panel, onClose only to the optional title icon, and onDismiss to
 * the top-right button and CloseHintDialog.
 */
@Composable
fun CommonDialog(
    title: String = "",
    titleColor: Color = Color.Black,
    height: Dp = Dimens.dialogHeight,
    onClick: () -> Unit = {},
    closeIconRes: Int? = null,
    closeModifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    backgroundRes: Int? = R.drawable.common_window,
    compact: Boolean = false,
    onDismiss: () -> Unit = emptyAction,
    showHint: Boolean = true,
    background: @Composable BoxScope.() -> Unit = CommonDialogSingletons.contentLambda,
    content: @Composable BoxScope.() -> Unit
) {
    // Keyed on Unit, so the effect runs once when the dialog enters composition. dispose runs only
    // when the dialog leaves composition, not on recomposition.
    DisposableEffect(Unit) {
        object : DisposableEffectResult {
            override fun dispose() {
                // 清空升级效果
                dialogUpgradeEffect.value = null

                // The upgrade effect is cleared before the counter changes, so anything reacting
                // to openCount already sees a null effect.
                openCount.value++
            }
        }
    }
    CloseHintDialog(onDismiss, showHint) {
        EffectButton(
            modifier = Modifier
                .padding(horizontal = if (compact) Dimens.paddingLarge else Dimens.paddingSmall)
                .fillMaxWidth()
                .height(height)
                .padding(
                    horizontal = if (compact) Dimens.paddingLarge else Dimens.spacingLarge,
                    vertical = if (compact) Dimens.paddingLarge else Dimens.paddingMedium
                ),
            onClick = onClick
        ) {
            // 并非所有对话框都需要条背景图
            backgroundRes?.run {
                // FillBounds stretches the image to the panel's exact size and ignores its aspect
                // ratio. Being the first child, it sits beneath everything drawn after it.
                Image(
                    painter = painterResource(backgroundRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }

            // 内容垂直方向整体靠上
            Column(
                modifier = Modifier.padding(if (compact) Dimens.paddingLarge else Dimens.paddingSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title box has a fixed height from Dimens.titleHeight(). The title row is
                // pinned to its bottom centre and the dismiss button to its top end.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.titleHeight()),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(title, Modifier, color = titleColor, style = MaterialTheme.typography.h1)

                        // The icon button appears only when closeIconRes is non-null. If onClose
                        // is null, tapping it does nothing.
                        closeIconRes?.let {
                            EffectButton(
                                closeModifier
                                    .padding(start = Dimens.paddingSmall)
                                    .size(Dimens.iconSize),
                                onClick = { onClose?.invoke() }
                            ) {
                                Image(
                                    painter = painterResource(closeIconRes),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                    // 右上角独立放置关闭对话框的按钮
                    EffectButton(
                        modifier = Modifier
                            .semantics {
                                // The string is resolved through GameApp.instance on each
                                // composition and gives the button an accessibility label.
                                contentDescription = GameApp.instance.getWrapString(R.string.close)
                            }
                            .size(Dimens.closeIconSize())
                            .align(Alignment.TopEnd),
                        onClick = { onDismiss() },
                        content = CommonDialogSingletons.buttonLambda
                    )
                }

                // 紧凑样式不分割
                if (!compact)
                    // This spacer separates the title box from the content area.
                    Spacer(Modifier.size(Dimens.spacingLarge))

                // weight(1f) gives the content whatever column height the title and spacers leave
                // within the height parameter.
                Box(
                    Modifier
                        .weight(1f)
                        .padding(
                            horizontal = if (compact) Dimens.paddingLarge else Dimens.paddingMedium
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    content()
                }

                // The bottom spacer is added only when a background image exists and compact is
                // false.
                backgroundRes?.run {
                    if (!compact)
                        Spacer(Modifier.size(Dimens.spacingSmall))
                }
            }

            // The effect is drawn after the column, so it overlays the content, and it reads the
            // state that dispose resets.
            DialogUpgradeEffect(Modifier.align(Alignment.Center))

            // 战斗信息
            battleInfo()

            // Although it is called background, this lambda is the last child of the panel box, so
            // it draws on top of everything else.
            background()
        }
    }
}
