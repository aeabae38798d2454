/*
 * Suspend callback that publishes the award to the UI state, reports the draw index to stats, and
 * then starts a rank upload through MelmeZo.
 */
package app.lorvidor

import analytics.StatsReporter
import app.battle.GameUiState
import com.pelsalio.core.model.sell.Award
import kotlinx.coroutines.CoroutineScope

class ShowAwardLambda(private val award: Award, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GameUiState.rewardAward.value = award
        StatsReporter.reportDrawThree(index)
        MelmeZo.launchRankUpload()
    }
}
