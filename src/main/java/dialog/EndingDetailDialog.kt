/*
 * Shows an ending's text in a dialog driven by a nullable Ending state and may offer sharing it.
 * The dialog is shown while the state is non-null, and dismissing sets it to null. When the
 * has_google_service boolean resource is false, a share button copies the ending text to the
 * clipboard and then opens the main page URL through a view intent.
 */
package dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.core.content.ContextCompat
import app.story.Ending
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.button.ButtonColor
import ui.button.gameButton

@Composable
fun EndingDetailDialog(show: MutableState<Ending?>) {
    // Reading the state here makes the dialog appear or vanish whenever another caller sets or
    // clears it.
    val item = show.value
    if (item != null) {
        CommonDialog(
            title = stringResource(R.string.life_record),
            onDismiss = {
                dismiss(show)
            }
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.paddingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Spacer(modifier = Modifier.size(Dimens.paddingMedium))

                // weight(1f) gives the text the height left after the spacers and button. This
                // keeps the button on screen, and only the text scrolls.
                Text(
                    text = item.endingText,
                    modifier = Modifier.fillMaxWidth().weight(1f)
                        .verticalScroll(rememberScrollState()),
                    color = Color.Black,
                    style = MaterialTheme.typography.h4
                );

                Spacer(modifier = Modifier.size(Dimens.paddingMedium))
                // The share button is added only when the boolean resource is false. Otherwise the
                // column ends after the second spacer.
                if(!GameApp.instance.resources.getBoolean(
                    R.bool.has_google_service
                )) {
                    gameButton(
                        text = stringResource(R.string.share),
                        color = ButtonColor.Orange
                    ) {
                        share(item)
                    }
                }
            }
        }
    }

}

/**
 * This overload is for Ending states and is chosen by the state's type argument. Nulling the value
 * hides the dialog on recomposition.
 */
fun dismiss(state: MutableState<Ending?>) {
    state.value = null
}

/**
 * The clipboard is filled before the page is opened, so the ending text is already there when the
 * viewing app comes up.
 */
fun share(ending:Ending){
    val systemService = GameApp.instance.getSystemService(Context.CLIPBOARD_SERVICE)
    val clipboardManager = systemService as ClipboardManager
    // "text" is only the clip's label; the copied content is endingText.
    val clipData = ClipData.newPlainText("text", ending.endingText)
    // 设置剪贴板内容
    clipboardManager.setPrimaryClip(clipData)

    // 创建一个包含 URL 的 Intent
    val uri = Uri.parse(GameApp.instance.resources.getString(R.string.main_page_url))
    // ACTION_VIEW with a URI lets the system pick the handling app. If no app handles it,
    // startActivity throws ActivityNotFoundException, and nothing here catches it.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // 启动 Intent
    ContextCompat.startActivity(GameApp.instance.activity, intent, Bundle())
}
