/*
 * Builds a full-screen game page: an optional cropped and optionally tinted background image, an
 * optional top bar, and the caller's content. The top bar holds a framed title, an optional
 * headshot button and a close button that forwards to the back dispatcher. The bar and the content
 * column are siblings stacked in one Box, so a spacer above the content must match the bar's
 * height to avoid overlap. A separate helper builds a vertical slide-and-fade transition.
 */
package app.screen.background

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelsalio.chuanqirensheng.R

import app.navigation.DensityUtil
import theme.Dimens
import ui.button.EffectButton

/**
 * bottomBarPadding only takes effect when both hasTopBar and hasCloseButton are false: the content
 * then starts one status-bar height down if it is true, or at the very top if it is false.
 */
@Composable
fun GameBackground(
	bottomBarPadding: Boolean = true,
	backgroundRes: Int? = null,
	title: String = "",
	headShotRes: Int? = null,
	headShotOnClick: (() -> Unit)? = null,
	color: Color? = null,
	hasCloseButton: Boolean = true,
	hasTopBar: Boolean = true,
	content: @Composable BoxScope.() -> Unit = {})
{
	//拿到状态栏高度
	val bottomBar = if (bottomBarPadding) DensityUtil.getStatusBarHeightDp() else 0.dp
	Box(
		modifier = Modifier.fillMaxSize(),
		contentAlignment = Alignment.TopStart
	) {
		//首先加载背景Image填充
		backgroundRes?.let {
			// The SrcAtop tint paints color only over the image's own pixels and keeps their
			// alpha; a null color draws the image untinted.
			Image(
				painter = painterResource(it),
				contentDescription = null,
				modifier = Modifier.fillMaxSize(),
				contentScale = ContentScale.Crop,
				colorFilter = color?.let { ColorFilter.tint(it, BlendMode.SrcAtop) },
			)
		}
		//将顶栏和内容Box分离
		if (hasTopBar || hasCloseButton) {
			// The frame image fills the status-bar area as well, while the row and close button
			// are padded down past it so they sit in the title-bar band.
			Box(
				modifier = Modifier.fillMaxWidth().height(Dimens.titleBarHeight() + DensityUtil.getStatusBarHeightDp()),
				contentAlignment = Alignment.Center
			) {
				Image(
					painter = painterResource(R.drawable.event_top_frame),
					contentDescription = null,
					modifier = Modifier.fillMaxSize(),
					contentScale = ContentScale.FillBounds,
				)
				Row(
					modifier = Modifier.padding(top = DensityUtil.getStatusBarHeightDp()),
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.CenterVertically
				) {
					//标题
					Text(
						text = title,
						style = MaterialTheme.typography.h1,
					)

					//有头像再加头像Image
					headShotRes?.let {
						// Without headShotOnClick, the headshot is still shown but a click does
						// nothing.
						EffectButton(
							Modifier.padding(start = Dimens.headShotStartPadding()).size(Dimens.headShotSize()),
							{ headShotOnClick?.invoke() }
						) {
							Image(
								painter = painterResource(it),
								contentDescription = null,
							)
						}
					}
				}


				//绘制头部并添加关闭按钮
				if (hasCloseButton) {
					// With no dispatcher owner in the composition, no close button is drawn even
					// when hasCloseButton is true.
					val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
					onBackPressedDispatcher?.let { dispatcher ->
						TitleCloseButton(
							onBackPressed = { dispatcher.onBackPressed() },
							modifier = Modifier.align(Alignment.CenterEnd).padding(top = DensityUtil.getStatusBarHeightDp())
						)
					}
				}

			}
		}
		//正式内容
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// This must stay equal to the bar height set above; changing only one makes the
			// content overlap the bar or leave a gap.
			val gap = if (hasCloseButton || hasTopBar) {
				Dimens.titleBarHeight() + DensityUtil.getStatusBarHeightDp()
			} else bottomBar
			Spacer(Modifier.height(gap)) //这里加这么一个spacer来缓冲一下
			Box(
				modifier = Modifier,
			) { content() }

		}
	}
}

@Composable
fun TitleCloseButton(
	modifier: Modifier = Modifier,
	onBackPressed: () -> Unit,
) {
	// The press state is created here and handed to EffectButton, and the button is given an empty
	// content lambda.
	val pressing = remember { mutableStateOf(false) }
	EffectButton(
		modifier,
		{ onBackPressed() },
		state = pressing
	) {
	}
}

/**
 * Both slides offset by the full content height, so entering content rises from below while
 * leaving content slides downward. Each slide is paired with a fade from or to alpha 0, and all
 * four animations run for the same duration in milliseconds.
 */
@ExperimentalAnimationApi
fun verticalSlideTransition(duration: Int = 400): ContentTransform =
	slideInVertically(tween(duration)) { it } + fadeIn(tween(duration), 0F) togetherWith
			slideOutVertically(tween(duration)) { it } + fadeOut(tween(duration), 0F)
