/*
 * Builds the about page body: a scrollable column drawn inside the common page frame. When the
 * has_google_service boolean resource is true, it shows two tappable contact rows. It then shows
 * the about-us text, a centered title and the game description. Each contact row's click handler
 * calls a private helper that puts one address on the system clipboard and reports it in a snack
 * message. The helpers and the composable share only the application instance, so they need no
 * call order.
 */
package app.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import app.battle.SnackMessages
import app.theme.ColorPalette
import theme.Dimens

object AboutScreenContent {
    /**
     * Puts the first shown address on the system clipboard as plain text, replacing whatever was
     * there. It then shows a snack message with that address followed by the localized copied
     * string.
     */
    private fun copyQqEmail() {
        val cipboard =
            GameApp.instance.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager          //获取剪贴板管理器
        val data: ClipData = ClipData.newPlainText("text", "support@mail.example")
        cipboard.setPrimaryClip(data)
        SnackMessages.showSnackMessage("gmail：support@mail.example " + GameApp.instance.getWrapString(AppResources.string.copied))
    }

    /**
     * Does the same steps as the helper above for the second shown address. The "text" label only
     * describes the clip and does not change what gets pasted.
     */
    private fun copyGmailEmail() {
        val cipboard =
            GameApp.instance.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager          //获取剪贴板管理器
        val data: ClipData = ClipData.newPlainText("text", "contact@mail.example")
        cipboard.setPrimaryClip(data)
        SnackMessages.showSnackMessage("gmail：contact@mail.example " + GameApp.instance.getWrapString(AppResources.string.copied))
    }


    @Composable
    fun BoxScope.renderContent() {
        // The frame is painted at full size before padding, so it reaches the edges. Padding comes
        // before verticalScroll, so the scrolling area sits inside the frame and the padding does
        // not scroll away.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(AppResources.drawable.common_page_frame),
                    contentScale = ContentScale.FillBounds
                )
                .padding(Dimens.pagePadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This flag is read from resources on each recomposition. When it is false, neither
            // contact row is drawn and the page starts with the spacer below.
            if (GameApp.instance.resources.getBoolean(AppResources.bool.has_google_service)) {
                // The whole row is the click target, so tapping either the label or the underlined
                // address copies it.
                Row(
                    modifier = Modifier.clickable {
                        copyQqEmail()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "${stringResource(AppResources.string.contact1)}(email)：",
                        style = MaterialTheme.typography.h3,
                    )
                    // The underline and highlight color mark the address as tappable. This literal
                    // must match the one copied in copyQqEmail.
                    Text(
                        text = "${"support@mail.example"}",
                        color = ColorPalette.highlightCool,
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.h3,
                    )
                }
                // This row pairs with copyGmailEmail, whose copied literal must match the address
                // shown in it.
                Row(
                    modifier = Modifier.clickable {
                        copyGmailEmail()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "${stringResource(AppResources.string.contact1)}(email)：",
                        style = MaterialTheme.typography.h3,
                    )
                    Text(
                        text = "${"contact@mail.example"}",
                        color = ColorPalette.highlightCool,
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.h3,
                    )
                }
            }
            Spacer(Modifier.size(Dimens.pagePadding))
            // trimIndent removes the common leading whitespace from the multi-line resource text,
            // so it lays out flush left.
            Text(
                text = stringResource(AppResources.string.about_us).trimIndent(),
                style = MaterialTheme.typography.h4,
            )
            Spacer(Modifier.size(Dimens.pagePadding))
            // The column aligns children to Start, so this title sets its own center alignment. It
            // shows the about string followed by the app name inside 《》 brackets.
            Text(
                text = "${stringResource(AppResources.string.about)}《${stringResource(AppResources.string.app_name)}》",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = ColorPalette.textGold,
                style = MaterialTheme.typography.h3,
            )

            // The description is always white, whatever the theme, and is trimmed the same way as
            // the about-us text.
            Text(
                text = stringResource(AppResources.string.about_game).trimIndent(),
                color = Color.White,
                style = MaterialTheme.typography.h4,
            )
        }
    }
}
