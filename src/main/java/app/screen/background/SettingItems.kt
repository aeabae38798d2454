/*
 * Defines the entries of the in-game settings menu and draws them as a column of icon buttons laid
 * over a chain image. Each entry gives its name and icon as lambdas, so toggles such as music,
 * sound effects and animation speed show their current state. Two global state lists group the
 * entries for ordinary screens and for battle. Tapping an entry runs its action, then rebuilds the
 * list in place so the column recomposes and reads every lambda again.
 */
package app.screen.background

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.battle.GameUiState
import app.battle.SnackMessages
import app.navigation.DamageNumberRes
import app.state.TutorialState
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import sound.SoundPlayer
import speed.AnimConfig
import ui.button.EffectButton

val settingMenuItem = SettingItem(
    name = { GameApp.instance.getWrapString(R.string.setting) },
    icon = { R.drawable.setting_icon_ingame },
    action = { GameUiState.privacyAccepted.value = true }
)

val lifeInfoItem = SettingItem(
    name = { GameApp.instance.getWrapString(R.string.life_info) },
    icon = { R.drawable.battle_icon_report },
    action = { GameUiState.vibrationOn.value = true }
)

val battleInfoItem = SettingItem(
    name = { GameApp.instance.getWrapString(R.string.battle_info) },
    icon = { R.drawable.battle_icon_report },
    action = { GameUiState.soundOn.value = true }
)

/**
 * Name and icon read the music mute state on each call, so after toggleMusic they switch between
 * the paused and on variants.
 */
val musicItem = SettingItem(
    name = { if (SoundPlayer.isMusicMuted()) GameApp.instance.getWrapString(R.string.music_paused) else GameApp.instance.getWrapString(R.string.music_on) },
    icon = { if (SoundPlayer.isMusicMuted()) R.drawable.battle_icon_musicoff else R.drawable.battle_icon_musicon },
    action = { SoundPlayer.toggleMusic() }
)

val soundItem = SettingItem(
    name = { if (SoundPlayer.isEffectsMuted()) GameApp.instance.getWrapString(R.string.sound_effect_paused) else GameApp.instance.getWrapString(R.string.sound_effect_on) },
    icon = { if (SoundPlayer.isEffectsMuted()) R.drawable.battle_icon_soundoff else R.drawable.battle_icon_soundon },
    action = { SoundPlayer.toggleEffects() }
)

/**
 * The label and icon come from the current animation speed, and the icon is looked up by drawable
 * name; after switchSpeed, both follow the new speed.
 */
val serviceItem = SettingItem(
    name = { AnimConfig.currentSpeed().label },
    icon = { DamageNumberRes.getDrawableIdByName(AnimConfig.currentSpeed().icon) },
    action = { AnimConfig.switchSpeed() }
)

val tutorialItem = SettingItem(
    name = { GameApp.instance.getWrapString(R.string.tutor) },
    icon = { R.drawable.battle_icon_tutorial },
    action = { GameUiState.networkReady.value = true }
)

/**
 * The item objects are shared with battleSettings, and SettingColumn clears and refills whichever
 * list it receives, so the global list itself is mutated.
 */
val defaultSettings =
    mutableStateListOf(
        settingMenuItem,
        lifeInfoItem,
        musicItem,
        soundItem,
        tutorialItem
    )

/**
 * Battle adds battleInfoItem and serviceItem, giving 6 entries against 5 in defaultSettings.
 */
val battleSettings =
    mutableStateListOf(
        settingMenuItem,
        battleInfoItem,
        musicItem,
        soundItem,
        serviceItem,
        tutorialItem
    )

@Composable
fun SettingColumn(modifier: Modifier, settings: SnapshotStateList<SettingItem>) {
    // The height fits n icons with n−1 gaps; for example, with a 40 icon, 8 spacing and 5 items it
    // is 48×5−8 = 232, and animateContentSize animates the change when a list of another size is
    // passed.
    Box(
        modifier = modifier
            .width(Dimens.settingIconSize)
            .height((Dimens.settingIconSize + Dimens.settingItemSpacing) * settings.size - Dimens.settingItemSpacing)
            .animateContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first in the Box, so the chain sits behind the buttons and stretches to the box
        // height minus its vertical padding.
        Image(
            painter = painterResource(id = R.drawable.battle_menu_chain),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = Dimens.settingChainPadding),
            contentScale = ContentScale.FillHeight
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            settings.forEach { settingItem ->
                EffectButton(
                    onClick = {
                        // Settings are blocked while tutorial step 7 shows its hint
                        if (TutorialState.stage.value == 7 && TutorialState.hintShown.value) {
                            // In this case the action is skipped and the list is left untouched;
                            // only the snack message appears.
                            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.quit_guide_tips))
                        } else {
                            settingItem.action.invoke()
                            // Re-add the items so their names and icons are re-read
                            val tempList = settings.toList()
                            // The copy is taken before clearing, because clearing first would
                            // leave nothing to add back.
                            settings.clear()
                            settings.addAll(tempList)
                        }
                    },
                    debounceMs = 200,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // icon() and name() are evaluated during composition, so each
                        // recomposition picks up the current state; the name also serves as the
                        // content description.
                        Image(
                            painter = painterResource(id = settingItem.icon()),
                            contentDescription = settingItem.name(),
                            modifier = Modifier.size(Dimens.settingIconSize)
                        )
                        // A spacer follows every icon, including the last one.
                        Spacer(modifier = Modifier.size(Dimens.settingItemSpacing))
                    }
                }
            }
        }
    }
}
