/*
 * Shows a detail dialog for the Ally held in a MutableState. The dialog is composed only while
 * that state is non-null, and each close path writes null back to it. AllyDetailDialog converts
 * the ally to a Role once per composition and passes both to four parts: the skill slot grid, the
 * card with its title and type badge, the property panel and the star-up panel. Skill equipping
 * works through GameUiState.skillCallbackPair, which pairs a filter for unequipped battle skills
 * with a callback whose returned ally is stored in GameUiState.leftAlly. Tutorial stage 11 sends
 * the confirm button, the spotlight overlay and a free slot's tap down the same selection path.
 */
package ally.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isBattle
import com.pelsalio.core.model.skill.isBattleSkill
import com.pelsalio.core.model.skill.isHalo
import com.pelsalio.core.model.skill.isSolidSkill
import com.pelsalio.core.model.skill.quality

import app.ally.AllyIcon
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages as ToastHelper
import app.dispatch.BackgroundDispatchers
import app.game.TeamManager
import app.guide.ArrowDirection
import app.guide.GuideSpotlightOverlay
import app.guide.GuideTarget
import app.guide.TooltipPlacement
import app.guide.guideTarget
import app.navigation.DamageNumberRes
import app.reward.RewardManager
import app.role.ui.TextLabel
import app.screen.background.CardSize
import app.screen.background.DialogTopBar
import app.screen.background.DiamondPoint
import app.screen.background.ItemSize
import app.sensor.ShadowedView
import app.skill.QualityResources
import app.state.TutorialState
import app.theme.ColorPalette
import theme.Dimens
import app.ui.more.Stars
import app.ui.skill.EquipOnBadge
import app.ui.skill.skillCard
import app.ui.skill.EmptyIconView
import app.ui.skill.IconView
import dialog.CommonDialog
import screen.equip.MainPropertyLine
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.GameButton
import kotlinx.coroutines.launch

/** Closes the dialog and opens skill selection so a free battle skill can be equipped on the ally. */
private fun startSkillSelection(
    show: MutableState<Ally?>,
    ally: Ally,
) {
    // Publishes the selection filter together with an equip callback. The callback captures this
    // ally, so a skill picked later is still equipped on it even though the dialog state is
    // cleared on the next line.
    GameUiState.skillCallbackPair.value = ::isBattleEquippable to { skill: Skill ->
        equipSkill(ally, skill)
    }
    show.value = null
    // Every caller in this file reaches this only while the tutorial stage is 11: the confirm
    // button checks the stage, the overlay is shown only at that stage, and the slot tap checks it
    // before calling onClick.
    TutorialState.advanceStage()
}

/**
 * A skill is offered for selection when isBattle accepts it and its equipAllyUuid is empty. The
 * empty-slot lock count in AllySkillsView uses the same empty check.
 */
private fun isBattleEquippable(skill: Skill): Boolean =
    isBattle(skill) && skill.equipAllyUuid.isEmpty()

private fun equipSkill(
    ally: Ally,
    skill: Skill,
) {
    // Only leftAlly receives the ally returned by TeamManager. The Ally held by the dialog state
    // is not replaced here.
    GameUiState.leftAlly.value = TeamManager.equipSkill(skill, ally)
}

/**
 * Clearing the state makes AllyDetailDialog return before composing anything on its next pass,
 * which removes the dialog.
 */
private fun dismissDialog(show: MutableState<Ally?>) {
    show.value = null
}

private fun confirmAllyAction(
    onSkillClick: () -> Unit,
    show: MutableState<Ally?>,
) {
    // During tutorial stage 11 the confirm button starts skill selection so the guide can
    // continue. At any other stage it only closes the dialog.
    if (TutorialState.stage.value == 11) {
        onSkillClick()
    } else {
        show.value = null
    }
}

/**
 * 基础技能格数
 */
const val STABLE = 4

private class AllyDetailComposables {
    companion object {
        /**
         * The lambda lives in a companion object, so the same instance is passed as the button
         * content on every recomposition. It fills the button with the preview image.
         */
        val starUpPreview: @Composable BoxScope.() -> Unit =
            {
                Box(Modifier.fillMaxSize()) {
                    Image(
                        painter = painterResource(R.drawable.preview),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
    }
}

/**
 * Lays out skill slots two per row. The slot count is the larger of the number of non-halo skills
 * and skillNum plus STABLE. Filled slots show a skill card, and player allies can remove a skill
 * from one. Empty slots show either a lock or a tap target that opens skill selection.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AllySkillsView(
    modifier: Modifier,
    ally: Ally,
    role: Role,
    onClick: () -> Unit = {},
) {
    // Halo skills get no slot, and they are also left out of the lock count computed for empty
    // slots.
    val skills = role.skills.filter { !isHalo(it) }
    // For example, skillNum 3 gives 7 slots, which is the one count that triggers the staggered
    // layout below.
    val skillSize = ally.skillNum + STABLE
    FlowRow(
        modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        maxItemsInEachRow = 2,
        overflow = FlowRowOverflow.Visible,
    ) {
        // Taking the maximum keeps every skill visible when there are more skills than slots. For
        // example, 8 non-halo skills with skillSize 6 still give 8 boxes, and none of them is
        // empty.
        val maxSize = skills.size.coerceAtLeast(skillSize)
        (0 until maxSize).forEach { count ->
            val skill = skills.getOrNull(count)
            Box(
                Modifier
                    .width(ItemSize.Large.frameSize.times(1.2f))
                    .padding(bottom = Dimens.paddingLarge)
                    // 7 格时错开排列
                    .graphicsLayer {
                        // With two items per row, indices 0, 2, 4 and 6 are raised by paddingHuge.
                        // The left column therefore sits higher than the right one.
                        if (skillSize == 7) {
                            if (count % 2 == 0) {
                                translationY = -Dimens.paddingHuge.toPx()
                            }
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // 空格出现过后，再装上技能时播放装备动画
                val playEquipAnim = remember { mutableStateOf(false) }
                if (skill != null) {
                    Column(
                        Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(Modifier, contentAlignment = Alignment.Center) {
                            // A battle skill's icon uses the skill's own quality. Any other skill
                            // uses the ally's quality.
                            skillCard(
                                modifier = Modifier.fillMaxWidth(),
                                skill = skill,
                                size = ItemSize.Large,
                                false,
                                iconRes =
                                    QualityResources.qualityIconFor(if (isBattleSkill(skill)) quality(skill) else ally.quality),
                            )
                            // The badge is drawn in the same centered box as the card and is sized
                            // to the large frame, so it overlays the card.
                            EquipOnBadge(
                                Modifier.size(ItemSize.Large.frameSize),
                                playEquipAnim.value,
                                8,
                                "equipon_",
                            )
                        }
                        Spacer(Modifier.size(Dimens.paddingSmall))
                        TextLabel(modifier = Modifier, text = skill.name, style = MaterialTheme.typography.body1)
                    }
                    // The remove button appears only if every check passes: the skill is not
                    // solid, gameOverVisible is off, canEquip is on, the ally is not peek, and the
                    // role is a player. The unequip result is written to leftAlly, not to this
                    // ally.
                    if (!skill.isSolidSkill && !SettingsHolder.instance.gameOverVisible.value &&
                        SettingsHolder.instance.canEquip.value && !ally.peek && role.isPlayer()
                    ) {
                        IconView(
                            Modifier.align(Alignment.TopEnd).graphicsLayer {
                                translationY = -Dimens.paddingTiny.toPx()
                            },
                            R.drawable.menu8_exit,
                            null,
                            ItemSize.Small,
                            stringResource(R.string.remove),
                            onClick = {
                                // 卸掉技能
                                GameUiState.leftAlly.value = TeamManager.unequipSkill(skill)
                            },
                        )
                    }
                } else {
                    // This writes state during composition on every pass in which the slot is
                    // empty.
                    playEquipAnim.value = true
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(Modifier, contentAlignment = Alignment.Center) {
                            if (!ally.peek) {
                                val battleSkillNum = skills.count { it.equipAllyUuid.isEmpty() }
                                // Empty slots are unlocked while count minus the number of
                                // unequipped non-halo skills stays below skillNum. Example: 3 such
                                // skills and skillNum 2 give 6 slots. Slots 3 and 4 are unlocked
                                // (0 and 1 are below 2), and slot 5 is locked (2 <= 2).
                                val locked = ally.skillNum <= count - battleSkillNum
                                // Only the first empty slot (count == skills.size) is highlighted,
                                // and only when it is unlocked at stage 11. The overlay in
                                // AllyDetailDialog looks up this target.
                                val guideHighlight = TutorialState.stage.value == 11 && !locked && count == skills.size
                                EmptyIconView(
                                    Modifier
                                        .width(ItemSize.Large.frameSize.times(1.2f))
                                        .guideTarget(GuideTarget.AllySkillSlot, guideHighlight),
                                    itemSize = ItemSize.Large,
                                ) {
                                    // The checks run in order, and the first one that fails shows
                                    // its message. When all pass, stage 11 goes through onClick,
                                    // which closes the dialog and advances the tutorial. Any other
                                    // stage publishes the selection pair and leaves the dialog
                                    // open.
                                    if (SettingsHolder.instance.gameOverVisible.value) {
                                        ToastHelper.showSnackMessage(
                                            GameApp.instance.getWrapString(R.string.in_battle_can_not_adjust),
                                        )
                                    } else if (!role.isPlayer()) {
                                        ToastHelper.showSnackMessage(
                                            GameApp.instance.getWrapString(R.string.only_ally_can_adjust),
                                        )
                                    } else if (locked) {
                                        ToastHelper.showSnackMessage(GameApp.instance.getWrapString(R.string.unlock_tips))
                                    } else if (!SettingsHolder.instance.canEquip.value) {
                                        ToastHelper.showSnackMessage(GameApp.instance.getWrapString(R.string.equip_tips))
                                    } else if (TutorialState.stage.value == 11) {
                                        onClick()
                                    } else {
                                        GameUiState.skillCallbackPair.value =
                                            ::isBattleEquippable to { selected: Skill -> equipSkill(ally, selected) }
                                    }
                                }
                                // The lock icon is drawn on top of the empty slot icon, and its
                                // tap handler still runs and shows unlock_tips.
                                if (locked) {
                                    Image(
                                        painter = painterResource(id = R.drawable.common_lock),
                                        contentDescription = null,
                                        Modifier.size(ItemSize.Large.iconSize),
                                    )
                                }
                            }
                        }
                        Spacer(Modifier.height(Dimens.spaceLarge))
                    }
                }
                // zIndex -1 draws the base beneath the slot content. It is lifted by paddingMedium
                // and omitted for peek allies, so an empty slot of a peek ally shows only the
                // spacer.
                if (!ally.peek) {
                    Image(
                        painter = painterResource(R.drawable.map_base),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .align(Alignment.BottomCenter)
                                .width(ItemSize.Large.frameSize.times(1.2f))
                                .scale(1.1f)
                                .zIndex(-1f)
                                .graphicsLayer {
                                    translationY = -Dimens.paddingMedium.toPx()
                                },
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }
        }
    }
}

/**
 * Shows how many duplicate cards exist against the number needed, plus the diamond cost outside a
 * game. The button starts the star-up on a background coroutine.
 */
@Composable
fun AllyStarUpView(
    modifier: Modifier = Modifier,
    ally: Ally,
) {
    Box(modifier = modifier.height(Dimens.cardHeight / 3)) {
        Image(
            painter = painterResource(R.drawable.common_big_frame),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(vertical = Dimens.paddingMedium),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.size(Dimens.paddingTiny))
            // 是否超出升星上限
            val overStar = ally.star >= ally.starLimit
            // The ally itself is not counted. In game, three carried allies with the same mainId
            // give 2. Outside a game, ally.num 1 gives 0.
            val size = (if (ally.inGame) TeamManager.carriedAllies.count { it.mainId == ally.mainId } else ally.num) - 1

            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Text(
                    stringResource(R.string.same_card) + size + "/" + ally.starUpNum,
                    style = MaterialTheme.typography.h3,
                )

                // 游戏中升星无需消耗钻石
                if (!ally.inGame) {
                    Spacer(Modifier.size(Dimens.paddingTiny))
                    DiamondPoint(ally.starUpRes, Color.White)
                }
            }
            // The max-star label takes priority over the in-game and out-of-game labels.
            val text =
                if (overStar) {
                    GameApp.instance.getWrapString(R.string.star_max)
                } else if (!ally.inGame) {
                    GameApp.instance.getWrapString(R.string.star_up)
                } else {
                    GameApp.instance.getWrapString(R.string.star_up_in_game)
                }
            // Example: starUpNum 2 and size 2 in a game enable the button with no diamond check.
            // Outside a game, RewardManager.diamond must also reach starUpRes. A starUpNum of 0
            // always disables the button.
            GameButton.gameButton(
                text = text,
                color = ButtonColor.Orange,
                enable =
                    !ally.peek && ally.starUpNum != 0 &&
                        size >= ally.starUpNum &&
                        !overStar &&
                        ally.let { it.inGame || RewardManager.diamond.value >= it.starUpRes },
                // 执行升星逻辑
                onClick = {
                    GameApp.globalScope.launch(BackgroundDispatchers.PrimaryDispatcher) {
                        // The coroutine is launched on GameApp.globalScope with PrimaryDispatcher,
                        // so it is not cancelled when this composable leaves composition.
                        NextStarAllyCoroutine(ally).run()
                    }
                },
            )
        }
        // Tapping the preview corner button stores this ally in GameUiState.rightAlly.
        EffectButton(
            Modifier
                .align(Alignment.TopEnd)
                .padding(Dimens.paddingTiny)
                .size(Dimens.iconSize),
            onClick = { GameUiState.rightAlly.value = ally },
            content = AllyDetailComposables.starUpPreview,
        )
    }
}

/**
 * Stacks the ally's name above a star row whose level is ally.star.
 */
@Composable
fun AllyTitleView(
    modifier: Modifier,
    ally: Ally,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 姓名
        Text(
            ally.name,
            style = MaterialTheme.typography.h1,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(Dimens.paddingTiny))
        Stars(level = ally.star, starSize = Dimens.starSize)
    }
}

/**
 * Draws the card_type frame with the ally's type icon over it, shifted up and left by
 * typeIconOffset. Tapping shows the type description as a snack message.
 */
@Composable
fun AllyTypeView(
    modifier: Modifier,
    ally: Ally,
) {
    EffectButton(
        modifier.size(Dimens.typeIconSize),
        content = {
            Image(
                painter = painterResource(id = R.drawable.card_type),
                contentDescription = ally.name,
                modifier = Modifier.fillMaxSize(),
            )
            Image(
                painter = painterResource(id = AllyIcon.typeIconRes(ally)),
                contentDescription = ally.name,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(Dimens.paddingSmall)
                        .graphicsLayer {
                            translationX = -Dimens.typeIconOffset.toPx()
                            translationY = -Dimens.typeIconOffset.toPx()
                        },
            )
        },
        onClick = {
            ToastHelper.showSnackMessage(AllyIcon.typeDescription(ally))
        },
    )
}

/**
 * Layers are drawn in order: the race background clipped to corners of cardWidth/22, then the ally
 * frame, then the title at the bottom, then the type badge at the top left.
 */
@Composable
fun SingleDetailAllyCard(
    ally: Ally,
    role: Role,
) {
    val race = role.race
    val shape = RoundedCornerShape(Dimens.cardWidth / 22)
    Box(
        Modifier.size(Dimens.cardWidth, Dimens.cardHeight),
    ) {
        // 种族背景
        Image(
            painter = painterResource(id = DamageNumberRes.getDrawableIdByName(race.pic)),
            contentDescription = race.name,
            alignment = Alignment.TopCenter,
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(bottom = Dimens.paddingMini)
                    .clip(shape),
            contentScale = ContentScale.Crop,
        )
        Image(
            painter = painterResource(id = AllyIcon.frameRes(ally)),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier =
                Modifier
                    .fillMaxSize(),
        )
        AllyTitleView(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = Dimens.paddingLarge),
            ally,
        )
        AllyTypeView(
            Modifier
                .align(Alignment.TopStart)
                .graphicsLayer {
                    translationX = -Dimens.paddingLarge.toPx()
                    translationY = -Dimens.paddingLarge.toPx()
                    // Turning clipping off lets the badge, which is moved outward by paddingLarge,
                    // draw past the card's top-left edge.
                    clip = false
                },
            ally,
        )
    }
}

/**
 * 角色卡片详情
 */
@Composable
fun AllyDetailDialog(show: MutableState<Ally?>) {
    // A null state composes nothing, so writing null anywhere closes the dialog.
    val ally = show.value ?: return
    // One lambda is shared by the confirm button, the first empty skill slot and the guide
    // overlay, so all three start the same selection flow.
    val onSkillClick =
        {
            startSkillSelection(show, ally)
        }
    // The dialog is a fixed 2.7 card heights tall. The title is empty because DialogTopBar and the
    // card carry the header content.
    CommonDialog(
        title = "",
        height = Dimens.cardHeight * 2.7f,
        onDismiss = { dismissDialog(show) },
        onClick = { confirmAllyAction(onSkillClick, show) },
        content = {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DialogTopBar(
                    Modifier
                        .align(Alignment.End)
                        .padding(end = Dimens.paddingMedium),
                    true,
                    true,
                )
                Spacer(Modifier.size(Dimens.paddingTiny))
                // The role is rebuilt from the ally on each composition and passed to every child
                // that needs skills, race or properties.
                val role = TeamManager.toRole(ally)

                // The skill grid and the card share a centered box. The card is declared after the
                // grid, so it is drawn on top of the slots.
                Box(Modifier.height(Dimens.cardHeight), contentAlignment = Alignment.Center) {
                    AllySkillsView(
                        Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingSmall),
                        ally,
                        role,
                        onSkillClick,
                    )
                    ShadowedView(cardSize = CardSize.Large) {
                        SingleDetailAllyCard(ally, role)
                    }
                }
                // The property panel reads its values from the role, while the header and story
                // come from the ally.
                AllyPropView(ally = ally, role = role)
                Spacer(Modifier.size(Dimens.paddingMini))

                // 清除技能
                if (SettingsHolder.instance.canEquip.value &&
                    !ally.peek &&
                    ally.uuid.isNotEmpty() &&
                    !SettingsHolder.instance.gameOverVisible.value &&
                    TeamManager.allSkills.any { isBattleSkill(it) && it.equipAllyUuid == ally.uuid }
                ) {
                    // Shown only when at least one battle skill in TeamManager.allSkills is
                    // equipped to this ally's uuid and the editing checks pass. The returned ally
                    // replaces the dialog state, so the dialog recomposes with it.
                    GameButton.gameButton(
                        text = stringResource(R.string.clear_battle_skills),
                        color = ButtonColor.Blue,
                        onClick = {
                            show.value = TeamManager.unequipAllSkills(ally)
                        },
                    )
                    Spacer(Modifier.size(Dimens.paddingMini))
                }

                // 升星
                if (!ally.peek &&
                    !SettingsHolder.instance.optionsState.value.isStarUpLocked() &&
                    !SettingsHolder.instance.optionsState.value.isStarUpHidden()
                ) {
                    // The star-up panel is hidden for peek allies and whenever the options state
                    // reports star-up as locked or hidden.
                    AllyStarUpView(ally = ally)
                }
            }
            if (TutorialState.stage.value == 11) {
                // The spotlight targets the slot marked with guideTarget in AllySkillsView.
                // Tapping the overlay runs the same onSkillClick as the confirm button.
                GuideSpotlightOverlay(
                    listOf(GuideTarget.AllySkillSlot),
                    stringResource(R.string.guide12),
                    ArrowDirection.UP_HAND,
                    overlayOffsetY = Dimens.paddingTiny,
                    placement = TooltipPlacement.BelowTarget,
                    textOffsetX = 16.dp,
                    textOffsetY = 35.dp,
                    onTap = onSkillClick,
                )
            }
        },
    )
}

/**
 * 角色属性信息
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AllyPropView(
    modifier: Modifier = Modifier,
    ally: Ally,
    role: Role,
) {
    // The panel is a fixed height of cardHeight/2.2 over a stretched frame image. Its header, up
    // to four property items per row, and story text share that height.
    Box(modifier = modifier.height(Dimens.cardHeight / 2.2f)) {
        Image(
            painter = painterResource(R.drawable.common_big_frame),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(vertical = Dimens.paddingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Text(
                    text = "【" + stringResource(com.pelsalio.core.R.string.ally) + "】",
                    style = MaterialTheme.typography.h3,
                )
                // The empire tag is shown beside the ally label unless ally.empire equals "0".
                if (ally.empire != "0") {
                    Text(text = "【" + ally.empire + "】", style = MaterialTheme.typography.h3)
                }
            }
            Spacer(Modifier.size(Dimens.paddingMedium))
            // 属性
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                maxItemsInEachRow = 4,
                overflow = FlowRowOverflow.Visible,
                verticalArrangement = Arrangement.spacedBy(Dimens.paddingMini),
            ) {
                // The current property is passed as both the receiver and the comparison value.
                role.getCurrentProperty().MainPropertyLine(
                    compareProperty = role.getCurrentProperty(),
                    style = MaterialTheme.typography.body1,
                )
            }
            Spacer(Modifier.size(Dimens.paddingMedium))
            // The story scrolls vertically, so long text stays inside the panel's fixed height
            // instead of pushing the layout.
            Text(
                text = ally.story,
                modifier =
                    Modifier
                        .align(Alignment.Start)
                        .padding(horizontal = Dimens.paddingMedium)
                        .verticalScroll(rememberScrollState()),
                fontFamily = FontFamily.Monospace,
                fontStyle = FontStyle.Italic,
                style = MaterialTheme.typography.h5,
                color = ColorPalette.glowSoft,
            )
        }
    }
}
