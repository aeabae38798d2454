/*
 * Shows a settings dialog while the shared show flag is true, with a column of on/off switches and
 * a bottom row of close and quit buttons. Most switches read their start value from KeyValueStore
 * under a short key and, when changed, write the new value back before any side effect such as a
 * sound or ad toggle. The auto hang-up switch instead reads and writes through JalteZaController.
 * Every way out of the dialog sets show.value to false.
 */
package screen.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import app.datastore.KeyValueStore
import app.navigation.NavRouter
import app.state2.AdSwitchState
import app.battle.trigger.EventSelector
import theme.Dimens
import jalteza.JalteZaController
import dialog.CommonDialog
import sound.SoundPlayer
import stability.StabilityMarker
import ui.button.ButtonColor
import ui.button.gameButton

//游戏设置对话框

@Composable
fun SettingDialog(show: MutableState<Boolean>) {
    // Nothing is composed while show.value is false, so dismissing the dialog, closing it or
    // quitting all hide it by clearing this one flag.
    if (show.value) {
        // This is a plain local, not remembered state, so each recomposition starts it at false
        // again.
        var reportLoginInfo = false
        CommonDialog(
            stringResource(R.string.setting),
            onDismiss = { show.value = false }
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.contentPadding)
            ) {
                //是否暂停音乐
                SettingItem(
                    KeyValueStore.getBoolean("ac"), stringResource(R.string.turn_off_music)
                ) { isOn ->
                    KeyValueStore.putBoolean("ac", isOn)
                    // The stored flag is written before SoundPlayer is asked to toggle music, and
                    // the effects switch below uses the same order.
                    SoundPlayer.toggleMusic()
                }
                Spacer(Modifier.size(Dimens.itemSpacing))

                //是否暂停音效
                SettingItem(
                    KeyValueStore.getBoolean("ad"),
                    stringResource(R.string.turn_off_sound)
                ) { isOn ->
                    KeyValueStore.putBoolean("ad", isOn)
                    SoundPlayer.toggleEffects()
                }
                Spacer(Modifier.size(Dimens.itemSpacing))

                //是否暂停所有弹窗
                SettingItem(
                    KeyValueStore.getBoolean("xadx", StabilityMarker.INSTANCE.isSupported()),
                    stringResource(R.string.turn_off_dialog)
                ) { isOn ->
                    KeyValueStore.putBoolean("xadx", isOn)
                    // The read above passes StabilityMarker.INSTANCE.isSupported() as a second
                    // argument, which none of the other KeyValueStore reads here do.
                    AdSwitchState.toggle()
                }
                Spacer(Modifier.size(Dimens.itemSpacing))

                //是否隐藏电量，首次开启时只上报一次
                SettingItem(
                    KeyValueStore.getBoolean("dda"),
                    stringResource(R.string.setting_hide_electric),
                ) { isOn ->
                    KeyValueStore.putBoolean("dda", isOn)
                    // The login info report is sent only when the switch is turned on and the
                    // local flag is still false. Turning the switch off stores the value but sends
                    // nothing.
                    if (isOn && !reportLoginInfo) {
                        EventSelector.reportLoginInfo()
                        // Setting the flag makes later on-toggles handled by this same lambda skip
                        // the report.
                        reportLoginInfo = true
                    }
                }
                Spacer(Modifier.size(Dimens.itemSpacing))

                //切换文字颜色
                SettingItem(
                    KeyValueStore.getBoolean("xijd"),
                    stringResource(R.string.setting_text_color),
                ) { isOn ->
                    KeyValueStore.putBoolean("xijd", isOn)
                }
                Spacer(Modifier.size(Dimens.itemSpacing))

                //是否开启自动挂机
                val jalteZa = JalteZaController.jalteZaState.value
                // The value comes from JalteZaController's state rather than KeyValueStore, and
                // changes go through setJalteZa with no direct store write. No fixed spacer
                // follows, because the weighted spacer takes the remaining height.
                SettingItem(jalteZa, stringResource(R.string.setting_auto_hang_up)) { isOn ->
                    JalteZaController.setJalteZa(isOn)
                }

                //占据剩余空间，把 Row 推到底部
                Spacer(Modifier.weight(1f))

                //按钮布局 底部
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //关闭按钮
                    gameButton(
                        text = stringResource(R.string.close),
                        buttonColor = ButtonColor.Gray
                    ) {
                        // Close only hides the dialog and leaves navigation unchanged.
                        show.value = false
                    }

                    //退出按钮
                    gameButton(
                        text = stringResource(R.string.quit),
                        buttonColor = ButtonColor.Orange
                    ) {
                        // The dialog is hidden first, and then NavRouter handles a back press, so
                        // quitting both closes the dialog and leaves the current screen.
                        show.value = false
                        NavRouter.handleBackPress()
                    }
                }
            }
        }
    }
}
