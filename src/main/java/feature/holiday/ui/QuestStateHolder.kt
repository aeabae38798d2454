/*
 * Holds the holiday rank list in one app-wide state and draws it as a lazy column on the page
 * frame. Content reads ranks.value, so replacing the list recomposes the column. Each row gets its
 * one-based position and shows the record's holiday draw count in singleRecord's extra slot.
 */
package feature.holiday.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import game.pvp.AllRankData
import screen.rank.singleRecord
import theme.Dimens

/**
 * The holiday rank: the list HolidayQuestPage loads from the server (kept here across visits) and
 * the rank page that shows it, each player with the holiday draws counted for them.
 */
object QuestStateHolder {
    /**
     * Kept at object level, so the list outlives the page and shows the last loaded result until
     * it is replaced. It starts empty, which draws no rows.
     */
    val ranks = mutableStateOf<List<AllRankData>>(emptyList())

    @Composable
    fun Content() {
        LazyColumn(
            Modifier.fillMaxSize().paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(ranks.value.size) { index ->
                Spacer(Modifier.size(Dimens.itemSpacing))
                // index + 1 turns the zero-based item index into a rank, so the first entry shows
                // as 1.
                singleRecord(ranks.value[index], index + 1) { record, _ ->
                    Text(stringResource(R.string.holiday_lottery_num) + "：" + record.holidayNum, style = MaterialTheme.typography.h3)
                }
            }
        }
    }
}
