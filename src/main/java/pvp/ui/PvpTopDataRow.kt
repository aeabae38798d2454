/*
 * Draws the top PvP status row: the current point and score widgets side by side, followed by a
 * column showing today's and all-time win and loss counts read from PvpManager state.
 */
package pvp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pvp.PvpManager
import app.screen.background.CurrentPvpPoint
import app.screen.background.CurrentPvpScore
import app.theme.rowHeight
import app.theme.smallGap
import app.theme.smallSpacing
import app.theme.startPadding
import com.pelsalio.chuanqirensheng.AppResources

@Composable
fun PvpTopDataRow(modifier: Modifier) {
    // Children are laid out left to right and aligned to the row's top edge.
    Row(modifier, Arrangement.Start, Alignment.Top) {
        CurrentPvpPoint(Modifier.padding(start = startPadding), true, true)
        Spacer(Modifier.size(smallSpacing))
        CurrentPvpScore(Modifier.padding(start = startPadding), true, true)
        Spacer(Modifier.size(smallGap))
        // Fixed to rowHeight with SpaceEvenly, so the two lines split that height with equal gaps
        // rather than stacking tightly.
        Column(
            Modifier.height(rowHeight),
            Arrangement.SpaceEvenly,
            Alignment.Start
        ) {
            // Daily wins are the first format argument and daily losses the second.
            Text(
                stringResource(
                    AppResources.string.today_pk,
                    PvpManager.dailyWinCount.value,
                    PvpManager.dailyLossCount.value
                ),
                style = MaterialTheme.typography.h5
            )
            // Same layout, using the cumulative win and loss counts.
            Text(
                stringResource(
                    AppResources.string.all_pk,
                    PvpManager.winCount.value,
                    PvpManager.lossCount.value
                ),
                style = MaterialTheme.typography.h5
            )
        }
    }
}
