/*
 * Draws one row of a ranking list for a record and its rank. The row has a stretched frame as its
 * background. A medal appears only for ranks 1 to 3, with the rank drawn as digit images from
 * DamageNumberRes on top of it. The user name follows, and the caller's recordContent lambda sits
 * at the far end. That lambda receives the same record and rank.
 */
package screen.rank

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.pelsalio.chuanqirensheng.R

import game.pvp.AllRankData

import app.navigation.DamageNumberRes

import theme.Dimens

/**
 * recordContent runs in a BoxScope, so the caller can use align inside it. Any rank value is
 * accepted: ranks outside 1..3 still get their digits, just without a medal.
 */
@Composable
fun singleRecord(
    record: AllRankData,
    rank: Int,
    recordContent: @Composable BoxScope.(AllRankData, Int) -> Unit,
) {
    // For example, rank 2 picks rank_2, while rank 4 or 0 gives null and draws no medal.
    val rankDrawable =
        when (rank) {
            1 -> R.drawable.rank_1
            2 -> R.drawable.rank_2
            3 -> R.drawable.rank_3
            else -> null
        }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.singleRecordHeight()),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the frame to the row's fixed height and full width, ignoring its
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.common_frame_focus2),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // SpaceBetween keeps the rank-and-name group at the start and pushes the caller's content
        // to the end.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.recordHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed-size box gives medal and digits one shared center, so names stay aligned
                // whether or not a medal is shown.
                Box(
                    modifier = Modifier.size(Dimens.rankIconSize()),
                    contentAlignment = Alignment.Center
                ) {
                    if (rankDrawable != null) {
                        // Only the medal is shifted up by rankIconOffset; the digits stay centered
                        // in the box.
                        Image(
                            painter = painterResource(rankDrawable),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.rankIconSize())
                                .offset(y = -Dimens.rankIconOffset())
                        )
                    }
                    // Rank number drawn as digit images over the medal
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Null entries are skipped, so they take no space. Each digit image is
                        // described by the whole rank string.
                        for (number in DamageNumberRes.getNumberDrawableTriple(rank).toList()) {
                            if (number != null) {
                                Image(
                                    painter = painterResource(number),
                                    contentDescription = rank.toString(),
                                    modifier = Modifier.size(Dimens.rankDigitWidth(), Dimens.rankDigitHeight()),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }
                    }
                }
                // Padding on an empty Spacer makes it twice recordSpacing wide and tall.
                Spacer(modifier = Modifier.padding(Dimens.recordSpacing()))
                Text(text = record.userName, style = MaterialTheme.typography.h2)
            }
            Box(contentAlignment = Alignment.TopStart) {
                recordContent(record, rank)
            }
        }
    }
}
