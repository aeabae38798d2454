/*
 * Renders a ranking screen from three composable lambdas that chain into each other: background
 * draws RankPageContent with 10 pages of famousRankList(), each page is drawn by rankPage, and
 * rankPage shows an EffectButton whose content is the effectButton icon. Tapping that button runs
 * launchLike, which reads and bumps the shared counter in SettingsState.instance.state. While the
 * counter is under the limit, launchLike also publishes a diamond Award to GameUiState and grants
 * it through RewardManager.
 */
package screen.rank

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.reward.RewardManager
import app.settings.SettingsState
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import game.pvp.AllRankData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.EffectButton

/**
 * FamousScreenLambdas - FamousScreen 中使用的 Composable lambda
 *
 * - background: 背景内容 lambda
 * - rankPage: 排行榜页面 lambda
 * - effectButton: 投票按钮内容 lambda
 */
object FamousScreenLambdas {

    // ========== Lambda 1: 背景内容 lambda ==========
    val background: @Composable BoxScope.() -> Unit = { BackgroundLambda.renderBackground() }

    // ========== Lambda 2: 排行榜页面 lambda ==========
    val rankPage: @Composable BoxScope.(AllRankData, Int) -> Unit = { rankInfo, pageIndex ->
        RankPageLambda.renderRank(rankInfo, pageIndex)
    }

    // ========== Lambda 3: 投票按钮内容 lambda ==========
    val effectButton: @Composable BoxScope.() -> Unit = { EffectButtonLambda.renderEffectButton() }

    // ========== lambda 实现 ==========

    object BackgroundLambda {

        @Composable
        fun renderBackground() {
            // Passes the rankPage property, so every page is rendered through
            // RankPageLambda.renderRank.
            RankPageContent(
                rankPageCount = 10,
                allRankInfoList = famousRankList(),
                rankPage = rankPage
            )
        }
    }

    object RankPageLambda {

        // 每天最多点赞 5 次，点赞可获得钻石奖励
        private fun launchLike() {
            // Runs on the main dispatcher of the app-wide scope, so the counter check, the
            // increment and the snack message all happen on the main thread.
            GameApp.globalScope.launch(Dispatchers.Main) {
                // A counter of 4 passes, becomes 5 and grants diamonds; the next tap sees 5 and
                // only shows the limit message.
                if (SettingsState.instance.state.value >= 5) {
                    SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.top_like_count_one_day))
                } else {
                    SettingsState.instance.state.value++
                    val award = Award(diamond = SettingsHolder.getInstance().gameCore.getFamousDiamond())
                    // The same Award object is stored in GameUiState.rewardAward and then handed
                    // to RewardManager.grantAward.
                    GameUiState.rewardAward.value = award
                    RewardManager.grantAward(award)
                }
            }
        }

        @Composable
        fun renderRank(rankInfo: AllRankData, pageIndex: Int) {
            EffectButton(
                onClick = { launchLike() },
                content = effectButton
            )
        }
    }

    object EffectButtonLambda {

        @Composable
        fun renderEffectButton() {
            // The icon size comes from Dimens.menuIconSize(), and the like string serves as its
            // content description.
            Image(
                painter = painterResource(R.drawable.common_menu_vote),
                contentDescription = stringResource(id = R.string.like),
                modifier = Modifier.size(Dimens.menuIconSize())
            )
        }
    }
}
