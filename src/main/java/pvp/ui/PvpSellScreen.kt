package pvp.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screen.background.gameBackground
import app.theme.ColorPalette
import com.pelsalio.chuanqirensheng.AppResources

/** Kotlin form of PvpSellScreenKt.java: the PvP shop page on the PvP background, under a dim overlay. */
@Composable
fun pvpSellScreen() {
    gameBackground(
        backgroundRes = AppResources.drawable.bg_pvp_quest,
        title = stringResource(AppResources.string.pvp_shop),
        color = ColorPalette.overlayDim,
        content = PvpSellScreenSingletons.`lambda-1`,
    )
}
