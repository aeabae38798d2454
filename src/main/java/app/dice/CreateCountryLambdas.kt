/*
 * Holds two composable lambdas for the country-creation screen, each run with a BoxScope receiver
 * supplied by whatever hosts it. The first stacks a name section, three card sections and a
 * create-button section in a full-size column. Each card section is wrapped in a Box tagged with
 * its own GuideTarget value. The second lays out a row with an icon whose image and description
 * both follow TeamManager.skipLearnFlag, then a fixed label.
 */
package app.dice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.game.TeamManager
import app.guide.GuideTarget
import app.guide.guideTarget
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources

/**
 * 建立國家畫面使用的 composable lambda。
 * - [gameBackgroundLambda]：GameBackground 的內容（國名、各卡牌區、建立按鈕）
 * - [effectButtonLambda]：EffectButton 的內容（勾選圖示與「自動生效」文字）
 */
object CreateCountryLambdas {
    /**
     * Children appear top to bottom in call order, and SpaceEvenly spreads the spare height
     * equally between and around all five children.
     */
    val gameBackgroundLambda: (@Composable BoxScope.() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CreateCountryNameLayout()
            // Each card layout gets its own Box so the guideTarget modifier applies to that one
            // section only, with the layout pinned to the Box's top-start corner.
            Box(
                modifier = Modifier.guideTarget(GuideTarget.CreateInitAllyCards),
                contentAlignment = Alignment.TopStart
            ) {
                InitAllyCardLayout()
            }
            Box(
                modifier = Modifier.guideTarget(GuideTarget.CreateInitSkillCards),
                contentAlignment = Alignment.TopStart
            ) {
                InitSkillCardLayout()
            }
            Box(
                modifier = Modifier.guideTarget(GuideTarget.CreateInitHeroCards),
                contentAlignment = Alignment.TopStart
            ) {
                InitHeroCardLayout()
            }
            CreateCountryButtonLayout()
        }
    }

    val effectButtonLambda: (@Composable BoxScope.() -> Unit) = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag's value picks both the drawable and the content description, so the two
            // always switch together: false gives setup_2 with game_selected, and true gives
            // setup_1 with game_not_selected.
            val isChecked = TeamManager.skipLearnFlag
            Image(
                painter = painterResource(
                    if (!isChecked.value) {
                        AppResources.drawable.setup_2
                    } else {
                        AppResources.drawable.setup_1
                    }
                ),
                contentDescription = stringResource(
                    if (!isChecked.value) {
                        AppResources.string.game_selected
                    } else {
                        AppResources.string.game_not_selected
                    }
                ),
                modifier = Modifier.size(Dimens.iconSize)
            )
            // Fixed gap between the icon and the label, sized by Dimens.spacerSize.
            Spacer(modifier = Modifier.size(Dimens.spacerSize))
            Text(
                text = stringResource(AppResources.string.auto_effect),
                style = MaterialTheme.typography.h5
            )
        }
    }

}
