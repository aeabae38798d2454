/*
 * Builds the Compose pieces of a game header: a framed user avatar with an optional name, a
 * country panel, an age line and a reusable text-on-image label. CountryInfoView composes
 * CountryLevelView, RolePropertyViewInGame and CurrentElements, and CountryLevelView in turn uses
 * TextLabel. All of the country views read `TeamManager.advPropsState.value` or
 * `TeamManager.nameState.value` while composing, so they share that one source of team data rather
 * than taking it as parameters.
 */
package app.role.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberAsyncImagePainter
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.level.ReputationLevel
import app.game.TeamManager
import app.guide.GuideTarget
import app.guide.guideTarget
import app.screen.background.GameBackground
import theme.Dimens
import app.navigation.DamageNumberRes
import app.navigation.DensityUtil
import screen.property.RolePropertyViewInGame

/**
 * Stacks three layers in drawing order: the name frame, the avatar frame, then the cropped
 * portrait. Because the portrait comes last, it draws over both frames.
 */
@Composable
fun UserImageView(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    name: String? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            if (name != null) {
                Image(
                    painter = painterResource(R.drawable.main_name_frame),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.align(Alignment.CenterEnd)
                        .height(Dimens.userImageFrameSize * 2 / 3)
                        .width(Dimens.userNameFrameWidth)
                        .graphicsLayer { translationX = Dimens.userNameFrameOffset.toPx() }
                )
            }
            Image(
                painter = painterResource(R.drawable.talent_learned_new),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.align(Alignment.CenterStart)
                    .size(Dimens.userImageFrameSize)
                    .graphicsLayer {
                        // Moves the frame down and left by the same offset, so with a 4dp offset
                        // it shifts 4dp down and 4dp left while its layout slot stays put.
                        translationY = Dimens.userImageFrameOffset.toPx()
                        translationX = -Dimens.userImageFrameOffset.toPx()
                    }
            )
        }
        if (name != null)
            Text(
                name,
                modifier = Modifier.align(Alignment.CenterStart)
                    .padding(start = Dimens.userImageFrameSize + Dimens.userNameGap),
                style = MaterialTheme.typography.h3
            )
        // A null URL draws no portrait, and only the frames and name remain.
        imageUrl?.let {
            Image(
                // Remote images load through Coil, anything else is a local drawable name
                painter = if (it.startsWith("http")) {
                    rememberAsyncImagePainter(model = it)
                } else {
                    // Any value that does not start with "http" is looked up as a drawable by
                    // name.
                    painterResource(DamageNumberRes.getDrawableIdByName(it))
                },
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
                modifier = Modifier.align(Alignment.CenterStart)
                    .padding(start = Dimens.userImagePadding)
                    .size(Dimens.userImageSize)
                    .clip(RoundedCornerShape(Dimens.userImageSize / 2))
            )
        }
    }
}

@Composable
fun CountryInfoView(modifier: Modifier = Modifier) {
    // The background is painted before the padding is applied, so it fills the whole area,
    // including the status bar strip, while the content starts below the status bar.
    Column(
        modifier = modifier.paint(
            painterResource(R.drawable.event_big_top2),
            contentScale = ContentScale.FillBounds
        ).padding(top = DensityUtil.getStatusBarHeightDp()).padding(horizontal = Dimens.countryInfoPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box {
            Row(
                modifier = Modifier.fillMaxWidth().guideTarget(GuideTarget.CountryProperties),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The level badge comes from the population level of the same property object that
                // the property view receives.
                CountryLevelView(TeamManager.advPropsState.value.getPopulationLevel())
                RolePropertyViewInGame(
                    modifier = Modifier.fillMaxWidth()
                        .graphicsLayer { translationY = Dimens.countryInfoOffset.toPx() },
                    property = TeamManager.advPropsState.value
                )
            }
            // Closing goes through the activity's back dispatcher, so it acts the same as a system
            // back press.
            GameBackground.titleCloseButton(modifier = Modifier.align(Alignment.TopEnd)) {
                GameApp.instance.activity.onBackPressedDispatcher.onBackPressed()
            }
        }
        CurrentElements(Modifier.fillMaxWidth().padding(Dimens.labelPadding))
    }
}

@Composable
fun CountryLevelView(populationLevel: ReputationLevel) {
    Box(
        modifier = Modifier.size(Dimens.countryLevelWidth, Dimens.countryLevelHeight),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(DamageNumberRes.getDrawableIdByName("event_empire" + populationLevel.level)),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )
        Text(
            populationLevel.name,
            modifier = Modifier.graphicsLayer { translationY = -Dimens.countryInfoOffset.toPx() },
            style = MaterialTheme.typography.h4
        )
        // The team name label sits at the bottom of the badge, and TextLabel also lifts it by
        // labelPadding.
        TextLabel(
            Modifier.align(Alignment.BottomCenter).padding(horizontal = Dimens.labelPadding),
            TeamManager.nameState.value,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CurrentElements(modifier: Modifier) {
    FlowRow(
        maxItemsInEachRow = 3,
        overflow = FlowRowOverflow.Visible,
        modifier = modifier.guideTarget(GuideTarget.CurrentElements),
    ) {
        // One point per resource with its yearly change, as RoleViewComposables lays them out.
        RoleViewComposables.yearLabelContent(this)
    }
}

@Composable
fun EventAgeView(modifier: Modifier = Modifier) {
    Text(
        text = "${TeamManager.advPropsState.value.age}${GameApp.instance.getWrapString(R.string.age)}",
        modifier = modifier,
        style = MaterialTheme.typography.h4
    )
}

@Composable
fun TextLabel(modifier: Modifier, text: String, style: TextStyle = MaterialTheme.typography.h6) {
    // Lifts the whole label up by labelPadding, which is the same value callers often pass as
    // horizontal padding.
    Box(
        modifier = modifier.graphicsLayer { translationY = -Dimens.labelPadding.toPx() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.event_condition_label),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )
        Text(
            text = text,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = style,
        )
    }
}
