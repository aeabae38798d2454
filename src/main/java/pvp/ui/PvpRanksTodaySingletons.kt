/*
 * Supplies the composable pieces that draw each row of the current PvP ranking held in ranks.
 * drawItem reads the entry at a list position and gives singleRecord a one-based rank, with
 * `lambda-1` as its content slot. singleRecord calls that lambda, which forwards to drawRecord to
 * print the score above the win and loss counts.
 */
package pvp.ui

import com.pelsalio.chuanqirensheng.feature.pvp.ui.ranks
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.AppResources
import game.pvp.AllRankData
import screen.rank.singleRecord

object PvpRanksTodaySingletons {
    /**
     * Kept as a stored value so each row gets the same lambda; it passes its box scope, record and
     * index straight to drawRecord.
     */
    internal val `lambda-1`: @Composable (BoxScope, AllRankData, Int) -> Unit = { boxScope: BoxScope, allRankData: AllRankData, index: Int ->
        TodayRecordContent.drawRecord(
            boxScope = boxScope,
            record = allRankData,
            index = index
        )
    }

    object TodayRecordContent {
        @Composable
        fun drawRecord(
            boxScope: BoxScope,
            record: AllRankData,
            index: Int
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The score label, a full-width colon and the number are concatenated, so a score
                // of 85 reads as the label then ：85.
                Text(text = stringResource(AppResources.string.pvp_score) + "：" + record.pvpScore, style = MaterialTheme.typography.h3)
                // today_pk receives wins first, then losses, so its placeholders must
                // follow that order.
                Text(
                    text = stringResource(
                        AppResources.string.today_pk,
                        record.pvpData.win,
                        record.pvpData.lose
                    ), style = MaterialTheme.typography.h5
                )
            }
        }
    }

    internal val `lambda-2`: @Composable (LazyItemScope, Int) -> Unit = { lazyItemScope: LazyItemScope, index: Int ->
        TodayItemContent.drawItem(
            lazyItemScope = lazyItemScope,
            index = index
        )
    }

    object TodayItemContent {
        @Composable
        fun drawItem(
            lazyItemScope: LazyItemScope,
            index: Int
        ) {
            // index has to lie within ranks.value; the displayed rank is index plus one, so the
            // first list entry is ranked 1.
            singleRecord(
                record = ranks.value[index],
                rank = index + 1,
                recordContent = `lambda-1`
            )
        }
    }
}
