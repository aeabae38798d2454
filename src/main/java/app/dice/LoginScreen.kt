/*
 * Draws the login screen over the game background and supplies the action its anti-addiction
 * dialog triggers. A one-time setup clears the pending reset flag, stores two values, binds the
 * account when allowed, shows a tutorial hint, loads daily tasks and sets StageOne as the options
 * state.
 */
package app.dice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.solnolio.AntiAddictDialog
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.screen.background.gameBackground
import app.state.TutorialState
import analytics.TaskManager
import compliance.ComplianceChecks
import com.pelsalio.chuanqirensheng.application.GameApp
import stage.StageOne


/** 登录页：重置登录状态，展示游戏背景，合规检查均未拦截时绑定账号。*/
@Composable
fun LoginScreen() {
    // Keyed on Unit, this runs once when the screen enters composition and not on recomposition.
    LaunchedEffect(Unit) {
        SettingsHolder.instance.resetPending.value = false
        KeyValueStore.putString("ah", "false")
        // Binding is skipped while either the privacy check or the permission check is still
        // required.
        if (!ComplianceChecks.isPrivacyRequired && !ComplianceChecks.isPermissionRequired) {
            GameApp.instance.bindAccount(GameApp.instance.activity)
        }
        TutorialState.showHint()
        TaskManager.loadDailyTasks()
        KeyValueStore.putInt("x98ip", 0)
        SettingsHolder.instance.optionsState.value =
            StageOne()
    }

    gameBackground(
        hasCloseButton = false,
        hasTopBar = false,
        content = LoginScreenSingletons.content,
    )

    AntiAddictDialog { enterGame() }
}

/**
 * A logged-in user is logged out; anyone else gets the login dialog.
 */
fun enterGame() {
    val app = GameApp.instance
    if (app.isLoggedIn()) {
        app.logout(app.activity)
    } else {
        app.showLoginDialog(app.activity)
    }
}
