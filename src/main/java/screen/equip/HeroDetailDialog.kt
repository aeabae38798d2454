/*
 * Builds the detail dialog for a hero card held in a MutableState<Skill?>. The dialog is shown
 * while that state is non-null, and it clears the state when dismissed or clicked.
 * HeroDetailDialog stacks three things: the diamond balance (or a placeholder), the card drawn by
 * SingleDetailHeroCard, and HeroPropView. SingleDetailHeroCard layers the art, a quality frame,
 * HeroTitleView and HeroTypeView. Below those, the dialog adds either HeroStarUpView or
 * HeroEffectView, chosen from the duplicate flag, the stage options and the in-game flag. Both
 * action panels launch coroutines on GameApp.globalScope and store the skill they get back in
 * GameUiState.focusedSkill.
 */
package screen.equip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.dispatch.BackgroundDispatchers
import app.game.TeamManager
import app.reward.RewardManager
import app.screen.background.CardSize
import app.screen.background.CurrentDiamondPoint
import app.screen.background.DiamondPoint
import app.screen.effect.flashEffect
import app.screen.effect.newTurnEffect
import app.screen.effect.starupEffect
import app.sensor.ShadowedView
import app.skill2.findNextLevel
import app.skill2.getEmpire
import app.skill2.getQualityLevel
import app.skill2.getRealDescColorful
import app.skill2.getStory
import app.skill2.isDuplicated
import app.skilltext.SkillTextUtil
import app.theme.ColorPalette
import theme.Dimens
import app.navigation.DamageNumberRes
import app.ui.more.Stars
import app.ui.skill.getSkillTypeLabel
import app.ui.skill.getTypeColor
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.gameButton
import dialog.CommonDialog
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.skill.Skill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Puts the skill name above a Stars row drawn for skill.level. Where the column sits is left to
 * the caller's modifier, which SingleDetailHeroCard uses to pin it to the card's bottom edge.
 */
@Composable
fun HeroTitleView(modifier: Modifier, skill: Skill) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(skill.name, textAlign = TextAlign.Center, style = MaterialTheme.typography.h1)
        Spacer(Modifier.size(Dimens.spaceSmall))
        Stars(level = skill.level, starSize = Dimens.starSize)
    }
}

@Composable
fun HeroTypeView(modifier: Modifier, skill: Skill) {
    // A tap shows a snack with the element name that SkillTextUtil gives for skill.elementType.
    // The badge has two layers: the card_type background, and the skill-type label on top of it.
    EffectButton(modifier = modifier.size(Dimens.typeBadgeSize), onClick = {
        SnackMessages.showSnackMessage(SkillTextUtil.getHeroElementName(skill.elementType))
    }) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.card_type),
            contentDescription = skill.name
        )
        Image(
            modifier = Modifier.fillMaxSize().padding(Dimens.paddingSmall).graphicsLayer {
                // The translation happens in graphicsLayer, so it moves only the drawn label up
                // and left by typeIconOffset. The label's layout slot inside the padded badge
                // stays where it is.
                translationX = -Dimens.typeIconOffset.toPx()
                translationY = -Dimens.typeIconOffset.toPx()
            },
            painter = painterResource(skill.getSkillTypeLabel()),
            contentDescription = skill.name
        )
    }
}

@Composable
fun SingleDetailHeroCard(modifier: Modifier, skill: Skill) {
    // Box children draw in order, so the card art comes first and the quality frame covers it. The
    // title and the type badge are drawn over both.
    Box(
        modifier = modifier.size(Dimens.cardWidth, Dimens.cardHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // The drawable is looked up by the name stored in skill.icon. Bottom padding of
        // spaceMedium keeps the art off the bottom strip. Crop with TopCenter keeps the top of the
        // art when the aspect ratios differ. The corner radius is cardWidth / 22.
        Image(
            modifier = Modifier.fillMaxSize().padding(bottom = Dimens.spaceMedium)
                .clip(RoundedCornerShape(Dimens.cardWidth / 22)),
            painter = painterResource(
                DamageNumberRes.getDrawableIdByName(
                    skill.icon
                )
            ),
            contentDescription = skill.name,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        // FillBounds stretches the quality frame over the whole box, including the bottom strip
        // that the art leaves uncovered.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(skill.getQualityLevel()),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        HeroTitleView(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = Dimens.paddingSmall), skill = skill)
        // This pushes the type badge up and left by typeBadgeOffset, so it hangs over the card's
        // top-left corner. clip = false keeps the layer from cutting the badge to its bounds.
        HeroTypeView(modifier = Modifier.align(Alignment.TopStart).graphicsLayer {
            translationX = -Dimens.typeBadgeOffset.toPx()
            translationY = -Dimens.typeBadgeOffset.toPx()
            clip = false
        }, skill = skill)
    }
}

/**
 * The body runs only while show.value is non-null, and `it` is that skill for this composition. To
 * open the dialog, a caller assigns a Skill. Dismissing or tapping it sets the value back to null,
 * which removes the dialog.
 */
@Composable
fun HeroDetailDialog(
    show: MutableState<Skill?>
) = show.value?.let {
    // The height is 2.1 card heights. For example, the card takes 1.0, the prop panel about 0.385
    // (cardHeight / 2.6), and one optional action panel about 0.385 more. That totals roughly
    // 1.77, which leaves room for the balance row and the spacers.
    CommonDialog(
        "",
        height = Dimens.cardHeight * 2.1f,
        onDismiss = {
            show.value = null
        },
        onClick = {
            show.value = null
        }
    ) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // Outside a run the diamond balance is shown, inside a run only a placeholder of the same size
            if (!SettingsHolder.instance.inGame.value) {
                CurrentDiamondPoint(
                    modifier = Modifier.align(Alignment.End).padding(end = Dimens.paddingMedium),
                    enableClick = true
                )
            } else {
                Spacer(Modifier.size(Dimens.resourcePointWidth, Dimens.resourcePointHeight))
            }
            Spacer(Modifier.size(Dimens.spaceSmall))
            ShadowedView(cardSize = CardSize.Large) {
                SingleDetailHeroCard(modifier = Modifier.size(Dimens.cardWidth, Dimens.cardHeight), skill = it)
            }
            HeroPropView(skill = it)
            val stageData = SettingsHolder.instance.optionsState.value

            // The star-up panel takes priority. It shows for a duplicated skill unless the stage
            // options report isThree or isFour. Otherwise the effect panel shows only inside a run
            // and only for a skill not yet effected. Example: a duplicated skill on an isThree
            // stage, in a run and not effected, gets the effect panel. If neither case applies,
            // the dialog ends after the prop panel.
            if (it.isDuplicated() && !stageData.isThree() && !stageData.isFour()) {
                Spacer(modifier = Modifier.size(Dimens.spaceMedium))
                HeroStarUpView(skill = it)
            } else if (SettingsHolder.instance.inGame.value && !it.effected) {
                Spacer(modifier = Modifier.size(Dimens.spaceMedium))
                HeroEffectView(skill = it)
            }
        }
    }
}

@Composable
fun HeroEffectView(
    modifier: Modifier = Modifier,
    skill: Skill
) {
    // The frame height of cardHeight / 2.6 is the same for all three panels, so they line up under
    // the card.
    Box(modifier = modifier.height(Dimens.cardHeight / 2.6f), contentAlignment = Alignment.TopStart) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.common_big_frame),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(Dimens.paddingMedium),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            gameButton(
                text = stringResource(R.string.effect),
                onClick = {
                    GameApp.globalScope.launch(Dispatchers.Main) {
                        if (!skill.effected) {
                            GameUiState.focusedSkill.value =
                                TeamManager.markSkillEffected(skill)
                        }
                    }
                }, buttonColor = ButtonColor.Orange
            )
        }
    }
}

@Composable
fun HeroPropView(
    modifier: Modifier = Modifier,
    skill: Skill
) {
    // Inside the fixed-height frame, the type and empire labels sit above the colored description
    // and then the italic story.
    Box(modifier = modifier.height(Dimens.cardHeight / 2.6f), contentAlignment = Alignment.TopStart) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.common_big_frame),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.spaceSmall),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    "【${SkillTextUtil.getTypeLabel(skill)}】", style = MaterialTheme.typography.h3
                )
                // An empire value of "0" is treated as "no empire" and hides the second label.
                if (skill.getEmpire() != "0") Text(
                    "【${skill.getEmpire()}】", style = MaterialTheme.typography.h3
                )
            }
            Spacer(Modifier.size(Dimens.spaceSmall))
            // The description and the story each have their own remembered scroll state. Long text
            // scrolls inside its own block instead of pushing the other text out of the
            // fixed-height panel.
            Text(
                text = skill.getRealDescColorful(),
                modifier = Modifier.align(Alignment.Start).verticalScroll(rememberScrollState()),
                style = MaterialTheme.typography.h4
            )

            Spacer(Modifier.size(Dimens.spaceSmall))
            Text(
                text = skill.getStory(),
                modifier = Modifier.align(Alignment.Start).verticalScroll(rememberScrollState()),
                color = ColorPalette.glowSoft,
                fontStyle = FontStyle.Italic,
                fontFamily = FontFamily.Monospace,
                style = MaterialTheme.typography.h5
            )
        }
    }
}

@Composable
fun HeroStarUpView(
    modifier: Modifier = Modifier,
    skill: Skill
) = SettingsHolder.instance.gameCore.getHeroById(skill.id).let { scroll ->
    if (skill.isDuplicated()) {
        Box(
            modifier = modifier.height(Dimens.cardHeight / 2.6f),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(R.drawable.common_big_frame),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.fillMaxSize().padding(Dimens.paddingMedium),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The next-level description is shown only when findNextLevel returns a skill.
                val nextSkill = skill.findNextLevel()
                val nextLevelString = stringResource(R.string.next_level)
                if (nextSkill != null) Text(
                    text = "$nextLevelString：${nextSkill.getRealDescColorful()}",
                    modifier = Modifier.align(Alignment.Start),
                    color = getTypeColor(true),
                    style = MaterialTheme.typography.h5
                )
                Spacer(Modifier.size(Dimens.spaceSmall))

                // The label reads star_up while star is below starLimit, and star_max once they
                // meet.
                val starUp = if(scroll.star < scroll.starLimit) R.string.star_up else R.string.star_max
                val starUpString = stringResource(starUp)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The count uses skill.num - 1, the copies beyond the one in use. For example,
                    // num = 3 with starUpNum = 2 shows 2/2.
                    Text(
                        text = stringResource(R.string.same_card) + "${skill.num - 1}/${scroll.starUpNum}",
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(Modifier.size(Dimens.spaceSmall))
                    DiamondPoint(count = scroll.starUpResourceNum, highlighted = Color.White)
                }
                // The button is enabled only if every check passes: the skill is not peek,
                // starUpNum is nonzero, the spare copies reach starUpNum, star is not at
                // starLimit, and the diamonds cover the cost. Example: num 3, starUpNum 2, star 1
                // of 5, and a cost of 40 with 50 diamonds enables it. With 30 diamonds, the same
                // skill stays disabled. The onClick handler checks peek again and shows peek_tips
                // instead of upgrading.
                gameButton(
                    text = starUpString,
                    onClick = {
                        if (skill.peek) {
                            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.peek_tips))
                        } else {
                            // The flash effect starts on the UI thread right away. starUp2 then
                            // runs on PrimaryDispatcher, and its result replaces focusedSkill.
                            flashEffect(newTurnEffect, starupEffect)
                            GameApp.globalScope.launch(BackgroundDispatchers.PrimaryDispatcher) {
                                GameUiState.focusedSkill.value = SettingsHolder.instance.dataLoader.starUp2(skill)
                            }
                        }
                    }, enabled = !skill.peek && scroll.starUpNum != 0 && skill.num - 1 >= scroll.starUpNum && scroll.star != scroll.starLimit && RewardManager.diamond.value >= scroll.starUpResourceNum, buttonColor = ButtonColor.Orange
                )
            }
            // The info icon in the panel's top-right corner sets GameUiState.selectedSkill to this
            // skill.
            EffectButton(
                onClick = { GameUiState.selectedSkill.value = skill },
                modifier = Modifier.align(Alignment.TopEnd).padding(Dimens.spaceSmall),
                content = {
                    Icon(
                        Icons.Filled.Info,
                        contentDescription = null
                    )
                }
            )
        }
    }
}
