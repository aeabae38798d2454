/*
 * Renders one story as a card made of a framed, tappable picture, the story name and a check
 * button. The story's unlockId is looked up in the game settings and checked through UnlockManager
 * on every recomposition, and the result decides which corner badge is drawn. Tapping the picture
 * and pressing the check button both write the story into GameUiState.currentStory, so anything
 * observing that state reacts to either action in the same way.
 */
package screen.life

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.navigation.DamageNumberRes
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.story.Story
import request.UnlockManager
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.EffectButton
import ui.button.GameButton

@Composable
fun SingleStoryCard(
    modifier: Modifier = Modifier,
    story: Story
) {
    // 获取解锁配置
    val unlockConfig = SettingsHolder.getInstance().gameCore.getUnlockById(story.unlockId)
    // 是否解锁
    val isUnlocked = UnlockManager.isUnlockConditionMet(unlockConfig)

    // SpaceBetween spreads the picture, name and button over whatever height the caller's modifier
    // gives, and the padding is applied inside that modifier.
    Column(
        modifier = modifier.padding(
            horizontal = Dimens.cardPadding,
            vertical = Dimens.cardPadding
        ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click is not gated by isUnlocked, so a locked story can still become the current
        // story.
        EffectButton(
            onClick = {
               selectStory(story)
            },
        ) {
            // Children draw in order, so the frame sits underneath and the story picture and badge
            // are painted over it.
            Image(
                painter = painterResource(R.drawable.prestige_frame),
                modifier = Modifier.width(Dimens.storyFrameWidth()),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // story.pic is a name that DamageNumberRes turns into a drawable id, and the
            // accessibility text reports whether the story is selected.
            Image(
                painter = painterResource(DamageNumberRes.getDrawableIdByName(story.pic)),
                modifier = Modifier
                    .size(
                        Dimens.storyImageSize(),
                    )
                    .graphicsLayer {
                        // Negative translations move the picture up and left by the Dimens
                        // offsets, converted from dp to pixels in the layer scope; only drawing
                        // moves, so the layout slot keeps its size.
                        translationX = -(Dimens.storyImageOffsetX().toPx())
                        translationY = -(Dimens.storyImageOffsetY().toPx())
                    },
                contentDescription = if (story.selected)
                    stringResource(R.string.game_selected)
                else
                    stringResource(R.string.game_not_selected),
                contentScale = ContentScale.FillWidth
            )
            // 当前章节未解锁
            if (!isUnlocked) {
                // At most one badge is drawn: the lock when the story is locked, otherwise the
                // choose mark only if it is selected.
                Image(
                    painter = painterResource(R.drawable.common_lock),
                    modifier = Modifier
                        .size(
                            Dimens.lockIconSize
                        )
                        .align(Alignment.BottomEnd), // 放置在右下角
                    contentDescription = stringResource(R.string.locked)
                )
            }else {
                // 如果是选中的
                if (story.selected) {
                    // 选中标志
                    Image(
                        painter = painterResource(R.drawable.common_choose),
                        modifier = Modifier
                            .size(Dimens.chooseIconSize())
                            .align(Alignment.BottomEnd), // 放置在右下角
                        contentDescription = null
                    )
                }
            }
        }
        // The name is lifted by one cardPadding to close the gap under the frame; with one line
        // and Visible overflow, a long name draws past its bounds instead of being cut.
        Text(
            text = story.name,
            modifier = Modifier.graphicsLayer {
                translationY = -Dimens.cardPadding.toPx()
            },
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = MaterialTheme.typography.h3
        )
        // The button is raised by checkButtonOffset in the same draw-only way, so spacing from
        // SpaceBetween is still computed from its unshifted position.
        GameButton(
            modifier = Modifier
                .graphicsLayer {
                    translationY = -Dimens.checkButtonOffset().toPx()
                },
            text = stringResource(R.string.check),
            color = Color.White,
            onClick = {
                confirmStory(story)
            },
            buttonColor = ButtonColor.Orange,
            buttonSize = ButtonSize.Medium
        )
    }
}

/**
 * Assigning the state value triggers recomposition of readers of currentStory.
 */
fun selectStory(story: Story) {
    GameUiState.currentStory.value = story
}

/**
 * Performs the same assignment as selectStory.
 */
fun confirmStory(story: Story) {
    GameUiState.currentStory.value = story
}
