/*
 * Builds a scrollable debug page inside GameBackground with one button for save deletion and three
 * buttons that each start a draw flow with a different count. Draw flows run in coroutines from a
 * scope tied to this composable. Button contents come from shared lambdas in
 * DebugScreenSingletons. Pressing back clears two flags on DebugFlagsImpl.instance and then routes
 * to "login".
 */
package app.debug

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.NavRouter
import app.screen.background.GameBackground
import app.theme.ColorPalette
import theme.Dimens
import kotlinx.coroutines.launch
import ui.button.EffectButton

/**
 * 调试总页面，提供测试工具入口。
 *
 * 返回逻辑：
 * - 重置 DebugFlagsImpl 标记为 false
 * - 进入登录页面
 */
@Composable
fun DebugScreen() {
    // Coroutines launched from this scope are cancelled when DebugScreen leaves composition, so a
    // long draw flow stops if the screen is left before it finishes.
    val scope = rememberCoroutineScope()

    // While this screen is composed, system back is intercepted here, so it never just pops the
    // navigation stack and always goes through returnToLogin.
    BackHandler {
        returnToLogin()
    }

    GameBackground(title = "调试页") {
        // The scroll position starts at the top and is remembered across recompositions.
        val scrollState = rememberScrollState(0)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.contentPadding)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This button only opens a confirmation dialog; it does not delete anything on its
            // own.
            EffectButton(
                modifier = Modifier
                    .height(Dimens.buttonHeight)
                    .background(ColorPalette.overlayFaint)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
                onClick = { showDeleteSaveDialog() },
                content = DebugScreenSingletons.deleteSaveLambda,
            )

            Spacer(modifier = Modifier.size(Dimens.sectionSpacing))
            // This header and the note below label the three draw buttons that follow.
            Text(
                text = "活动抽卡测试",
                style = MaterialTheme.typography.h4,
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            )

            Text(
                text = "测试会直接发放奖励并累计月更抽卡次数",
                style = MaterialTheme.typography.body1,
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            )

            Spacer(modifier = Modifier.size(Dimens.sectionSpacing))
            // Each tap launches its own coroutine without waiting for earlier taps, so several
            // draw flows can run at the same time.
            EffectButton(
                modifier = Modifier
                    .height(Dimens.buttonHeight)
                    .background(ColorPalette.overlayFaint)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
                onClick = {
                    scope.launch {
                        // The argument is the number of draws for this run; the other two buttons
                        // pass 5000 and 50000.
                        runDrawFlow(500)
                    }
                },
                content = DebugScreenSingletons.draw500Lambda,
            )

            Spacer(modifier = Modifier.size(Dimens.sectionSpacing))
            EffectButton(
                modifier = Modifier
                    .height(Dimens.buttonHeight)
                    .background(ColorPalette.overlayFaint)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
                onClick = {
                    scope.launch {
                        runDrawFlow(5000)
                    }
                },
                content = DebugScreenSingletons.draw5000Lambda,
            )

            Spacer(modifier = Modifier.size(Dimens.sectionSpacing))
            EffectButton(
                modifier = Modifier
                    .height(Dimens.buttonHeight)
                    .background(ColorPalette.overlayFaint)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
                onClick = {
                    scope.launch {
                        runDrawFlow(50000)
                    }
                },
                content = DebugScreenSingletons.draw5wLambda,
            )

            // This trailing gap keeps the last button off the bottom edge when the column is
            // scrolled fully down.
            Spacer(modifier = Modifier.size(Dimens.contentPadding))
        }
    }
}

/**
 * The only caller in this code is the BackHandler above.
 */
private fun returnToLogin() {
    DebugFlagsImpl.instance.apply {
        aboutEnabled = false
        cheatEnabled = false
    }
    NavRouter.navigate("login")
}
