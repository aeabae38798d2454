/*
 * Renders an Award as a set of reward tiles, either inside a dialog or embedded elsewhere through
 * AwardList. AwardDialog stays open while its MutableState holds an Award, and clears the state to
 * null on confirm or dismiss. AwardList walks the award's fields in a fixed order. For each
 * non-empty entry it builds a name, an icon, a text and a copy of AwardUIParam, then passes them
 * to SingleAwardItem. SingleAwardItem picks a column or row layout and delegates the drawing to
 * InnerAwardItem. Taps run the param's callback when one is set; otherwise they write a value into
 * GameUiState or show a snack message.
 */
package dialog

import app.battle.SettingsHolder
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import app.reward.RewardManager
import app.reward.getBadgeTips
import app.reward.getCapacityLabel
import app.reward.getElementValue
import app.reward.getExtraElementValue
import app.reward.getResourceName
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.EMPTY_BADGE
import com.pelsalio.core.model.sell.EMPTY_ELEMENTS
import com.pelsalio.core.model.sell.EMPTY_REPUTATION
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isBattleSkill
import com.pelsalio.core.model.skill.quality
import com.pelsalio.core.model.skin.Skin
import com.pelsalio.core.model.tcg.TcgCard
import kotlin.math.roundToInt
import app.language.LanguageManager
import app.battle.GameUiState
import app.battle.showSnackMessage
import screen.equip.DropPropertyLine
import app.story.StoryManager
import app.theme.gifOffset
import app.theme.gifWidth
import app.theme.itemPadding
import app.theme.itemSpacing
import app.theme.listPadding
import app.theme.ColorPalette
import app.screen.background.getItemSizeStyle
import app.ui.more.Stars

/**
 * Draws nothing while show holds null; putting an Award into show opens the dialog. When the
 * award's property reports isPunish, the title and button text switch to the punish and confirm
 * strings instead of the awards and gain strings.
 */
@Composable
fun AwardDialog(
    show: MutableState<Award?>,
) {
    // Inside apply, this is the Award, so property means award.property, and AwardList receives
    // the same object through this@apply.
    show.value?.apply {
        val title =
            if (property.isPunish()) stringResource(R.string.punish) else stringResource(
                R.string.awards
            )
        val buttonText =
            if (property.isPunish()) stringResource(R.string.confirm) else stringResource(
                R.string.gain
            )
        // Keyed on show, so recompositions reuse one lambda while the state object stays the same;
        // the lambda reads nothing at creation and only writes null when invoked.
        val onConfirm = remember(show) {
            {
                dismissAwardDialog(show)
            }
        }
        // The same onConfirm handles dismissal, so closing the dialog any way clears the award
        // exactly as the button does.
        CommonDialog(
            title = title, onDismiss = onConfirm
        ) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AwardList(award = this@apply)
                Spacer(modifier = Modifier.weight(1f))
                GameButton(
                    text = buttonText, buttonColor = ButtonColor.Orange,
                    onClick = onConfirm
                )
            }
            // Plays reward_1 to reward_16 in a loop with the default offset; without a pause one
            // cycle of the 16 frames takes 16 * 70 = 1120 ms.
            ForeverGif(
                modifier = Modifier.width(gifWidth),
                resource = "reward_",
                frames = 16
            )
        }
    }
}

/**
 * Only clears the state; nothing in this function grants or applies the award.
 */
private fun dismissAwardDialog(model: MutableState<Award?>) {
    model.value = null
}


/**
 * Lays out every part of an award as tiles that wrap onto new lines, in a fixed order: out allies,
 * heroes and skills, elements, extra elements, the currencies, badges, reputations, keys,
 * diamonds, exp, the property line, gained and lost heroes, skills and allies, tcg cards, skins,
 * unlocks, then electric. Zero counters, empty lists and all-zero slot arrays draw nothing, so an
 * empty award gives an empty flow row. The param passed in is the base that each tile copies and
 * adjusts.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AwardList(
    modifier: Modifier = Modifier,
    award: Award,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
    param: AwardUIParam = defaultItemParams,
    startPadding: Dp = listPadding,
) {
    // FlowRowOverflow.Visible wraps every tile onto further lines instead of dropping the ones
    // that do not fit.
    FlowRow(
        modifier = modifier.padding(horizontal = startPadding, vertical = listPadding),
        horizontalArrangement = arrangement,
        overflow = FlowRowOverflow.Visible,
    ) {
        // Entries with the same id are shown once, with their counts added up
        award.outAllies.sortedByDescending { it.quality }.groupBy { it.id }.forEach { (_, allies) ->
            OutAllyAwardItem(allies.first().copy(num = allies.sumOf { it.num }), award, param)
        }
        // Sorting runs before grouping, and groupBy keeps first-seen order, so groups appear from
        // highest quality down and the first element of each group supplies the name, icon and
        // quality; e.g. two entries of one id with num 1 and num 2 become a single tile reading
        // x3.
        award.outHeroes.sortedByDescending { it.quality() }.groupBy { it.id }.forEach { (_, heroes) ->
            OutHeroAwardItem(heroes.first().copy(num = heroes.sumOf { it.num }), award, param)
        }
        // Unlike allies and heroes, the grouped skill is passed unchanged, and the summed count
        // travels as the separate num argument.
        award.outSkills.sortedByDescending { it.quality() }.groupBy { it.id }.forEach { (_, skills) ->
            OutSkillAwardItem(
                skills.first(),
                award,
                param,
                skills.sumOf { it.num }
            )
        }
        // Each slot index picks its own name and icon. Negative amounts keep their sign, so -5
        // shows as "-5" and 5 as "+5". The affordability check builds a one-slot Award with only
        // this index set, so each tile is judged on its own amount alone.
        award.elements.forEachIndexed { index, element ->
            if (element != 0) {
                val name = getResourceName(index)
                val img = getElementValue(index)
                val value = if (element > 0) "+$element" else element.toString()
                SingleAwardItem(
                    name = name,
                    icon = img,
                    text = value,
                    param = param,
                    checkAffordable = {
                        RewardManager.canAffordAward(
                            Award(elements = EMPTY_ELEMENTS.toMutableList().apply { set(index, element) })
                        )
                    }
                )
            }
        }
        // Extra elements use capacity labels and get no affordability check, so their text is
        // never greyed out.
        award.extraElements.forEachIndexed { index, element ->
            if (element != 0) {
                val name = getCapacityLabel(index)
                val img = getExtraElementValue(index)
                val value = if (element > 0) "+$element" else element.toString()
                SingleAwardItem(name = name, icon = img, text = value, param = param)
            }
        }
        // A callback already in param takes priority; otherwise a remembered lambda shows the pvp
        // diamond tip as a snack message. toInt drops any fractional part before the value is
        // shown.
        award.pvpDiamond.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.pvp_diamond)
            val img = R.drawable.pvp_diamond_icon
            val value = "+${it.toInt()}"
            SingleAwardItem(
                name = name,
                icon = img,
                text = value,
                param = param.copy(
                    callback = param.callback
                        ?: remember {
                            {
                                showSnackMessage(GameApp.instance.getWrapString(R.string.pvp_diamond_tips))
                            }
                        })
            )
        }
        // Same pattern as pvp diamond, using the pvp score icon and tip.
        award.pvpScore.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.pvp_score)
            val img = R.drawable.pvp_score_icon
            val value = "+${it.toInt()}"
            SingleAwardItem(
                name = name,
                icon = img,
                text = value,
                param = param.copy(
                    callback = param.callback
                        ?: remember {
                            {
                                showSnackMessage(GameApp.instance.getWrapString(R.string.pvp_score_tips))
                            }
                        })
            )
        }
        // Real money gets its frame from qualityIconId(3), the same frame used below for badges,
        // keys, diamonds, the three pass exps, unlocks and electric.
        award.realMoney.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.real_money_title)
            val img = R.drawable.real_money_icon
            val value = "+${it.toInt()}"
            val soureImgId = 3.qualityIconId()
            SingleAwardItem(
                name = name,
                icon = img,
                text = value,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = param.callback
                        ?: remember {
                            {
                                showSnackMessage(GameApp.instance.getWrapString(R.string.real_money_tips))
                            }
                        })
            )
        }
        // Ad money has no frame, tip or affordability check, so a tap runs the caller's callback
        // or shows the name as a snack.
        award.adMoney.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.ad_money)
            val img = R.drawable.ad_value_icon
            val value = "+${it.toInt()}"
            SingleAwardItem(name = name, icon = img, text = value, param = param)
        }
        // The takeIf guard skips the loop when all slots are zero. first throws if the pool has no
        // badge whose id equals index + 1, so every non-zero slot needs a matching pooled badge,
        // even when showQuestion hides it.
        award.badges.takeIf { it.any { b -> b != 0 } }?.let {
            it.forEachIndexed { index, value ->
                if (value != 0) {
                    // Badge ids start at 1
                    val badge = SettingsHolder.instance.gameCore.getBadgePool().first { pooled -> pooled.id == index + 1 }
                    // With showQuestion the badge is shown as the question icon and the generic
                    // item name, while the real amount is still shown.
                    val img = if (award.showQuestion) {
                        R.drawable.common_question
                    } else {
                        badge.pic.drawnableId()
                    }
                    val name =
                        if (award.showQuestion) stringResource(R.string.item) else badge.name
                    val showValue = "+${value}"
                    val soureImgId = 3.qualityIconId()
                    SingleAwardItem(
                        name = name,
                        icon = img,
                        text = showValue,
                        param = param.copy(
                            frameDrawable = soureImgId,
                            callback = param.callback ?: remember(index) {
                                {
                                    showSnackMessage(
                                        (index + 1).getBadgeTips()
                                    )
                                }
                            }
                        ),
                        checkAffordable = {
                            RewardManager.canAffordAward(
                                Award(badges = EMPTY_BADGE.toMutableList().apply { set(index, value) })
                            )
                        }
                    )
                }
            }
        }
        // The slot index picks the story picture directly and the story name through id index + 1.
        // A missing name shows as an empty string. These tiles use the frame from qualityIconId(2)
        // and have no tip, so a tap falls back to the caller's callback or the name snack.
        award.reputations.takeIf { it.any { b -> b != 0 } }?.let {
            it.forEachIndexed { index, value ->
                if (value != 0) {
                    val img = StoryManager.getStoryPic(index)
                    val name = getStoryNameById(index + 1) ?: ""
                    // With showReputationLevel the amount is shown as the name of its
                    // reputation level instead of as "+value".
                    val showValue =
                        if (param.showReputationLevel) AdventureProps.getReputationLevelData(
                            value
                        ).name else "+${value}"
                    val soureImgId = 2.qualityIconId()
                    SingleAwardItem(
                        name = name,
                        icon = img,
                        text = showValue,
                        param = param.copy(frameDrawable = soureImgId),
                        checkAffordable = {
                            RewardManager.canAffordAward(
                                Award(reputations = EMPTY_REPUTATION.toMutableList().apply { set(index, value) })
                            )
                        }
                    )
                }
            }
        }
        // When extraKey is positive, the total is split into base and extra: key 10 with extraKey
        // 3 shows "+7(3)". That branch has no affordability check; the plain branch checks
        // Award(key = it).
        award.key.takeIf { it > 0 }?.let {
            if (award.extraKey > 0) {
                val name = stringResource(R.string.key_title)
                val img = R.drawable.common_key
                val value = "+${it.toInt()-award.extraKey}(${award.extraKey})"
                val soureImgId = 3.qualityIconId()
                SingleAwardItem(
                    name = name,
                    icon = img,
                    text = value,
                    param = param.copy(
                        frameDrawable = soureImgId,
                        callback = param.callback ?: remember {
                            {
                                showSnackMessage(GameApp.instance.getWrapString(R.string.key_tips))
                            }
                        })
                )
            } else {
                val name = stringResource(R.string.key_title)
                val img = R.drawable.common_key
                val value = "+${it.toInt()}"
                val soureImgId = 3.qualityIconId()
                SingleAwardItem(
                    name = name,
                    icon = img,
                    text = value,
                    param = param.copy(
                        frameDrawable = soureImgId,
                        callback = param.callback ?: remember {
                            {
                                showSnackMessage(GameApp.instance.getWrapString(R.string.key_tips))
                            }
                        }),
                    checkAffordable = { RewardManager.canAffordAward(Award(key = it)) }
                )
            }
        }
        // Diamonds are split the same way as keys, so diamond 50 with extraDiamond 20 shows
        // "+30(20)". Only the unsplit branch checks affordability.
        award.diamond.takeIf { it > 0 }?.let {
            if (award.extraDiamond > 0) {
                val name = stringResource(R.string.diamond_title)
                val img = R.drawable.common_medal
                val value = "+${it.toInt()-award.extraDiamond}(${award.extraDiamond})"
                val soureImgId = 3.qualityIconId()
                SingleAwardItem(
                    name = name,
                    icon = img,
                    text = value,
                    param = param.copy(
                        frameDrawable = soureImgId,
                        callback = param.callback ?: remember {
                            {
                                showSnackMessage(GameApp.instance.getWrapString(R.string.diamond_tips))
                            }
                        })
                )
            } else {
                val name = stringResource(R.string.diamond_title)
                val img = R.drawable.common_medal
                val value = "+${it.toInt()}"
                val soureImgId = 3.qualityIconId()
                SingleAwardItem(
                    name = name,
                    icon = img,
                    text = value,
                    param = param.copy(
                        frameDrawable = soureImgId,
                        callback = param.callback ?: remember {
                            {
                                showSnackMessage(GameApp.instance.getWrapString(R.string.diamond_tips))
                            }
                        }),
                    checkAffordable = { RewardManager.canAffordAward(Award(diamond = it)) }
                )
            }
        }
        // Lottery and holiday money get a tip but no frame.
        award.lotteryMoney.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.lottery_money)
            val img = R.drawable.lottery_money
            val value = "+${it.toInt()}"
            SingleAwardItem(
                name = name,
                icon = img,
                text = value,
                param = param.copy(callback = param.callback
                    ?: remember {
                        {
                            showSnackMessage(GameApp.instance.getWrapString(R.string.lottery_money_tips))
                        }
                    })
            )
        }
        award.holidayMoney.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.holiday_money)
            val img = R.drawable.holiday_money
            val value = "+${it.toInt()}"
            SingleAwardItem(
                name = name,
                icon = img,
                text = value,
                param = param.copy(callback = param.callback
                    ?: remember {
                        {
                            showSnackMessage(GameApp.instance.getWrapString(R.string.holiday_money_tips))
                        }
                    })
            )
        }
        // The two war pass exps and the mini pass exp below differ only in icon, label and tip
        // string, and share the same frame.
        award.warPass.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.war_pass_exp)
            val img = R.drawable.lorvidor1
            val value = "+${it.toInt()}"
            val soureImgId = 3.qualityIconId()
            SingleAwardItem(
                name = name,
                icon = img,
                text = value,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = param.callback ?: remember {
                        {
                            showSnackMessage(GameApp.instance.getWrapString(R.string.war_pass_tips))
                        }
                    })
            )
        }
        award.warPass2.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.war_pass2_exp)
            val img = R.drawable.lorvidor2
            val value = "+${it.toInt()}"
            val soureImgId = 3.qualityIconId()
            SingleAwardItem(
                name = name,
                icon = img,
                text = value,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = param.callback ?: remember {
                        {
                            showSnackMessage(GameApp.instance.getWrapString(R.string.war_pass2_tips))
                        }
                    })
            )
        }
        award.miniLorviDorExp.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.mini_battle_pass_exp)
            val img = R.drawable.mini_battle_pass_exp
            val value = "+${it.toInt()}"
            val soureImgId = 3.qualityIconId()
            SingleAwardItem(
                name = name,
                icon = img,
                text = value,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = param.callback ?: remember {
                        {
                            showSnackMessage(GameApp.instance.getWrapString(R.string.mini_battle_pass_tips))
                        }
                    })
            )
        }
        // Exp is a plain tile with no frame, tip or check.
        award.exp.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.exp)
            val img = R.drawable.common_exp
            val value = "+${it.toInt()}"
            SingleAwardItem(name = name, icon = img, text = value, param = param)
        }
        // The whole property goes to DropPropertyLine with the same param, as one element in the
        // flow.
        award.property.takeIf { it.isNotEmpty() }?.let {
            DropPropertyLine(it, param)
        }
        // Gained heroes are Skill objects. Stars show the level only for battle skills; -1 tells
        // InnerAwardItem to draw no stars. showQuestion only switches the icon from cropped to
        // fitted and keeps the real name and icon. The callback set here replaces any callback in
        // param, so a tap always opens the hero in focusedSkill.
        award.heroes.forEach { hero ->
            val name = hero.name
            val img = hero.icon.drawnableId()
            val text = if (hero.isBattleSkill) hero.level else -1
            val soureImgId = hero.qualityValue
            val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            SingleAwardItem(
                name = name,
                icon = img,
                stars = text,
                scale = scale,
                alignment = Alignment.TopCenter,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = { GameUiState.focusedSkill.value = hero.copy(isMultiSkill = true) }
                )
            )
        }
        // Same as gained heroes, but with text "-1". In column mode a non-empty text takes the
        // bottom mask, so the stars of lost heroes are not drawn there.
        award.loseHeroes.forEach { hero ->
            val name = hero.name
            val img = hero.icon.drawnableId()
            val text = if (hero.isBattleSkill) hero.level else -1
            val soureImgId = hero.qualityValue
            val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            SingleAwardItem(
                name = name,
                icon = img,
                text = "-1",
                stars = text,
                scale = scale,
                alignment = Alignment.TopCenter,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = { GameUiState.focusedSkill.value = hero.copy(isMultiSkill = true) }
                )
            )
        }
        // Gained skills open in pendingSkill rather than focusedSkill, and keep the default centre
        // alignment instead of TopCenter.
        award.skills.forEach { skill ->
            val name = skill.name
            val img = skill.icon.drawnableId()
            val text = if (skill.isBattleSkill) skill.level else -1
            val soureImgId = skill.qualityValue
            val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            SingleAwardItem(
                name = name,
                icon = img,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = { GameUiState.pendingSkill.value = skill.copy(isMultiSkill = true) }
                ),
                stars = text,
                scale = scale
            )
        }
        // Same as gained skills, with text "-1", which also hides the stars in column mode.
        award.loseSkills.forEach { skill ->
            val name = skill.name
            val img = skill.icon.drawnableId()
            val text = if (skill.isBattleSkill) skill.level else -1
            val soureImgId = skill.qualityValue
            val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            SingleAwardItem(
                name = name,
                icon = img,
                text = "-1",
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = { GameUiState.pendingSkill.value = skill.copy(isMultiSkill = true) }
                ),
                stars = text,
                scale = scale
            )
        }
        // The race lookup supplies only the picture; the name, star count and quality come from
        // the ally itself. A tap opens a peek copy of the ally through leftAlly, whatever callback
        // param holds.
        award.allies.forEach { ally ->
            val race = SettingsHolder.instance.gameCore
                .getRaceById(ally.id)
            val name = ally.name
            val img = race.pic.drawnableId()
            val text = ally.star
            val soureImgId = ally.quality.qualityIconId()
            val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            SingleAwardItem(
                name = name,
                icon = img,
                stars = text,
                scale = scale,
                alignment = Alignment.TopCenter,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = { GameUiState.leftAlly.value = ally.copy(peek = true) }
                )
            )
        }
        // Same as gained allies, but marked "-1".
        award.loseAllies.forEach { ally ->
            val race = SettingsHolder.instance.gameCore
                .getRaceById(ally.id)
            val name = ally.name
            val img = race.pic.drawnableId()
            val text = ally.star
            val soureImgId = ally.quality.qualityIconId()
            val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
            SingleAwardItem(
                name = name,
                icon = img,
                text = "-1",
                stars = text,
                scale = scale,
                alignment = Alignment.TopCenter,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = { GameUiState.leftAlly.value = ally.copy(peek = true) }
                )
            )
        }
        // With showQuestion the name and picture become the random card string and question icon,
        // but the frame still comes from the card's quality. The tap always goes to onTcgClick,
        // replacing any callback in param.
        award.tcgs.forEach { card ->
            val name =
                if (award.showQuestion) stringResource(R.string.random_tcg_card) else card.name
            val img =
                if (award.showQuestion) R.drawable.common_question else card.pic.drawnableId()
            val soureImgId = card.quality.qualityIconId()
            SingleAwardItem(
                name = name,
                icon = img,
                param = param.copy(
                    frameDrawable = soureImgId,
                    callback = { onTcgClick(award, card) }
                )
            )
        }
        // No frame is set, so only the cropped picture is drawn; a tap selects the skin.
        award.skins.forEach { skin ->
            val name = skin.name
            val img = skin.pic.drawnableId()
            SingleAwardItem(
                name = name,
                icon = img,
                scale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
                param = param.copy(
                    callback = { onSkinClick(skin) }
                )
            )
        }
        // Each id is resolved with getUnlockById. No callback is set, so a tap runs the caller's
        // callback or shows the name.
        award.unlockList.forEach {
            val unlock = SettingsHolder.instance.gameCore
                .getUnlockById(it)
            val name = unlock.name
            val img = unlock.icon.drawnableId()
            val soureImgId = 3.qualityIconId()
            SingleAwardItem(
                name = name,
                icon = img,
                scale = ContentScale.Crop,
                param = param.copy(frameDrawable = soureImgId)
            )
        }
        // Electric is framed but has neither a tip nor an affordability check.
        award.electric.takeIf { it > 0 }?.let {
            val name = stringResource(R.string.electric_title)
            val img = R.drawable.common_charge
            val value = "+${it.toInt()}"
            val soureImgId = 3.qualityIconId()
            SingleAwardItem(
                name = name,
                icon = img,
                text = value,
                param = param.copy(frameDrawable = soureImgId)
            )
        }
    }
}

/**
 * Both branches build the same tile from the grouped ally and differ only in name, icon and tap
 * handler. With showQuestion, the random ally card string and icon replace the ally's name and
 * race picture. The count shows as "x" plus num, e.g. "x3", or as the forever string when num is 1
 * and showForever is on. Quality 3 or more turns on the animated effect overlay.
 */
@Composable
fun OutAllyAwardItem(it: Ally, award: Award, param: AwardUIParam) {
    val race = SettingsHolder.instance.gameCore
        .getRaceById(it.id)
    if (award.showQuestion) {
        val name = stringResource(R.string.random_ally_card)
        val img = R.drawable.random_ally_icon
        val isForever = it.num == 1 && SettingsHolder.instance.showForever.value
        val value = if (isForever) stringResource(R.string.forever) else "x" + it.num
        val text = it.star
        val soureImgId = it.quality.qualityIconId()
        val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
        val alignment = Alignment.TopCenter
        SingleAwardItem(
            name = name,
            icon = img,
            text = value,
            stars = text,
            scale = scale,
            alignment = alignment,
            param = param.copy(
                frameDrawable = soureImgId,
                showEffect = it.quality >= 3,
                callback = { onRandomAllyClick(param) }
            )
        )
    } else {
        val name = it.name
        val img = race.pic.drawnableId()
        val isForever = it.num == 1 && SettingsHolder.instance.showForever.value
        val value = if (isForever) stringResource(R.string.forever) else "x" + it.num
        val text = it.star
        val soureImgId = it.quality.qualityIconId()
        val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
        val alignment = Alignment.TopCenter
        SingleAwardItem(
            name = name,
            icon = img,
            text = value,
            stars = text,
            scale = scale,
            alignment = alignment,
            param = param.copy(
                frameDrawable = soureImgId,
                showEffect = it.quality >= 3,
                callback = { onAllyClick(param, it) }
            )
        )
    }
}

/**
 * The snack appears only when param has no callback: invoke returns Unit, which is non-null, so
 * the elvis never runs after a callback.
 */
fun onRandomAllyClick(param: AwardUIParam) {
    param.callback?.invoke() ?: showSnackMessage(
        GameApp.instance.getWrapString(
            R.string.random_ally_card
        )
    )
}

/**
 * A caller callback takes priority; otherwise a peek copy of the ally is opened through leftAlly.
 */
fun onAllyClick(param: AwardUIParam, ally: Ally) {
    val callback = param.callback
    if (callback != null) {
        callback.invoke()
    } else {
        GameUiState.leftAlly.value = ally.copy(peek = true)
    }
}

/**
 * Works like OutAllyAwardItem for hero skills. Stars show the level for battle skills and -1
 * otherwise, the frame comes from qualityValue, and showEffect needs quality() of at least 3. The
 * count shown is the summed num that AwardList copied into the skill.
 */
@Composable
fun OutHeroAwardItem(it: Skill, award: Award, param: AwardUIParam) {
    if (award.showQuestion) {
        val name = stringResource(R.string.random_hero_card)
        val img = R.drawable.random_hero_icon
        val isForever = it.num == 1 && SettingsHolder.instance.showForever.value
        val value = if (isForever) stringResource(R.string.forever) else "x" + it.num
        val text = if (it.isBattleSkill) it.level else -1
        val soureImgId = it.qualityValue
        val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
        val alignment = Alignment.TopCenter
        SingleAwardItem(
            name = name,
            icon = img,
            text = value,
            stars = text,
            scale = scale, alignment = alignment,
            param = param.copy(
                frameDrawable = soureImgId,
                showEffect = it.quality() >= 3,
                callback = { onRandomHeroClick(param) }
            )
        )
    } else {
        val name = it.name
        val img = it.icon.drawnableId()
        val isForever = it.num == 1 && SettingsHolder.instance.showForever.value
        val value = if (isForever) stringResource(R.string.forever) else "x" + it.num
        val text = if (it.isBattleSkill) it.level else -1
        val soureImgId = it.qualityValue
        val alignment = Alignment.TopCenter
        val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
        SingleAwardItem(
            name = name,
            icon = img,
            text = value,
            stars = text,
            alignment = alignment,
            scale = scale,
            param = param.copy(
                frameDrawable = soureImgId,
                showEffect = it.quality() >= 3,
                callback = { onHeroClick(param, it) }
            )
        )
    }
}

/**
 * As with allies, the snack runs only when param has no callback.
 */
fun onRandomHeroClick(param: AwardUIParam) {
    param.callback?.invoke() ?: showSnackMessage(
        GameApp.instance.getWrapString(
            R.string.random_hero_card
        ))
}

/**
 * Opens the hero in focusedSkill, the same target the plain hero list uses, unless param carries a
 * callback.
 */
fun onHeroClick(param: AwardUIParam, pendingSkill: Skill) {
    val callback = param.callback
    if (callback != null) {
        callback.invoke()
    } else {
        GameUiState.focusedSkill.value = pendingSkill.copy(isMultiSkill = true)
    }
}

/**
 * The count comes from num rather than skill.num, because AwardList passes the grouped skill
 * unchanged; num 1 with showForever on shows the forever string. Alignment stays at the default
 * centre.
 */
@Composable
fun OutSkillAwardItem(skill: Skill, award: Award, param: AwardUIParam, num: Int) {
    if (award.showQuestion) {
        val name = stringResource(R.string.random_battle_skill)
        val img = R.drawable.random_skill_icon
        val isForever = num == 1 && SettingsHolder.instance.showForever.value
        val value: String = if (isForever) stringResource(R.string.forever) else "x" + num
        val text = if (skill.isBattleSkill) skill.level else -1
        val soureImgId = skill.qualityValue
        val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
        SingleAwardItem(
            name = name,
            icon = img,
            text = value,
            stars = text,
            scale = scale,
            param = param.copy(
                frameDrawable = soureImgId,
                showEffect = skill.quality() >= 3,
                callback = { onRandomSkillClick(param) }
            )
        )
    } else {
        val name = skill.name
        val img = skill.icon.drawnableId()
        val isForever = num == 1 && SettingsHolder.instance.showForever.value
        val value: String = if (isForever) stringResource(R.string.forever) else "x" + num
        val text = if (skill.isBattleSkill) skill.level else -1
        val soureImgId = skill.qualityValue
        val scale = if (award.showQuestion) ContentScale.Fit else ContentScale.Crop
        SingleAwardItem(
            name = name,
            icon = img,
            text = value,
            stars = text,
            scale = scale,
            param = param.copy(
                frameDrawable = soureImgId,
                showEffect = skill.quality() >= 3,
                callback = { onSkillClick(param, skill) }
            )
        )
    }
}

/**
 * Opens the skill in pendingSkill, matching the plain skill list, unless param carries a callback.
 */
fun onSkillClick(param: AwardUIParam, pendingSkill: Skill) {
    val callback = param.callback
    if (callback != null) {
        callback.invoke()
    } else {
        GameUiState.pendingSkill.value = pendingSkill.copy(isMultiSkill = true)
    }
}

/**
 * As with allies and heroes, the snack runs only when no callback is set.
 */
fun onRandomSkillClick(param: AwardUIParam) {
    param.callback?.invoke()
        ?: showSnackMessage(
            GameApp.instance.getWrapString(
                R.string.random_battle_skill
            ))
}

/**
 * For question awards the card stays hidden and only the random card text is shown; otherwise the
 * card is put into selectedTcgCard.
 */
fun onTcgClick(award: Award, card: TcgCard) {
    if (award.showQuestion) {
        showSnackMessage(GameApp.instance.getWrapString(R.string.random_tcg_card))
    } else {
        GameUiState.selectedTcgCard.value = card
    }
}

/**
 * Ignores any param callback; AwardList wires it straight into each skin tile.
 */
fun onSkinClick(skin: Skin) {
    GameUiState.currentSkin.value = skin
}

/**
 * With showColumn the tile is a column one frame size plus itemSpacing wide, so the text sits
 * below the icon; without it, the tile is a row and the text sits beside the icon. Every argument
 * passes unchanged to InnerAwardItem, whose Spacer and Text follow the icon inside whichever
 * container holds them.
 */
@Composable
fun SingleAwardItem(
    name: String,
    icon: Int,
    text: String = "",
    stars: Int = -1,
    scale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    param: AwardUIParam = defaultItemParams,
    checkAffordable: () -> Boolean = { true },
) {
    if (param.showColumn) {
        Column(
            modifier = Modifier.width(param.itemSize.frameSize + itemSpacing)
                .padding(vertical = itemPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            InnerAwardItem(name, icon, text, stars, scale, alignment, param, checkAffordable)
        }
    } else {
        Row(
            modifier = Modifier.padding(horizontal = itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            InnerAwardItem(name, icon, text, stars, scale, alignment, param, checkAffordable)
        }
    }
}

/**
 * Loops drawables named resource plus a frame number from 1 to frames. Without a pause the index
 * runs from 1 to frames over frames * 70 ms. With a pause it runs to frames * 6 over frames * 420
 * ms, keeping roughly the same speed: for 16 frames the images show for about 1.1 s of a 6.72 s
 * cycle.
 */
@Composable
fun ForeverGif(
    modifier: Modifier,
    resource: String,
    frames: Int,
    offsetY: Dp = gifOffset,
    imageScale: Float = 1f,
    withPause: Boolean = false,
    scale: ContentScale = ContentScale.FillWidth,
) {
    val infiniteTransition = rememberInfiniteTransition("")
    // With a pause, the index runs on past the last frame and nothing is drawn meanwhile
    val frameIndex by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = if (withPause) frames * 6f else frames.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween((if (withPause) frames * 420 else frames * 70), easing = LinearEasing),
            repeatMode = RepeatMode.Restart), ""
    )
    // Rounding gives frame 1 and the last frame half a step each and the rest a full step, and the
    // check keeps the number within 1..frames, so no drawable past the last frame is requested.
    if (frameIndex.roundToInt() <= frames) {
        // translationY in graphicsLayer moves the drawing by offsetY without changing the layout
        // size, and scale enlarges it around its centre.
        Image(
            painter = painterResource((resource + frameIndex.roundToInt()).drawnableId()),
            contentDescription = null,
            modifier = modifier.graphicsLayer { translationY = offsetY.toPx() }
                .scale(imageScale),
            contentScale = scale
        )
    }
}

/**
 * Draws one tile: an optional frame image, the icon clipped to rounded corners, then either a text
 * mask or stars along the bottom, an optional animated overlay, and finally the name or amount
 * after a spacer. Without showColumn the amount is printed beside the icon; with it, the amount is
 * drawn on the mask.
 */
@Composable
fun InnerAwardItem(
    name: String,
    icon: Int,
    text: String = "",
    stars: Int = -1,
    scale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    param: AwardUIParam = defaultItemParams,
    checkAffordable: () -> Boolean = { true },
) {
    text.let {
        // The branch order matters: with checkAffordable set, "+50" becomes " 50", so the
        // width is kept and the plus is gone. That happens even for text with a minus. Outside
        // that mode, text containing "-" loses any "+", and everything else is shown as given.
        val shownText = when {
            param.checkAffordable -> {
                it.replace("+", " ")
            }
            it.contains("-") -> {
                it.replace("+", "")
            }
            else -> {
                it
            }
        }
        // Keyed on param and name. A tap runs the param's callback, or shows the tile name as a
        // snack message when none is set; this is the fallback for every tile without a callback.
        val onInnerAwardClick = remember(param, name) {
            {
                val callback = param.callback
                if (callback != null) {
                    callback.invoke()
                } else {
                    showSnackMessage(name)
                }
            }
        }
        // The content aligns children with align(BottomCenter), so frame, icon, mask, stars and
        // effect are stacked over one another, and frameZIndex decides how the frame layers
        // against the icon.
        EffectButton(
            onClick = onInnerAwardClick,
            content = {
                param.frameDrawable?.let { frame ->
                    Image(
                        painter = painterResource(frame),
                        contentDescription = null,
                        modifier = Modifier.size(param.itemSize.frameSize).zIndex(param.frameZIndex),
                        contentScale = ContentScale.FillBounds
                    )
                }
                Image(
                    painter = painterResource(icon),
                    contentDescription = name,
                    alignment = alignment,
                    contentScale = scale,
                    modifier = Modifier.size(param.itemSize.itemSize)
                        .clip(RoundedCornerShape(itemPadding))
                )
                if (shownText.isNotEmpty() && param.showColumn) {
                    // In column mode any non-empty text wins the bottom edge and the stars are
                    // dropped. Stars appear only for row tiles or empty text, and never for -1.
                    // Their size is one fifth of the item size.
                    drawMask(
                        Modifier.align(Alignment.BottomCenter),
                        shownText, param.itemSize
                    )
                } else {
                    if (stars != -1) {
                        Stars(
                            Modifier.align(Alignment.BottomCenter).padding(bottom = itemPadding),
                            stars, param.itemSize.itemSize / 5
                        )
                    }
                }
                if (param.showEffect) {
                    // The index goes from 1 to 50 in 1600 ms; rewarditem frames show while it
                    // rounds to 15 or less, about the first 470 ms, then nothing until the
                    // restart. The 1.3 scale makes the overlay larger than the frame.
                    val infiniteTransition = rememberInfiniteTransition("")
                    // Only the first 15 steps have frames, the rest is a pause
                    val yForImage by infiniteTransition.animateFloat(
                        initialValue = 1f, targetValue = 50f, animationSpec = infiniteRepeatable(
                            animation = tween(1600, easing = LinearEasing),
                            repeatMode = RepeatMode.Restart
                        ), ""
                    )
                    if (yForImage.roundToInt() <= 15) {
                        Image(
                            painter = painterResource(("rewarditem_" + yForImage.roundToInt()).drawnableId()),
                            contentDescription = null,
                            modifier = Modifier.size(param.itemSize.frameSize).scale(1.3f)
                        )
                    }
                }
            }
        )
        // Adds the gap between the icon and the text: vertical in a column, and horizontal in a
        // row as well, since Modifier.height gives no width.
        Spacer(modifier = Modifier.height(itemSpacing))
        // A column tile shows only the name, since the amount is already on the mask. A row tile
        // appends the amount to the name with no separator, e.g. a name "Gold" with "+5" reads
        // "Gold+5", or "Gold 5" when checkAffordable mode has replaced the plus.
        if (param.showName) {
            val showName = if (param.showColumn) name else name + shownText
            // For Traditional Chinese the text is forced onto one unwrapped line, overriding
            // param's maxLine and minLine; otherwise it wraps within those limits.
            Text(
                text = showName,
                color = param.textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                softWrap = !LanguageManager.isTraditionalChinese,
                maxLines = if (LanguageManager.isTraditionalChinese) 1 else param.maxLine,
                minLines = if (LanguageManager.isTraditionalChinese) 1 else param.minLine,
                style = param.itemSize.getItemSizeStyle(),
            )
        } else {
            // Without showName, only row tiles print the amount. It turns panelDark only when
            // param.checkAffordable is on and this tile's own check fails; tiles without a check
            // keep the default true and the normal colour.
            if (!param.showColumn) {
                Text(
                    text = shownText,
                    color = if (param.checkAffordable && !checkAffordable()) ColorPalette.panelDark else param.textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    softWrap = !LanguageManager.isTraditionalChinese,
                    maxLines = if (LanguageManager.isTraditionalChinese) 1 else param.maxLine,
                    minLines = if (LanguageManager.isTraditionalChinese) 1 else param.minLine,
                    style = param.itemSize.getItemSizeStyle(),
                )
            }
        }
    }
}

/**
 * The shared default param for AwardList, SingleAwardItem and InnerAwardItem; tiles adjust it
 * through copy rather than changing it.
 */
val defaultItemParams = AwardUIParam()
