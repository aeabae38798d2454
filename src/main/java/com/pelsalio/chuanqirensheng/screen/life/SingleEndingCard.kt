/*
 * Provides two card composables for the life screen. SingleEndingCard draws a recorded ending over
 * a dialog frame. Tapping the card stores that ending in GameUiState.selectionA, and a corner
 * button passes it to StoryManager.removeEnding. When the ending is null, the card shows a
 * no-record message instead. SingleImageCard shows a cropped image with a dimmed caption band over
 * its lower part.
 */
package com.pelsalio.chuanqirensheng.screen.life

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.pelsalio.chuanqirensheng.R
import app.battle.GameUiState
import app.story.Ending
import app.story.StoryManager
import app.theme.ColorPalette
import theme.Dimens

import ui.button.EffectButton

/**
 * Tapping the card stores the ending in selectionA even when the ending is null, so an empty card
 * sets the selection to null.
 */
@Composable
fun SingleEndingCard(ending: Ending?) {
    EffectButton(
        onClick = { GameUiState.selectionA.value = ending },
    ) {
        Image(
            painterResource(R.drawable.dialog_frame),
            null,
            Modifier.fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillWidth
        )
        // This exit button sits at the top end of the frame. Its handler only removes when an
        // ending exists, so on an empty card the tap does nothing.
        EffectButton(
            modifier = Modifier
                .size(Dimens.buttonSize)
                .align(Alignment.TopEnd),
            onClick = { if (ending != null) StoryManager.removeEnding(ending) }
        ) {
            Image(painterResource(R.drawable.common_exit), null, Modifier.fillMaxSize())
        }
        Column(
            Modifier
                .fillMaxSize()
                .padding(start = Dimens.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (ending != null) {
                // The heading is built by concatenation. For example, country "X" with age 42
                // gives "X" + lasted text + "42" + age text. It is limited to one line and ends
                // with an ellipsis if it is too long.
                val text =
                    ending.countryName + stringResource(R.string.lasted) + ending.age +
                            stringResource(R.string.age)
                Text(
                    text,
                    overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = MaterialTheme.typography.h3, color = Color.Black
                )
                // Unlike the heading, this line and the two after it have no maxLines, so long
                // values wrap onto more lines.
                Text(
                    ending.dieReason,
                    style = MaterialTheme.typography.h3, color = Color.Black
                )
                Text(
                    stringResource(R.string.country_location) + ending.location,
                    style = MaterialTheme.typography.h3, color = Color.Black
                )
                Text(
                    stringResource(R.string.country_religion) + ending.religion,
                    style = MaterialTheme.typography.h3, color = Color.Black
                )
            } else {
                Text(
                    stringResource(R.string.no_record),
                    style = MaterialTheme.typography.h3, color = Color.Black
                )
            }
        }
    }
}

/**
 * The click handler is empty, so tapping this card changes no state.
 */
@Composable
fun SingleImageCard(
    modifier: Modifier,
    imageRes: Int,
    text: String
) {
    EffectButton(
        modifier,
        onClick = {}
    ) {
        // Padding is applied before clip, so the image is inset by cardPadding and its corners are
        // rounded by the same amount. Crop with TopCenter keeps the top of the image when the
        // aspect ratios differ.
        Image(
            painterResource(imageRes),
            null,
            Modifier
                .fillMaxSize()
                .padding(Dimens.cardPadding)
                .clip(RoundedCornerShape(Dimens.cardPadding)),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        // The weights 3f and 2f split the height 3:2, so the caption band takes the bottom two
        // fifths of the card.
        Column(Modifier.fillMaxSize().fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Empty area that keeps the upper part of the image visible
            Box(Modifier.weight(3f), Alignment.TopStart) {
            }
            // The background is applied after padding, so the dim colour fills only the area
            // inside the padding.
            Column(
                Modifier.weight(2f)
                    .padding(Dimens.cardPadding)
                    .background(ColorPalette.overlayDim)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer pushes the caption down from the top edge of the band.
                Spacer(Modifier.size(Dimens.spacing))
                Text(
                    text,
                    style = MaterialTheme.typography.h6
                )
            }
        }
    }

}
