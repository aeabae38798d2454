/*
 * Builds the VIP screen: a header, a scrolling list of VIP level tiles taken from
 * gameCore.vipPool, a slowly rotating shine image, and a side panel showing the current VIP race
 * card with a purchase button. Each tile counts as active when VipManager.currentVipLevel is at
 * least the tile's level, and VipAwards uses that to pick its look. Tapping a tile starts a
 * coroutine on GameApp.globalScope that either calls VipManager.unlockVip or shows a snack
 * message. The side panel talks to the rest of the app only through GameUiState flags, a toast and
 * GameApp calls.
 */
package app.ui.more

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Vip
import com.pelsalio.core.model.sell.toAward
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.navigation.MessageToaster
import app.reward.VipManager
import app.screen.background.CurrentElectricPoint
import app.screen.background.GameLabelL
import app.screen.background.VipLevel
import app.theme.ColorPalette
import theme.Dimens
import dialog.AwardList as awardList
import dialog.defaultItemParams
import screen.equip.SingleDetailHeroCard
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.EffectButton
import ui.button.gameButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Side panel. Shows the skill that gameCore.vipRaceCard points to, as a copy with peek set to
 * true. Tapping the card puts that copy into GameUiState.focusedSkill, and the red button below
 * branches on billing support.
 */
@Composable fun CurrentCheatItem(modifier: Modifier) {
	Column(
		modifier = modifier
			.padding(end = Dimens.cheatItemEndPadding())
			.scale(0.9f)
			.graphicsLayer { translationX = Dimens.cheatItemOffsetX().toPx() },
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The lookup and copy run again on every recomposition, and the card and the focus state
		// share that one copy.
		val currentVip = SettingsHolder.instance.gameCore
			.getSkillById(SettingsHolder.instance.gameCore.vipRaceCard).copy(peek = true)
		EffectButton(onClick = {
			GameUiState.focusedSkill.value = currentVip
		}) {
			SingleDetailHeroCard(Modifier.size(Dimens.heroCardWidth(), Dimens.heroCardHeight()), currentVip)
		}
		Spacer(Modifier.size(Dimens.sectionSpace()))
		gameButton(
			text = stringResource(R.string.get_electric),
			fontColor = Color.White,
			size = ButtonSize.Big,
			color = ButtonColor.Red
		) {
			// Three outcomes: billing available and the has_billing resource true sets
			// levelCleared; billing available but has_billing false shows the R.string.aifadian
			// toast; no billing calls openQqGroup.
			if (GameApp.instance.isBillingAvailable()) {
				if (GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
					GameUiState.levelCleared.value = true
				} else {
					MessageToaster.show(GameApp.instance.resources.getString(R.string.aifadian))
				}
			} else {
				GameApp.instance.openQqGroup()
			}
		}
		Spacer(Modifier.size(Dimens.smallSpace()))
	}
}

/**
 * The whole tile is one button that runs callback. The level badge sits at the top-left, pulled up
 * by vipLevelOffset so it overlaps the frame edge.
 */
@Composable fun OneCheatItem(cheat: Vip, callback: () -> Unit) {
	EffectButton(Modifier.size(Dimens.vipItemSize()), callback) {
		VipAwards(cheat, callback)
		VipLevel(Modifier.align(Alignment.TopStart).offset(y = -Dimens.vipLevelOffset()), cheat.level)
	}
}

/**
 * Tile content. For example, with current level 3, a tile of level 2 is active: it gets the glow
 * image, a green tint on the frame, an enabled award callback and the badge area. A tile of level
 * 4 gets none of these.
 */
@Composable fun VipAwards(cheat: Vip, callback: () -> Unit) {
	val active = VipManager.currentVipLevel >= cheat.level
	Box(contentAlignment = Alignment.Center) {
		if (active) {
			Image(
				painterResource(R.drawable.lorvidor_get_reward), null,
				Modifier.fillMaxSize().padding(Dimens.rewardGlowPadding()), contentScale = ContentScale.FillBounds
			)
		}
		Image(
			painterResource(R.drawable.lorvidor_frame), null,
			Modifier.fillMaxSize().padding(Dimens.framePadding), contentScale = ContentScale.FillBounds,
			colorFilter = if (active) ColorFilter.tint(ColorPalette.greenTint, BlendMode.SrcAtop) else null
		)
		// Tiles with effectType 1 show their award items with names. Every other type shows only
		// the desc text.
		if (cheat.effectType == 1) {
			// The callback goes to the award items only when the tile is active. Inactive tiles
			// pass null, so tapping their items does nothing there.
			awardList(
				Modifier, cheat.toAward(), param = defaultItemParams.copy(
					showName = true,
					textColor = Color.White,
					callback = if (active) callback else null
				)
			)
		} else {
			Text(
				cheat.desc, Modifier.width(Dimens.vipDescWidth()).padding(Dimens.smallSpace()),
				textAlign = TextAlign.Center, style = MaterialTheme.typography.h4
			)
		}
		if (active) {
			Box(
				Modifier.align(Alignment.TopCenter).padding(top = Dimens.badgeTopPadding()),
				contentAlignment = Alignment.Center
			) {
				// The "already got" badge needs both a reached level and isVipUnlocked. A reached
				// but unclaimed tile shows an empty badge box.
				if (VipManager.isVipUnlocked(cheat)) {
					Image(
						painterResource(R.drawable.lorvidor_get), null,
						Modifier.width(Dimens.vipDescWidth() + Dimens.badgeTopPadding()),
						contentScale = ContentScale.FillWidth
					)
					Text(
						stringResource(R.string.already_got),
						style = MaterialTheme.typography.h3
					)
				}
			}
		}
	}
}

@Composable fun VipScreen() {
	// angle moves from 0 to 360 linearly over 10000 ms and starts over each cycle. It only drives
	// the shine's rotationZ.
	val infiniteTransition = rememberInfiniteTransition("")
	val angle by infiniteTransition.animateFloat(
		0f, 360f,
		infiniteRepeatable(
			animation = tween(10000, easing = LinearEasing),
		), label = ""
	)
	Column(
		modifier = Modifier.fillMaxWidth()
			.paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Spacer(Modifier.size(Dimens.sectionSpace()))
		GameLabelL(Modifier.align(Alignment.CenterHorizontally)) { Text(stringResource(R.string.vip)) }
		CurrentElectricPoint(Modifier.align(Alignment.CenterHorizontally))
		Spacer(Modifier.size(Dimens.sectionSpace()))
		// The same list feeds both the auto-scroll search and the LazyColumn items, so their
		// indices match.
		val cheatPool = SettingsHolder.instance.gameCore.vipPool
		Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
			Image(
				painterResource(R.drawable.effect_shine), null,
				Modifier.align(Alignment.CenterEnd).height(Dimens.shineHeight)
					.graphicsLayer {
						translationX = Dimens.shineOffset().toPx()
						translationY = -Dimens.shineOffset().toPx()
						rotationZ = angle
					}.scale(1.8f), contentScale = ContentScale.FillHeight
			)
			val lazyListState = rememberLazyListState()
			// scroll to the first reached level whose reward is not claimed yet
			LaunchedEffect(Unit) {
				cheatPool.indexOfFirst {
					VipManager.currentVipLevel >= it.level && !VipManager.isVipUnlocked(it)
				}.let {
					if (it >= 0) {
						lazyListState.animateScrollToItem(it)
					}
				}
			}
			LazyColumn(
				modifier = Modifier.align(Alignment.CenterStart), state = lazyListState,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				items(cheatPool.size) {
					// The first item gets an extra spacer, so the gap above the list is twice the
					// gap between tiles.
					if (it == 0) {
						Spacer(Modifier.size(Dimens.sectionSpace()))
					}
					Spacer(Modifier.size(Dimens.sectionSpace()))
					Column(
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						val cheat = cheatPool[it]
						OneCheatItem(cheat) {
							// The coroutine runs on the global scope with the Main dispatcher, so
							// it is not cancelled when this screen leaves composition. The level
							// is checked again when the tap happens. Inactive tiles still reach
							// this code through the outer button, and they end in the snack
							// message.
							GameApp.globalScope.launch(Dispatchers.Main) {
								if (VipManager.currentVipLevel >= cheat.level) {
									VipManager.unlockVip(cheat)
								} else {
									SnackMessages.showSnackMessage(
										GameApp.instance.getWrapString(R.string.vip_level_not_enough)
									)
								}
							}
						}
					}
				}
			}
			// Declared after the list inside the Box, so it is drawn on top of it. It is raised by
			// the same shineOffset as the shine, which keeps the two lined up.
			CurrentCheatItem(Modifier.align(Alignment.CenterEnd).graphicsLayer { translationY = -Dimens.shineOffset().toPx() })
		}
		Spacer(Modifier.size(Dimens.sectionSpace()))
	}
}
