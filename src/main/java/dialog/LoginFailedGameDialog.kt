package dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * The login notice. A failed login always shows it; otherwise it shows while the server asks for
 * its message and that message was not confirmed before (the confirmed id is kept under "ua").
 */
@Composable
fun LoginFailedGameDialog() {
    val login = GameApp.instance.accountState.value
    if (!login.verified || login.show && KeyValueStore.getString("ua") != login.messageId) {
        val onConfirm = remember { { onLoginFailedConfirm() } }
        CommonDialog(
            title = stringResource(R.string.login_result),
            onDismiss = onConfirm,
            showHint = false,
            content = LoginDataDialogSingletons.loginDataDialogContent,
        )
    }
}

/**
 * After a successful login the notice is hidden and its id stored, so it does not show again.
 * After a failed one it stays, and the player is told to close the game.
 */
private fun onLoginFailedConfirm() {
    val login = GameApp.instance.accountState.value
    if (login.verified) {
        GameApp.instance.accountState.value = login.copy(show = false)
        KeyValueStore.putString("ua", login.messageId)
    } else {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.please_shut_down))
    }
}
