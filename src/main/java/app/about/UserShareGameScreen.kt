/*
 * Builds a share screen that layers a dimmed overlay over a full-screen event picture, then stacks
 * the game logo, a capture button, a grid of items and a framed story text. The button hides
 * itself, waits briefly, asks the screenshot state to capture, then shows itself again from a
 * coroutine in the app-wide scope. A LaunchedEffect watches the captured bitmap and copies each
 * non-null result into GameUiState.currentBitmap. The six share items are a top-level list built
 * once, with their strings resolved when this file's class is first loaded.
 */
package app.about

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.dice.GameLogo
import app.dice.TopItemsLeft
import app.navigation.DensityUtil
import app.result.ScreenScaffold
import app.result.rememberScreenshotState
import app.screen.background.GameBackground
import app.screen.background.TitleCloseButton
import app.story.StoryManager
import app.theme.ColorPalette
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.button.GameButton

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UserShareGameScreen() {
    // Hides the share button while the screenshot is being taken
    var hideBar by remember { mutableStateOf(false) }
    // The same state object is handed to ScreenScaffold and later used by the button to call
    // capture() and by the effect to read capturedBitmap, so all three must share this one
    // remembered instance.
    val screenshotState = rememberScreenshotState()
    ScreenScaffold(screenshotState = screenshotState) {
            Box(Modifier.fillMaxSize(), Alignment.TopStart) {
                // This image is drawn first in the Box, so the close button and the overlay column
                // both sit on top of it.
                Image(
                    painterResource(R.drawable.event_1000463), contentDescription = null,
                    modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                )
                // Padded down by the status bar height so the button is not drawn under the system
                // bar; pressing it forwards to the activity's back handling.
                TitleCloseButton(
                    Modifier.align(Alignment.TopEnd).padding(top = DensityUtil.getStatusBarHeightDp()),
                    onBackPressed = {
                        GameApp.instance.activity.onBackPressed()
                    })
                // SpaceBetween spreads the logo, the button slot, the item grid and the story
                // block over the full height.
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(ColorPalette.overlayDim),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.size(Dimens.topSpacerSize()))
                    GameLogo()
                    // While a capture runs, the else branch swaps in a spacer instead of the
                    // button.
                    if (!hideBar) {
                        GameButton.gameButton(
                            onClick = {
                                hideBar = true
                                GameApp.globalScope.launch {
                                    // The 100 ms pause gives Compose time to recompose with the
                                    // button gone before capture() runs.
                                    delay(100)
                                    screenshotState.capture()
                                    // The button stays hidden for another 500 ms after capture()
                                    // returns, then hideBar flips back and it reappears.
                                    delay(500)
                                    hideBar = false
                                }
                            },
                            text = stringResource(R.string.capture_share),
                        )
                    } else {
                        // The placeholder keeps the button's space, so SpaceBetween does not shift
                        // the other children while the button is hidden.
                        Spacer(Modifier.size(Dimens.buttonPlaceholderWidth(), Dimens.buttonPlaceholderHeight()))
                    }
                    // Keyed on the bitmap, the effect restarts whenever a new capture arrives; the
                    // null check skips the first composition and any cleared value, so
                    // GameUiState.currentBitmap keeps its last real image.
                    LaunchedEffect(screenshotState.capturedBitmap) {
                        if (screenshotState.capturedBitmap != null) {
                            GameUiState.currentBitmap.value = screenshotState.capturedBitmap
                        }
                    }
                    // With at most three items per row, six items lay out as two rows of three,
                    // each row spaced evenly across the full width.
                    FlowRow(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceAround,
                        maxItemsInEachRow = 3,
                        overflow = FlowRowOverflow.Visible,
                        content = itemContent,
                    )
                    Column(
                        Modifier.padding(horizontal = Dimens.horizontalPadding),
                        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                        ) {
                            TopItemsLeft.drawTopItemsLeft()
                        }
                        // The frame image fills the width at a fixed height, and the text below is
                        // drawn over it inside the same box.
                        Box(
                            Modifier.fillMaxWidth().height(Dimens.storyFrameHeight())
                            , Alignment.TopStart
                        ) {
                            Image(
                                painterResource(R.drawable.dialog_frame), contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                            // maxByOrNull picks the ending with the highest age, and returns the
                            // first one on ties; with endings at ages 30 and 62, the 62 text is
                            // shown. If endings is empty, the share_tips string is used instead,
                            // and the scroll lets long text stay inside the frame.
                            Text(
                                StoryManager.endings.maxByOrNull { it.age }?.endingText
                                    ?: stringResource(R.string.share_tips),
                                color = Color.Black,
                                style = MaterialTheme.typography.h4,
                                modifier = Modifier.padding(
                                    horizontal = Dimens.horizontalPadding,
                                    vertical = Dimens.verticalPadding
                                ).verticalScroll(rememberScrollState())
                            )
                        }

                    }
                }
            }

    }
}

/**
 * Pairs six skill drawables with six share strings. Because this is a top-level val, it is built
 * once when this file's class is first loaded, which includes the first call to
 * UserShareGameScreen. GameApp.instance must already exist by then, and the strings are not looked
 * up again later.
 */
val shareItems = listOf(
    Item(
        R.drawable.skill_6000,
        GameApp.instance.getWrapString(R.string.share_item1)
    ),
    Item(
        R.drawable.skill_6001,
        GameApp.instance.getWrapString(R.string.share_item2)
    ),
    Item(
        R.drawable.skill_6002,
        GameApp.instance.getWrapString(R.string.share_item3)
    ),
    Item(
        R.drawable.skill_6003,
        GameApp.instance.getWrapString(R.string.share_item4)
    ),
    Item(
        R.drawable.skill_6004,
        GameApp.instance.getWrapString(R.string.share_item5)
    ),
    Item(
        R.drawable.skill_6005,
        GameApp.instance.getWrapString(R.string.share_item6)
    ),
)
