/*
 * Holds the cell renderers and the page switch for the ranking pager. Each renderer takes one
 * AllRankData record and its position, ignores the position, and draws a single h3 Text that joins
 * a localized label with one field of the record. pagerLambda maps a pager page index to a
 * RankPage call that pairs a rank type number, a ranked data list and the matching renderer, so
 * indexes 0 to 3 give rank types 1 to 4.
 */
package screen.rank

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.battle.SettingsHolder
import com.pelsalio.chuanqirensheng.R as AppResources
import com.pelsalio.core.R as CoreResources
import com.pelsalio.core.util.percentValueToDotWithOneDigits
import game.pvp.AllRankData

/**
 * As an object, each lambda is built once and the same instance is reused every time pagerLambda
 * runs.
 */
internal object ComposableSingletons {
    /**
     * Unlike the other renderers, the number comes first and the year word follows it, so age 35
     * shows as 35 followed by the year string.
     */
    val yearLambda: @Composable BoxScope.(AllRankData, Int) -> Unit = { it: AllRankData, _: Int -> Text(text = it.age.toString() + stringResource(CoreResources.string.year), style = MaterialTheme.typography.h3) }
    /**
     * The label comes first and the number is appended with no separator, so endingNum 12 shows
     * the ending label directly followed by 12.
     */
    val endingContentLambda: @Composable BoxScope.(AllRankData, Int) -> Unit = { it: AllRankData, _: Int -> Text(text = stringResource(AppResources.string.ending_content) + it.endingNum, style = MaterialTheme.typography.h3) }
    val killContentLambda: @Composable BoxScope.(AllRankData, Int) -> Unit = { it: AllRankData, _: Int -> Text(text = stringResource(AppResources.string.kill_content) + it.killEnemy, style = MaterialTheme.typography.h3) }
    val talentLevelLambda: @Composable BoxScope.(AllRankData, Int) -> Unit = { it: AllRankData, _: Int -> Text(text = stringResource(AppResources.string.talent_level) + it.talentNum, style = MaterialTheme.typography.h3) }
    // Collected value as a share of the total card count over all card type pools
    val collectionProgressLambda: @Composable BoxScope.(AllRankData, Int) -> Unit = { it: AllRankData, _: Int -> Text(text = stringResource(AppResources.string.collection_progress) + (it.tcgValue / SettingsHolder.instance.gameCore.tcgCardTypePool.sumOf { pool -> pool.total }.toDouble()).percentValueToDotWithOneDigits(), style = MaterialTheme.typography.h3) }
    // One ranking page per pager index; any index past 3 shows the collection ranking
    val pagerLambda: @Composable PagerScope.(Int) -> Unit = { type: Int -> when(type) {
                    // Page 0 is the life rank, rank type 1, drawn with the age renderer.
                    0 -> RankPage(
                        rankType = 1,
                        data = lifeRanks,
                        content = yearLambda,
                    )
                    1 -> RankPage(
                        rankType = 2,
                        data = endingRanks,
                        content = endingContentLambda,
                    )
                    2 -> RankPage(
                        rankType = 3,
                        data = killRanks,
                        content = killContentLambda,
                    )
                    // Index 3 is the last explicit case; index 4, any larger index and any
                    // negative index all fall to rank type 5.
                    3 -> RankPage(
                        rankType = 4,
                        data = talentRanks,
                        content = talentLevelLambda,
                    )
                    else -> RankPage(
                        rankType = 5,
                        data = collectRanks,
                        content = collectionProgressLambda,
                    )
                } }
}
