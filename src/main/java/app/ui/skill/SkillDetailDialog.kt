/*
 * Shows a skill's detail dialog whenever a nullable MutableState holds a skill, and hides it again
 * by writing null back to that same state. The dialog stacks a large card, a properties panel and,
 * for duplicated skills, a star-up panel. The card is made of the icon, a quality frame, the title
 * with stars and an optional element badge. The star-up panel looks up the skill's entry in the
 * game core's scroll pool and checks the diamond balance to decide whether its button is enabled.
 * Its actions write to GameUiState: selectedSkill for level info, and pendingSkill for the result
 * of a background star-up.
 */
package app.ui.skill

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.showSnackMessage
import app.dispatch.BackgroundDispatchers
import app.skilltext.SkillTextUtil.getSkillElementName
import app.navigation.DamageNumberRes.getDrawableIdByName
import app.reward.RewardManager
import app.screen.background.CardSize
import app.screen.background.CurrentDiamondPoint
import app.screen.background.DiamondPoint
import app.screen.effect.flashEffect
import app.screen.effect.newTurnEffect
import app.screen.effect.starupEffect
import app.sensor.ShadowedView
import app.skill2.findNextLevel
import app.skill2.getQualityLevel
import app.skill2.getEmpire
import app.skill2.getRealDescColorful
import app.skill2.getStory
import app.skill2.isDuplicated
import theme.Dimens
import app.theme.ColorPalette
import app.ui.more.Stars
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isBattleSkill
import dialog.CommonDialog
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.gameButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Draws the element badge as a tappable button, with the fixed frame image underneath and the
 * skill's type label image on top. Tapping it shows the element name as a snack message.
 */
@Composable
fun skillTypeView(modifier:Modifier, skill: Skill){
    EffectButton(
        onClick = { showSkillTypeToast(skill) },
        modifier = modifier.size(Dimens.typeBadgeSize)
    ){
        Image(
            painter = painterResource(R.drawable.card_type),
            contentDescription = skill.name,
            modifier = Modifier.fillMaxSize()
        )
        Image(
            painter = painterResource(skill.getSkillTypeLabel()),
            contentDescription = skill.name,
            modifier = Modifier.fillMaxSize()
                .padding(Dimens.innerPadding)
                .graphicsLayer {
                    // graphicsLayer translation is in pixels, so the dp offset is converted with
                    // toPx inside the layer block. Negative values move the label up and left
                    // without changing the measured size.
                    translationX = -Dimens.typeIconOffset.toPx()
                    translationY = -Dimens.typeIconOffset.toPx()
                }
        )
    }
}

/**
 * Adventure skills take their name from getSkillElementName, while other skills map elementType
 * through DamageType. If no DamageType matches, or the match has no display text, no message is
 * shown.
 */
private fun showSkillTypeToast(skill: Skill){
    if(skill.isAdventure()){
        showSnackMessage(getSkillElementName(skill.elementType))
    }else{
        DamageType.fromTypeValue(skill.elementType)?.let { type ->
            type.display?.let { typeName ->
                showSnackMessage(typeName)
            }
        }
    }
}

@Composable
fun singleDetailSkillCard(modifier:Modifier, cardSize: CardSize, skill: Skill){
    // Children draw in order, so later ones sit on top: the icon, then the quality frame, then the
    // title, then the badge.
    Box(modifier=modifier.size(cardSize.width, cardSize.height),contentAlignment = Alignment.TopStart) {
        // Crop with TopCenter alignment keeps the top of the artwork when the aspect ratio
        // differs. The bottom padding stops the icon short of the card's foot, and the clip rounds
        // its corners to match the card.
        Image(
            painter = painterResource(getDrawableIdByName(skill.icon)),
            contentDescription = skill.name,
            modifier = Modifier.fillMaxSize().padding(bottom = Dimens.sectionSpacing).clip(RoundedCornerShape(cardSize.cornerRadius)),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        // The frame is drawn after the icon so it overlays it, and FillBounds stretches it to the
        // exact card size.
        Image(
            painter = painterResource(skill.getQualityLevel()),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        skillTitleView(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = Dimens.innerPadding),
            skill
        )
        // The badge appears only for a positive elementType, so zero or a negative value shows
        // none.
        if(skill.elementType > 0){
            // The layer shifts the badge up and left by typeBadgeOffset so it overhangs the card's
            // top-left corner. Setting clip to false stops the layer from clipping its content to
            // its bounds.
            skillTypeView(Modifier.align(Alignment.TopStart).graphicsLayer(offsetIconLayer@{
                translationX = -Dimens.typeBadgeOffset.toPx()
                translationY = -Dimens.typeBadgeOffset.toPx()
                this@offsetIconLayer.clip = false
            }),skill)
        }
    }
}

@Composable
fun skillTitleView(modifier: Modifier, skill: Skill){
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = skill.name,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )
        Spacer(Modifier.size(Dimens.itemSpacing))
        // Adventure skills show only their name; other skills also get stars for skill.level.
        if(!skill.isAdventure()){
            Stars(level = skill.level, starSize = Dimens.starSize)
        }
    }
}

@Composable
fun skillDetailDialog(state : MutableState<Skill?>){
    // state.value is read once per composition, so the dialog appears or disappears on the
    // recomposition after the state changes.
    val skill = state.value
    if(skill!=null){
        CommonDialog(
            title = "",
            height = (Dimens.dialogBaseSize()*(if(skill.isDuplicated()) 2.2f else 1.8f)).dp,
            onDismiss = {  state.value = null  },
            onClick = {  state.value = null  },
            content = {
                Column(modifier=Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The diamond balance appears only for battle skills while inGame is false.
                    // Otherwise a spacer of the same size keeps the card in the same position.
                    if(skill.isBattleSkill() && !SettingsHolder.instance.inGame.value){
                        CurrentDiamondPoint(
                            Modifier.align(Alignment.End).padding(end = Dimens.framePadding)
                        )
                    }else{
                        Spacer(Modifier.size(Dimens.diamondPointWidth(), Dimens.diamondPointHeight()))
                    }
                    Spacer(Modifier.size(Dimens.itemSpacing))
                    ShadowedView(Modifier, CardSize.Large){
                        singleDetailSkillCard(Modifier, CardSize.Large, skill=skill)
                    }
                    skillPropView(skill=skill)
                    // The star-up panel needs a duplicated skill and an options state that is
                    // neither isThree nor isTwo. skillStarUpView also checks isDuplicated again on
                    // its own.
                    if(skill.isDuplicated() && !SettingsHolder.getInstance().optionsState.value.isThree() && !SettingsHolder.getInstance().optionsState.value.isTwo()){
                        Spacer(Modifier.size(Dimens.sectionSpacing))
                        skillStarUpView(skill=skill)
                    }
                }
            }
        )
    }
}

@Composable
fun skillPropView(modifier: Modifier = Modifier, skill: Skill){
    // The panel height is a fixed fraction of the base size; for example, a base of 300 gives
    // 125dp.
    Box(
        modifier = modifier.height((Dimens.dialogBaseSize() / 2.4f).dp),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景图
        Image(
            painter = painterResource(R.drawable.common_big_frame),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.framePadding, vertical = Dimens.framePadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This uses the same name rule as showSkillTypeToast, and a null name hides the
            // element tag.
            val elementType = if(skill.isAdventure()) getSkillElementName(skill.elementType) else DamageType.fromTypeValue(skill.elementType)?.display
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                elementType?.let {
                    Text(
                        text = "【${elementType}】",
                        style = MaterialTheme.typography.h5
                    )
                }
                // An empire value of the string "0" counts as no empire, so its tag is hidden.
                if(skill.getEmpire() != "0"){
                    Text(
                        text = "【${skill.getEmpire()}】",
                        style = MaterialTheme.typography.h5
                    )
                }
            }
            Spacer(Modifier.size(Dimens.itemSpacing))
            Text(
                text= skill.getRealDescColorful(),
                modifier = Modifier.align(Alignment.Start),
                style = MaterialTheme.typography.h4
            )
            // Only battle skills show the story. It is vertically scrollable so long text stays
            // inside the panel's fixed height.
            if(skill.isBattleSkill()){
                Spacer(Modifier.size(Dimens.framePadding))
                val content = skill.getStory()
                Text(
                    text= content,
                    modifier = Modifier.align(Alignment.Start).padding(horizontal = Dimens.framePadding).verticalScroll(rememberScrollState()),
                    color = ColorPalette.glowSoft,
                    fontStyle = FontStyle.Italic,
                    fontFamily = FontFamily.Monospace,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    }
}

/**
 * Renders nothing unless the skill is duplicated.
 */
@Composable
fun skillStarUpView(modifier: Modifier = Modifier, skill: Skill){
    if(skill.isDuplicated()) {
        // find returns the first pool entry with the same id, or null. With null, only the
        // next-level row and level-info button render, with no copy count or star-up button.
        val scrollInfo = SettingsHolder.getInstance().gameCore.scrollPool.find { skill.id == it.id }
        Box(
            modifier = modifier.height((Dimens.dialogBaseSize() / 2.4f).dp),
            contentAlignment = Alignment.TopStart
        ) {
            // 背景图
            Image(
                painter = painterResource(R.drawable.common_big_frame),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.fillMaxSize().padding(Dimens.framePadding),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null next level means the skill is at its top level, so the star_max text
                // replaces the description.
                val nextLevelSkill = skill.findNextLevel()
                val nextLevel = stringResource(R.string.next_level)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    nextLevelSkill?.let {
                        Text(
                            text = buildAnnotatedString {
                                append("$nextLevel：")
                            }.plus(nextLevelSkill.getRealDescColorful()),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.h5
                        )
                    } ?: Text(
                        text = stringResource(R.string.star_max),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5
                    )
                    // This button does not star up; it only sets selectedSkill so level info can
                    // be shown elsewhere.
                    EffectButton(
                        onClick = { showSkillDetail(skill) },
                        modifier = Modifier.align(Alignment.Top).padding(Dimens.itemSpacing),
                        content = LevelInfoComposables.levelInfoLambda
                    )
                }
                Spacer(Modifier.size(Dimens.itemSpacing))
                scrollInfo?.let {
                    // canUpdate only picks the button label; whether the button is enabled is
                    // decided separately below.
                    val canUpdate = scrollInfo.star < scrollInfo.starLimit
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // Counts copies beyond the first against the number needed. For example,
                        // num 4 and starUpNum 3 shows 3/3.
                        Text(
                            text = "${stringResource(R.string.same_card)}${skill.num - 1}/${scrollInfo.starUpNum}",
                            style = MaterialTheme.typography.h3
                        )
                        Spacer(Modifier.size(Dimens.itemSpacing))
                        DiamondPoint(scrollInfo.starUpResourceNum, Color.White)
                    }
                    gameButton(
                        text = if(canUpdate) stringResource(R.string.star_up) else stringResource(R.string.star_max),
                        buttonColor = ButtonColor.Orange,
                        enabled =
                            if (skill.peek || scrollInfo.starUpNum==0 || skill.num - 1 < scrollInfo.starUpNum || scrollInfo.star == scrollInfo.starLimit){
                                false
                            }else{
                                RewardManager.diamond.value >= scrollInfo.starUpResourceNum
                            },
                        onClick = { upgradeSkill(skill) }
                    )
                }
            }
        }
    }
}

private fun showSkillDetail(skill: Skill){
    // Writes the skill into shared UI state rather than opening anything directly.
    GameUiState.selectedSkill.value = skill
}

private fun upgradeSkill(skill: Skill){
    // A peek skill only shows the tip and never starts a star-up.
    if(skill.peek){
        showSnackMessage(GameApp.instance.getWrapString(R.string.peek_tips))
    } else {
        // The effects start on the calling thread before the background work is launched.
        flashEffect(newTurnEffect, starupEffect)
        // The work runs in the app's global scope, not a composition scope, so it continues after
        // the dialog closes. starUp3's result is published to pendingSkill for other UI to pick
        // up.
        GameApp.globalScope.launch(BackgroundDispatchers.PrimaryDispatcher) {
            GameUiState.pendingSkill.value = SettingsHolder.getInstance().resourceLoader.starUp3(skill)
        }
    }
}
