/*
 * Shows an ending's text in a scrolling dialog whenever the shared state holds an Ending, and
 * closes it by setting that state back to null. When the has_billing resource flag is false, a
 * share button copies the text to the clipboard. It then puts an alert into the global dialog
 * state, and confirming that alert opens a URL read from a string resource.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import app.story.Ending
import app.battle.GameUiState
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import ui.button.ButtonColor
import ui.button.GameButton

@Composable
fun StoryDialog(show: MutableState<Ending?>) {
    // Nothing is drawn while the state is null, so assigning an Ending is what opens the dialog.
    show.value?.let { ending ->
        CommonDialog(
            title = stringResource(AppResources.string.life_record),
            onDismiss = { dismissStory(show) }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens.horizontalPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = ending.endingText,
                    color = Color.Black,
                    style = MaterialTheme.typography.h3,
                )
                // The fixed gap keeps the share button apart from the ending text.
                Spacer(Modifier.size(Dimens.gapSize()))
                Spacer(Modifier.weight(1f))
                // The share button is only offered in builds without billing
                if (!GameApp.instance.resources.getBoolean(AppResources.bool.has_billing)) {
                    GameButton(
                        text = stringResource(AppResources.string.share),
                        buttonColor = ButtonColor.Orange,
                        onClick = {
                            shareStory(ending)
                        }
                    )
                }
            }
        }
    }
}

/**
 * StoryDialog draws only for a non-null value, so clearing the state closes it.
 */
private fun dismissStory(state: MutableState<Ending?>) {
    state.value = null
}

private fun shareStory(ending: Ending) {
    val clipboard =
        GameApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clipboard entry holds the whole ending text, ready to paste once the external page is
    // open.
    val clip = ClipData.newPlainText("text", ending.endingText)
    clipboard.setPrimaryClip(clip)
    // Replacing the global dialog state shows the alert, and the page opens only if the user
    // confirms.
    GameUiState.dialogState.value =
        CommonAlert(
            title = GameApp.instance.getWrapString(AppResources.string.go_share),
            content = GameApp.instance.getWrapString(AppResources.string.ready_to_share),
            confirmText = GameApp.instance.getWrapString(AppResources.string.go),
            cancelText = GameApp.instance.getWrapString(AppResources.string.not_go),
            onConfirm = {
                openMainPage()
            },
        )
}

private fun openMainPage() {
    val uri = Uri.parse(
        GameApp.instance.resources.getString(AppResources.string.main_page_url)
    )
    // ACTION_VIEW lets the system choose an app that can handle this URI.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // The intent starts from the app's activity, so no new-task flag is needed, and it passes an
    // empty options bundle.
    ContextCompat.startActivity(GameApp.instance.activity, intent, Bundle())
}
