/*
 * Turns each piece of app-wide alert state into one CommonDialog through the private showAlert.
 * Each public entry point returns early while its state is off: an empty string, a null holder or
 * a false flag. Otherwise it builds or passes on a CommonAlert and gives showAlert a close lambda
 * that resets that state. showAlert lays out the text and buttons, and each button handler runs
 * close before the alert's own callback. The privacy and permission alerts pass emptyAction as
 * dismiss instead of the default, which would run close and then onDismiss.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import theme.Dimens
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton

/**
 * The app-wide alerts that RegisterDialogs shows: each is open while its state says so and closes
 * itself by resetting that state.
 */
object GameAlertDialogs {

    /** Shows [roleName]'s text as a guide message while it is not empty. */
    @Composable
    fun showGuideDialog(roleName: MutableState<String>) {
        // An empty name is the closed state, and close resets the name to empty. Reading the state
        // here subscribes this composable, so the reset removes the dialog on the next
        // recomposition.
        if (roleName.value.isEmpty()) return
        showAlert(
            CommonAlert(content = roleName.value, onlyConfirm = true),
            close = { roleName.value = "" },
        )
    }

    /** Shows the alert held by [holder]; every button and dismissal clears it first. */
    @Composable
    fun showCommonAlertDialog(holder: MutableState<CommonAlert?>) {
        // A null holder draws nothing. Because close sets the holder back to null, the same holder
        // can be reused for the next alert.
        val alert = holder.value ?: return
        showAlert(alert, close = { holder.value = null })
    }

    /**
     * The user agreement and privacy alert, open while [showPrivacy] is true. Its confirm button
     * quits and runs [onConfirm]; the agree button closes it and runs [onCancel]. Nothing else closes it.
     */
    @Composable
    fun showPrivacyAlertDialog(
        showPrivacy: MutableState<Boolean>,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) {
        if (!showPrivacy.value) return
        showAlert(
            CommonAlert(
                title = stringResource(R.string.agreements),
                content = stringResource(R.string.agreements_content),
                confirmText = stringResource(R.string.quit),
                cancelText = stringResource(R.string.agree),
                onConfirm = onConfirm,
                onCancel = onCancel,
            ),
            close = { showPrivacy.value = false },
            dismiss = emptyAction,
        )
    }

    /** The permission notice, open while [PrivacyHintShown] is true; confirming, and nothing else, closes it and runs [onConfirm]. */
    @Composable
    fun showPermissionAlertDialog(PrivacyHintShown: MutableState<Boolean>, onConfirm: () -> Unit) {
        if (!PrivacyHintShown.value) return
        // The content joins three strings with newlines, so the general notice, the app list line
        // and the location line each take their own line.
        showAlert(
            CommonAlert(
                title = stringResource(R.string.permission_tips),
                content = stringResource(R.string.permission_content) + "\n" +
                    stringResource(R.string.app_list_permission) + "\n" +
                    stringResource(R.string.location_permission),
                confirmText = stringResource(R.string.agree),
                onlyConfirm = true,
                onConfirm = onConfirm,
            ),
            close = { PrivacyHintShown.value = false },
            dismiss = emptyAction,
        )
    }

    /**
     * Draws [alert] in a CommonDialog with its title and frame. The default dismiss runs close and
     * then the alert's onDismiss, so a dismissal from CommonDialog clears the state just as a
     * button does. Callers whose alert must stay until a button is pressed pass their own dismiss.
     */
    @Composable
    private fun showAlert(alert: CommonAlert, close: () -> Unit, dismiss: () -> Unit = { close(); alert.onDismiss() }) {
        CommonDialog(
            title = alert.title,
            backgroundRes = alert.frame,
            onDismiss = dismiss,
        ) {
            // SpaceBetween pushes the text block and the button row apart, which pins the buttons
            // to the bottom of the dialog.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives the text all the height the button row leaves. The scroll lets
                // long content, such as the agreements, scroll inside that space without pushing
                // the buttons out.
                Column(
                    modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(alert.content, color = Color.Black, style = MaterialTheme.typography.h3)
                    // extraContent runs in this column's scope, so whatever it adds sits below the
                    // text and scrolls with it.
                    alert.extraContent(this)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // With onlyConfirm set, only the confirm button is drawn. The guide and
                    // permission alerts set it.
                    if (!alert.onlyConfirm) {
                        gameButton(
                            text = alert.cancelText,
                            size = ButtonSize.Medium,
                            color = ButtonColor.Blue,
                            onClick = {
                                close()
                                alert.onCancel()
                            },
                        )
                    }
                    // The confirm button is always drawn. close runs before onConfirm, so if the
                    // callback puts a new alert into the same state, that new alert is kept rather
                    // than cleared.
                    gameButton(
                        text = alert.confirmText,
                        size = ButtonSize.Medium,
                        color = ButtonColor.Orange,
                        onClick = {
                            close()
                            alert.onConfirm()
                        },
                    )
                }
            }
        }
    }
}
