/*
 * Lays out the share-award tips page as a full-size column painted with the common page frame. The
 * column holds a localized tips heading, then Section1, then Section2, with a fixed section spacer
 * between the two sections.
 */
package app.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelsalio.chuanqirensheng.AppResources
import theme.Dimens

object ShareAwardTipsLambda {
    @Composable
    fun BoxScope.renderShareAwardTips() {

        // Only horizontal page padding is applied, with zero vertical padding, so the heading's
        // own top padding sets the top gap. Unlike the about page, this column has no
        // verticalScroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(AppResources.drawable.common_page_frame),
                    contentScale = ContentScale.FillBounds
                )
                .padding(horizontal = Dimens.pagePadding, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The top padding comes from calling Dimens.tipsTopPadding() on each recomposition;
            // start, end and bottom padding are zero.
            Text(
                text = stringResource(AppResources.string.share_award_tips),
                modifier = Modifier.padding(0.dp,Dimens.tipsTopPadding(),0.dp,0.dp),
                style = MaterialTheme.typography.h3,
            )
            Section1()

            // size sets both width and height, but inside a column only the height adds space
            // between the sections.
            Spacer(Modifier.size(Dimens.sectionSpacing))

            Section2()

        }
    }
}
