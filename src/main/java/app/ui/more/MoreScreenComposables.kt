/*
 * Draws the "more" page inside a framed full-screen column. The page has a three-column grid of
 * moreItems entries, a text field with a button that passes the typed code to
 * RewardManager.redeemCode, and three contact rows in builds whose has_google_service resource is
 * true. Tapping a contact row puts its shown string on the system clipboard through one of the
 * private copy helpers, then reports it in a snack message. The only state the page holds is the
 * typed text, which feeds the field and decides whether the button is enabled.
 */
package app.ui.more

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.screen.background.InputField
import app.screen.background.ItemSize
import app.battle.showSnackMessage
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.R
import theme.Dimens
import com.pelsalio.chuanqirensheng.application.GameApp
import app.reward.RewardManager
import app.theme.bottomSpacing
import app.theme.contactHorizontalPadding
import app.theme.gridSpacing
import app.theme.ColorPalette
import app.theme.inputHorizontalPadding
import app.theme.sectionSpacing

/**
 * Holds the page composable and its private click handlers; it has no fields, so all page state
 * lives in Compose.
 */
object MoreScreenComposables {
  @Composable
  fun BoxScope.more_screen_fun() {
    Column(
      Modifier.fillMaxSize()
        .paint(
          painterResource(R.drawable.common_page_frame),
          contentScale = ContentScale.FillBounds
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Spacer(Modifier.size(sectionSpacing))
      // Fixed(3) lays moreItems out in rows of three, so seven entries give rows of 3, 3 and 1.
      val gridCells = GridCells.Fixed(3)
      val modifier = Modifier.fillMaxWidth()
      LazyVerticalGrid(
        columns = gridCells,
        modifier = modifier,
      ) {
        // One cell per index of moreItems, each drawn by OneItem at the HugeTalent size.
        items(moreItems.size) {
          OneItem(
            moreItems[it],
            ItemSize.HugeTalent,
          )
        }
      }
      // remember keeps the typed text across recompositions; it starts empty, so the button starts
      // disabled.
      var text by remember { mutableStateOf("") }
      Spacer(Modifier.size(gridSpacing))
      Column(
        modifier = Modifier.align(Alignment.Start).padding(horizontal = inputHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // The field's frame fills what it is given, so it is given one line's height.
        Box(Modifier.fillMaxWidth().height(Dimens.buttonHeight)) { InputField(text) { text = it } }
        Spacer(Modifier.size(sectionSpacing))
        // Any non-empty text enables the button, even a single space, because nothing trims or
        // checks the text here.
        val enable = text.isNotEmpty()
        val exchangeText = stringResource(R.string.exchange)
        // The click reads text at the moment of the tap and passes it unchanged to redeemCode; the
        // field keeps its contents afterwards.
        GameButton(
          modifier = Modifier.align(Alignment.CenterHorizontally),
          text = exchangeText,
          color = Color.White,
          enabled = enable,
          buttonSize = ButtonSize.Big,
          buttonColor = ButtonColor.Orange,
          onClick = {
            redeemCode(text)
          },
        )
        Spacer(Modifier.size(sectionSpacing))
        // Two spacers stack, so the gap below the button is sectionSpacing plus bottomSpacing.
        Spacer(Modifier.size(bottomSpacing))
      }
      Spacer(Modifier.size(sectionSpacing))
      val instance = GameApp.instance
      // The flag is read from a boolean resource each time the page composes, so resource values
      // decide whether the contact rows exist.
      val hasGooleService =
        instance.resources.getBoolean(R.bool.has_google_service)
      // Contact rows are only shown in builds with Google services
      if (hasGooleService) {
        // A tap anywhere on this padded full-width row calls copyGmailToClipboard.
        Row(Modifier.fillMaxWidth().padding(horizontal = contactHorizontalPadding)
          .clickable {
            copyGmailToClipboard()
          },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          Text(
            stringResource(R.string.contact1) + "(email)：",
            style = MaterialTheme.typography.h3
          )
          Text(
            text = "player.contact@mail.example",
            color = ColorPalette.highlightCool,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.h3
          )
        }
        // Same layout as the row above, but a tap here calls copyEmailToClipboard.
        Row(Modifier.fillMaxWidth().padding(horizontal = contactHorizontalPadding)
          .clickable {
            copyEmailToClipboard()
          },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          Text(
            stringResource(R.string.contact1) + "(email)：",
            style = MaterialTheme.typography.h3
          )
          Text(
            text = "player.support@mail.example",
            color = ColorPalette.highlightCool,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.h3
          )
        }
        // This row has no width or padding modifiers, so only the area its texts take up is
        // clickable, and it is not inset like the two rows above.
        Row(Modifier
          .clickable { copyDiscordToClipboard() },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          Text(
            "Discord：",
            style = MaterialTheme.typography.h3
          )
          Text(
            text = "https://community.example/invite",
            color = ColorPalette.highlightCool,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.h3
          )
        }
      }
      Spacer(Modifier.size(sectionSpacing))
    }
  }

  /**
   * Gets the clipboard service from the application instance and sets a plain-text clip labelled
   * "text" holding the second row's shown string, which replaces whatever the clipboard held. It
   * then shows a snack message ending in the localized copied string. The other two copy helpers
   * follow the same steps with their own strings.
   */
  private fun copyEmailToClipboard() {
    val instance = GameApp.instance
    val clipboard =
      instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", "player.support@mail.example")
    clipboard.setPrimaryClip(clip)
    showSnackMessage("gmail：player.support@mail.example " + instance.getWrapString(R.string.copied))
  }

  /**
   * Copies the string shown in the Discord row and reports it in the same way.
   */
  private fun copyDiscordToClipboard() {
    val instance = GameApp.instance
    val clipboard =
      instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", "https://community.example/invite")
    clipboard.setPrimaryClip(clip)
    showSnackMessage("Discord Link：https://community.example/invite " + instance.getWrapString(R.string.copied))
  }

  /**
   * Copies the string shown in the first contact row; which row calls it is set by the row wiring,
   * not by the name.
   */
  private fun copyGmailToClipboard() {
    val instance = GameApp.instance
    val clipboard =
      instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", "player.contact@mail.example")
    clipboard.setPrimaryClip(clip)
    showSnackMessage("gmail：player.contact@mail.example " + instance.getWrapString(R.string.copied))
  }

  /**
   * Forwards the typed code unchanged to RewardManager.redeemCode; on this path the button's
   * enabled flag is the only guard against empty input.
   */
  private fun redeemCode(text: String) {
    RewardManager.redeemCode(text)
  }
}
