/*
 * Builds the body of a login prompt dialog from the LoginData held in the app's account state,
 * showing its dialog text above one orange button. Pressing the button may open the state's link,
 * then either closes the dialog and stores the message id when the state is verified, or shows a
 * failure snack message. Every read casts accountState.value to LoginData, so the state must hold
 * a LoginData whenever this content is composed or clicked.
 */
package dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.model.LoginData
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.button.ButtonColor
import ui.button.GameButton

// 登录提示弹窗
object LoginDataDialogSingletons {
    /**
     * Public entry point: a composable lambda with a BoxScope receiver, so a dialog host can place
     * it inside its Box; it only delegates to the private Content.
     */
    val loginDataDialogContent: @Composable BoxScope.() -> Unit = {
        with(LoginDataDialogContent) { Content() }
    }

    private object LoginDataDialogContent {
        /**
         * The link and the verification are checked independently. A non-empty link is opened even
         * when the state is not verified, and the verified flag alone then decides between closing
         * and the failure message.
         */
        private fun handleLoginClick() {
            if ((GameApp.instance.accountState.value as LoginData).buttonLink.isNotEmpty()) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse((GameApp.instance.accountState.value as LoginData).buttonLink)
                )
                ContextCompat.startActivity(
                    GameApp.instance.activity,
                    intent,
                    Bundle()
                )
            }

            if ((GameApp.instance.accountState.value as LoginData).verified) {
                // Replacing the whole state value with a copy is what observers of accountState
                // see; copy changes only show and keeps the other fields.
                GameApp.instance.accountState.value =
                    (GameApp.instance.accountState.value as LoginData).copy(show = false)
                // Reads the state after the assignment, which still has the same messageId because
                // the copy changed only show.
                KeyValueStore.putString(
                    "ua",
                    (GameApp.instance.accountState.value as LoginData).messageId
                )
            } else {
                SnackMessages.showSnackMessage(
                    GameApp.instance.getWrapString(R.string.login_fail_tips)
                )
            }
        }

        @Composable
        fun BoxScope.Content() {
            Column(
                modifier = Modifier.padding(horizontal = Dimens.spacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(Dimens.spacing))

                // 文本内容
                Text(
                    text = (GameApp.instance.accountState.value as LoginData).dialogText,
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )

                // The weighted spacer takes the leftover height, pushing the button row toward the
                // bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                // 按钮区域
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val buttonText = (GameApp.instance.accountState.value as LoginData).buttonText
                    // An empty buttonText falls back to the confirm string resource.
                    GameButton.gameButton(
                        text = buttonText.ifEmpty { stringResource(R.string.confirm) },
                        color = ButtonColor.Orange,
                        onClick = { handleLoginClick() }
                    )
                }

                Spacer(modifier = Modifier.size(Dimens.spacing))
            }
        }
    }

}
