/*
 * Draws one fixed-size column for each entry of TeamManager.reputationLevelList inside a FlowRow.
 * Each column shows a framed story-logo button, the level name, the progress within the level, and
 * the story name in a frame. Clicking the button goes through selectLevel to set
 * GameUiState.currentStory. The level list, TeamManager.reputations and StoryManager.stories are
 * all read at the same index, so the latter two must have an element for every level entry.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package dialog

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.battle.GameUiState
import app.game.TeamManager
import app.navigation.DamageNumberRes
import app.story.StoryLookup
import app.story.StoryManager
import app.theme.ColorPalette
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import ui.button.EffectButton

internal object ReputationLevelRows {

    /**
     * Switches the current story to the story whose position matches the clicked entry; idx must
     * index an existing story.
     */
    fun selectLevel(idx: Int) {
        GameUiState.currentStory.value = StoryManager.stories[idx]
    }

    @Composable
    fun FlowRowScope.drawLevels() {
        // Entries pair with reputations and stories by position, while story ids and logo
        // names are one-based: idx 0 uses id 1 and "story1_logo".
        TeamManager.reputationLevelList.forEachIndexed { idx, info ->
            val storyName = StoryLookup.getStoryNameById(idx + 1) ?: ""

            Column(
                modifier = Modifier
                    .size(Dimens.itemWidth(), Dimens.itemHeight)
                    .padding(Dimens.itemPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keying remember on idx keeps the same click lambda across recompositions of this
                // entry, so EffectButton gets an unchanged onClick until idx changes.
                val prestigeClick = remember(idx) { { selectLevel(idx) } }

                EffectButton(
                    onClick = prestigeClick,
                    content = {
                        Image(
                            painter = painterResource(R.drawable.prestige_frame),
                            contentDescription = null
                        )
                        val imageId = DamageNumberRes.getDrawableIdByName("story${idx + 1}_logo")
                        Image(
                            painter = painterResource(imageId),
                            contentDescription = null,
                            modifier = Modifier
                                .size(Dimens.iconSize)
                                .graphicsLayer {
                                    // This translation is applied only when drawing, so it shifts
                                    // the logo left by the row spacing and up by the small gap
                                    // without changing the layout or moving any neighbouring
                                    // element.
                                    translationX = -Dimens.rowSpacing().toPx()
                                    translationY = -Dimens.smallGap().toPx()
                                }
                        )
                    })

                // Only level 1 is drawn in ColorPalette.panelDark; every other level is black.
                Text(
                    text = info.name,
                    color = if (info.level == 1) ColorPalette.panelDark else Color.Black,
                    style = MaterialTheme.typography.h6
                )

                // Shows the reputation beyond info.expTotal against info.exp: a reputation of 250
                // with expTotal 200 and exp 100 reads "50/100".
                Text(
                    text = (TeamManager.reputations[idx].toInt() - info.expTotal).toString()
                            + "/" +
                            info.exp.toString(),
                    color = Color.Black,
                    style = MaterialTheme.typography.h6
                )

                // The Box centers the story name over the frame image, which is stretched to the
                // frame size because of FillBounds; the top padding separates it from the progress
                // text.
                Box(
                    modifier = Modifier.padding(top = Dimens.smallGap()),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.code_frame),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.frameWidth(), Dimens.frameHeight()),
                        contentScale = ContentScale.FillBounds
                    )
                    // When the story lookup returns null, storyName is an empty string, so the
                    // frame still appears but without text.
                    Text(
                        text = storyName,
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
