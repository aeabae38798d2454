/*
 * Builds the settings page as a framed column of tappable toggle rows. Each row is a `SettingItem`
 * that receives its current value from the screen and hands the opposite value to a suspend
 * callback on `GameApp.globalScope`. Most callbacks persist the new value in `KeyValueStore` under
 * a short key, then run a related side effect. Auto hang is the exception: it reads and writes
 * through `JalteZaController`.
 */
package screen.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import app.datastore.KeyValueStore
import app.screen.background.GameBackground
import app.battle.trigger.EventSelector
import app.state2.AdSwitchState
import theme.Dimens
import com.pelsalio.chuanqirensheng.application.GameApp
import jalteza.JalteZaController
import sound.SoundPlayer
import stability.StabilityMarker
import ui.button.EffectButton
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own. `checked` comes from the caller on every composition, so the row only
 * shows what the caller reads back after the callback has run.
 */
@Composable
fun SettingItem (checked:Boolean, content:String,onChecked: suspend (Boolean) -> Unit){
    EffectButton(onClick={
        GameApp.globalScope.launch {
            // Sends the value the row should move to. For example, a row showing `checked = false`
            // calls `onChecked(true)`.
            onChecked(!checked)
        }
    }) {
        Row(horizontalArrangement= Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Both the drawable and its content description follow `checked`: `setup_2` with
            // `game_selected` when true, `setup_1` with `game_not_selected` otherwise.
            Image(
                painterResource(if(checked) R.drawable.setup_2 else R.drawable.setup_1),
                if(checked) stringResource(R.string.game_selected) else stringResource(R.string.game_not_selected),
                modifier = Modifier.size(Dimens.iconSize)
            )
            Spacer(Modifier.size(Dimens.itemSpacing))
            // `trimIndent` removes the indentation shared by all lines of the label, so multi-line
            // text starts at the left edge.
            Text(content.trimIndent(), style = MaterialTheme.typography.h3)
        }
    }
}

@Composable
fun SettingScreen(){
    // Makes sure the report is sent only once while this screen is composed
    var hasReported by remember { mutableStateOf(false) }
    GameBackground(title = stringResource(R.string.setting)) {
        // Fills the page and paints `common_page_frame` stretched with `FillBounds` behind the
        // content. The padding is applied afterwards so the rows sit inside the frame rather than
        // on it.
        Column(
            Modifier.fillMaxSize().paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds).padding(Dimens.pagePadding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Stores the new flag first, then calls `toggleMusic`. That call is given no value, so
            // it does not learn which state was chosen.
            SettingItem(
                checked = KeyValueStore.getBoolean("ac"), content = stringResource(R.string.turn_off_music),
                onChecked={ v ->
                    KeyValueStore.putBoolean("ac",v)
                    SoundPlayer.toggleMusic()
                }
            )
            Spacer(Modifier.size(Dimens.sectionSpacing))
            SettingItem(
                checked = KeyValueStore.getBoolean("ad"), content = stringResource(R.string.turn_off_sound),
                onChecked={v ->
                    KeyValueStore.putBoolean("ad",v)
                    SoundPlayer.toggleEffects()
                }
            )
            Spacer(Modifier.size(Dimens.sectionSpacing))
            // Unlike the other flags, when "xadx" was never stored its default comes from
            // `StabilityMarker.INSTANCE.isSupported()`.
            SettingItem(
                checked = KeyValueStore.getBoolean("xadx", StabilityMarker.INSTANCE.isSupported()), content = stringResource(R.string.turn_off_dialog),
                onChecked={ v ->
                    KeyValueStore.putBoolean("xadx",v)
                    AdSwitchState.toggle()
                }
            )
            Spacer(Modifier.size(Dimens.sectionSpacing))
            // The report is sent only when this flag is switched on. Because `hasReported` is a
            // plain `remember`, switching off and on again during the same visit sends nothing
            // more. Leaving and reopening the screen resets it, so another report can be sent.
            SettingItem(
                checked = KeyValueStore.getBoolean("dda"), content = stringResource(R.string.setting_hide_electric),
                onChecked={ v ->
                    KeyValueStore.putBoolean("dda",v)
                    if (v && !hasReported) {
                        EventSelector.reportLoginInfo()
                        hasReported = true
                    }
                },
            )
            Spacer(Modifier.size(Dimens.sectionSpacing))
            // Only persists the flag. No other action runs when it changes.
            SettingItem(
                checked = KeyValueStore.getBoolean("xijd"), content = stringResource(R.string.setting_text_color),
                onChecked={ v ->
                    KeyValueStore.putBoolean("xijd",v)
                },
            )
            Spacer(Modifier.size(Dimens.sectionSpacing))
            // Auto hang is kept by `JalteZaController` rather than `KeyValueStore`, so it is read
            // from there and written only through `setJalteZa`.
            val jalteZaUp = JalteZaController.jalteZaState.value
            SettingItem(
                checked = jalteZaUp,
                content = stringResource(R.string.setting_auto_hang_up),
                onChecked = { v ->
                    JalteZaController.setJalteZa(v)
                },
            )
            // Takes up all remaining height, so the rows stay packed at the top of the frame.
            Spacer(Modifier.weight(1f))
        }
    }
}
