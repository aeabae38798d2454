/*
 * Shows a tutorial dialog whose visibility comes from a Boolean state owned by the caller. A row
 * of tag buttons, one per tutorial title, sets a remembered selected index. The text under the
 * buttons shows the tutorial text at that index. Closing the dialog writes false back to the
 * shared state, and the dialog is no longer drawn on the next recomposition.
 */
package app.ui.tutor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.skilltext.TutorialContent
import app.theme.ColorPalette
import theme.Dimens
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import dialog.CommonDialog

/**
 * The opt-in covers the experimental FlowRow layout API used below.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TutorDialog(tutorDialog: MutableState<Boolean>) {
    // The index is remembered before the visibility check, so it is kept while the dialog is
    // hidden, and the dialog reopens on the last chosen tab as long as TutorDialog stays in
    // composition.
    var selectedTag by remember { mutableStateOf(0) }
    if (tutorDialog.value) {
        // Dismissing only clears the flag; the caller that owns tutorDialog sees the change, and
        // this composable stops drawing the dialog.
        CommonDialog(GameApp.instance.getWrapString(AppResources.string.tutor), onDismiss = { tutorDialog.value = false }) {
            // The whole column scrolls vertically, so long tutorial texts stay reachable inside
            // the dialog.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FlowRow(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    overflow = FlowRowOverflow.Visible // Allows content to grow beyond screen size
                ) {
                    // Buttons are matched by position, so titles and texts must line up: tapping
                    // the title at index 2 shows getTutorTexts()[2].
                    TutorialContent.getTutorTitles().forEachIndexed { index, tag ->
                        EffectButton(
                            onClick = {
                                selectedTag = index
                            }) {
                            Box(
                                modifier = Modifier.size(Dimens.tagButtonWidth(), Dimens.tagButtonHeight()),
                                contentAlignment = Alignment.Center
                            ) {
                                // The background switches between two tag images to mark the
                                // selected tab; FillBounds stretches the image to the fixed tag
                                // size.
                                Image(
                                    painter = painterResource(if (selectedTag == index) AppResources.drawable.common_tag1 else AppResources.drawable.common_tag2),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillBounds
                                )

                                Text(
                                    text = tag,
                                    color = ColorPalette.textLight(),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.h4
                                )
                            }
                        }
                    }
                }
                // Needs getTutorTexts() to hold at least as many entries as getTutorTitles();
                // selectedTag starts at 0, so the first text shows when the dialog first opens.
                Text(
                    modifier = Modifier
                        .padding(horizontal = Dimens.horizontalPadding)
                        .padding(top = Dimens.titleTopPadding()),
                    text = TutorialContent.getTutorTexts()[selectedTag],
                    style = MaterialTheme.typography.h3,
                    color = Color.Black
                )
            }
        }
    }
}
