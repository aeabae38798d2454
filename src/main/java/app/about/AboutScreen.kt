package app.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screen.background.gameBackground
import com.pelsalio.chuanqirensheng.AppResources

/** Kotlin form of AboutScreenKt.java: the about text inside the game frame, titled "about". */
@Composable
fun AboutScreen() {
    gameBackground(title = stringResource(AppResources.string.about), content = AboutScreenLambdas.contentLambda)
}
