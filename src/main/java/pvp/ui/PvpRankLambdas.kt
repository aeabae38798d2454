/*
 * Supplies page content for the PvP ranking pager. Page 0 shows today's ranks, and every other
 * index shows the last day's.
 */
package pvp.ui

import com.pelsalio.chuanqirensheng.feature.pvp.ui.PvpRanksLastDay

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object PvpRankLambdas {

    val contentLambda: @Composable (PagerScope.(Int) -> Unit) = { page ->
        PvpRankPageContent.Content(page)
    }

    object PvpRankPageContent {
        @Composable
        fun Content(page: Int) {
            when (page) {
                0 -> PvpRanksToday()
                else -> PvpRanksLastDay()
            }
        }
    }
}
