/*
 * Builds the country-creation screen from Compose panels: carried allies, a hero template, skill
 * cards, a country name on a scroll, and a row with the story and start buttons. The panels read
 * shared values from TeamManager, such as sortedAllies, skipLearnFlag and nameState.value. They
 * change that state only through small private helpers that toggle, flip or reset it. Starting the
 * game goes through onStartGameClicked, which checks how many allies are carried before it leaves
 * battle settings, runs the tutorial stage task and plays the start sound. While the button row is
 * composed, the same start action is stored in TutorialState.onDismissed, and it is cleared again
 * when the row leaves composition.
 */
package app.dice

import ally.detail.InitAllyCardsView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.game.TeamManager
import app.guide.GuideTarget
import app.guide.guideTarget
import app.navigation.NavRouter
import app.screen.background.GameBackground
import app.state.TutorialState
import theme.Dimens
import app.ui.skill.EquipOnBadge
import app.ui.skill.InitSkillCardView
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.music.SoundEffect
import dialog.CommonAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.EffectButton
import ui.button.GameButton

@Composable
fun CreateCountryScreen() {
    // The screen body is not built here: GameBackground gets its content from
    // CreateCountryLambdas.gameBackgroundLambda, so layout changes to the whole screen go through
    // that lambda.
    GameBackground(
        title = stringResource(R.string.create_country),
        content = CreateCountryLambdas.gameBackgroundLambda
    )
}

/**
 * 创建建国页面的战友卡片布局
 */
@Composable
fun InitAllyCardLayout() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .height(Dimens.bigFrameHeight())
        .paint(
            painterResource(R.drawable.common_big_frame),
            contentScale = ContentScale.FillBounds
        )
    ,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Spacer(modifier = Modifier.size(Dimens.sectionSpace()))
    Text(
        stringResource(R.string.choose_tips2),
        style = MaterialTheme.typography.h3,
        modifier = Modifier
            .align(alignment = Alignment.Start)
            .padding(start = Dimens.titlePadding)
    )
    Spacer(modifier = Modifier.size(Dimens.titleSpace()))
    // Gets TeamManager.sortedAllies and the literal 10 by position. A tap on an ally toggles
    // whether it is carried, and the trailing lambda turns on GameUiState.recording.
    InitAllyCardsView(
        modifier = Modifier.fillMaxWidth(),
        TeamManager.sortedAllies,
        10,
        onClickAlly = { selectAlly(it) }
    ) { enableAllySelection() }
    Spacer(modifier = Modifier.size(Dimens.sectionSpace()))
}

/**
 * Launching on the main dispatcher means the toggle runs after the click handler has returned, not
 * inside it. The returned Job is ignored by the caller.
 */
private fun selectAlly(ally: Ally) =
    GameApp.globalScope.launch(Dispatchers.Main) {
        TeamManager.toggleCarriedAlly(ally)
    }

/**
 * Only sets the flag to true; nothing in this file sets it back to false.
 */
private fun enableAllySelection() {
    GameUiState.recording.value = true
}

/**
 * 创建建国页面的角色模板布局
 */
@Composable
fun InitHeroCardLayout() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .height(Dimens.bigFrameHeight())
        .paint(
            painterResource(R.drawable.common_big_frame),
            contentScale = ContentScale.FillBounds
        )
    ,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(Dimens.sectionSpace()))
            Text(
                stringResource(R.string.choose_person),
                style = MaterialTheme.typography.h3,
                modifier = Modifier
                    .align(alignment = Alignment.Start)
                    .padding(start = Dimens.titlePadding)
            )
            Spacer(modifier = Modifier.size(Dimens.titleSpace()))
        }

        // The button content comes from CreateCountryLambdas. The click only flips
        // TeamManager.skipLearnFlag.
        EffectButton(
            modifier = Modifier.padding(top = Dimens.titleSpace(), end = Dimens.buttonEndPadding()),
            onClick = { toggleHeroList() },
            content = CreateCountryLambdas.effectButtonLambda
        )
    }
    // The hero cards themselves are drawn by EquipOnBadge.heroCardFlow across the full width of
    // the frame.
    EquipOnBadge.heroCardFlow(
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(modifier = Modifier.size(Dimens.sectionSpace()))
}

private fun toggleHeroList() {
    // A plain negation, so two taps bring the flag back to where it started.
    TeamManager.skipLearnFlag.value = !TeamManager.skipLearnFlag.value
}

/**
 * 创建建国页面的技能卡布局
 */
@Composable
fun InitSkillCardLayout() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.bigFrameHeight())
            .paint(
                painterResource(R.drawable.common_big_frame),
                contentScale = ContentScale.FillBounds
            )
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(Dimens.sectionSpace()))
        Text(
            stringResource(R.string.choose_tips),
            style = MaterialTheme.typography.h3,
            modifier = Modifier
                .align(alignment = Alignment.Start)
                .padding(start = Dimens.titlePadding)
        )
        Spacer(modifier = Modifier.size(Dimens.titleSpace()))
        InitSkillCardView(
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.size(Dimens.sectionSpace()))
    }
}

@Composable
fun CreateCountryButtonLayout() {
    val onClick = { onStartGameClicked() }
    // Because the effect is keyed on onClick, a different lambda instance would dispose the old
    // registration and register the new one.
    DisposableEffect(onClick) {
        // The returned object stores onClick in TutorialState.onDismissed as soon as it is built.
        // Its dispose clears that field when the row leaves composition or the key changes.
        registerBackHandler(onClick)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // 切换故事
        GameButton(
            text = stringResource(R.string.change_story),
            buttonSize = ButtonSize.Big,
            buttonColor = ButtonColor.Blue,
            onClick = { openStoryPage() }
        )
        // 开始游戏
        GameButton(
            modifier = Modifier
                .guideTarget(GuideTarget.CreateStartGame),
            text = stringResource(R.string.start_game),
            buttonSize = ButtonSize.Big,
            buttonColor = ButtonColor.Orange,
            onClick = onClick
        )
    }
}

/**
 * Traced by ally count: 0 shows a snack message, 1 or 2 opens a confirm dialog, and 3 or more
 * starts at once. For example, with 2 carried allies, startGameDirectly runs only after the player
 * confirms the dialog.
 */
private fun onStartGameClicked() {
    val manager = TeamManager
    when {
        manager.sortedAllies.isEmpty() -> {
            // 如果没有选择携带的战友，则显示提示信息
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.ally_tips))
        }
        // This check comes after the empty check, so it only catches sizes 1 and 2.
        manager.sortedAllies.size < 3 -> {
            GameUiState.dialogState.value = CommonAlert(
                content = GameApp.instance.getWrapString(R.string.ally_tips_contents),
                onConfirm = { startGameDirectly() }
            )
        }
        else -> {
            // Same three steps in the same order as startGameDirectly: leave battle settings with
            // false, run the tutorial stage task, then play the start sound. Keep both paths in
            // step when changing either one.
            SettingsHolder.getInstance().leaveBattle(false)
            TutorialState.runStageTask()
            GameCore.instance
                .onBattleEffect(SoundEffect.StartGame)
        }
    }
}

/**
 * Reached only from the confirm button of the few-allies dialog.
 */
private fun startGameDirectly() {
    SettingsHolder.getInstance().leaveBattle(false)
    TutorialState.runStageTask()
    GameCore.instance
        .onBattleEffect(SoundEffect.StartGame)
}

// 注册开始游戏回调，离开时清除
private fun DisposableEffectScope.registerBackHandler(onBack: () -> Unit) =
    object : DisposableEffectResult {
        init {
            // The assignment happens during construction, that is, while DisposableEffect runs its
            // block.
            TutorialState.onDismissed = onBack
        }

        override fun dispose() {
            // Sets the field to null whatever it holds at that moment, including a callback stored
            // by another owner.
            TutorialState.onDismissed = null
        }
    }

/**
 * The destination is given as the plain route string "story".
 */
private fun openStoryPage() {
    // 跳转到故事页面
    NavRouter.navigate("story")
}

/**
 * 创建建国页面的国家名字布局
 */
@Composable
fun CreateCountryNameLayout() {
    // The Box centers its children, and each child then picks its own spot: title at top start,
    // scroll and name in the middle, dice at center end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.nameFrameHeight())
            .paint(
                painterResource(R.drawable.common_big_frame),
                contentScale = ContentScale.FillBounds
            ),
        contentAlignment = Alignment.Center
    ) {
        // The extra top padding of scrollOffset moves the title down by the same distance that the
        // scroll and name are shifted.
        Text(
            stringResource(R.string.random_name),
            style = MaterialTheme.typography.h3,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(Dimens.titlePadding)
                .padding(top = Dimens.scrollOffset())
        )
        // 使用滚动条形图像
        Image(
            painter = painterResource(id = R.drawable.scroll),
            contentDescription = null,
            modifier = Modifier
                .scale(1.2f)
                .graphicsLayer {
                    // The graphicsLayer translation moves the scroll only when it is drawn. Layout
                    // still measures and places it at its unshifted center.
                    translationY = Dimens.scrollOffset().toPx()
                }
        )

        // 获取国家名字
        val name = TeamManager.nameState.value
        // The fixed width keeps the name centered inside the scroll, and text longer than that
        // width wraps instead of spreading toward the dice.
        Text(
            name,
            style = MaterialTheme.typography.h2,
            modifier = Modifier
                .width(Dimens.nameTextWidth())
                .align(Alignment.Center)
                .graphicsLayer {
                    // This uses the same offset as the scroll image, so the name stays on the
                    // scroll if the offset changes.
                    translationY = Dimens.scrollOffset().toPx()
                },
            color = Color.Black,
            textAlign = TextAlign.Center
        )
        // Tapping the dice only resets TeamManager's name state. The new name is read from
        // nameState.value the next time this Box composes.
        DiceView(
            modifier = Modifier.align(Alignment.CenterEnd)
        ) { randomizeName() }
    }
}

private fun randomizeName() {
    // The new value comes entirely from resetNameState; this function adds no logic of its own.
    TeamManager.resetNameState()
}
