/*
 * Supplies the composable content blocks that a MelmeZo list screen hands to lazy-list items and
 * boxes, each kept as a val on an object so a single lambda instance is built once and reused on
 * every composition. LazyItemScope blocks build the list's rows: headers with status text,
 * sections, sell items and spacers. BoxScope blocks fill the exit button, the score label and the
 * reward badge. Sizes come from Dimens, except the 90.dp bottom spacers and the 54.dp gift width.
 */
package melmezo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.effect.StrokedText
import theme.Dimens
import app.lorvidor.MelmeZo
import game.pvp.AllRankData
import screen.sell.SellItem
import com.pelsalio.chuanqirensheng.R

object MelmeZoAllScreenSingletons {
    /**
     * Puts the headerTopSpacing gap above the h3 status text and the headerGapSpacing gap below
     * it.
     */
    val sectionHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.headerTopSpacing()))
        showStatusText(textStyle = MaterialTheme.typography.h3)
        Spacer(Modifier.size(Dimens.headerGapSpacing()))
    }

    /**
     * Adds sectionSpacing before renderSection, so the section never sits flush against the item
     * above it.
     */
    val firstItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.sectionSpacing))
        renderSection()
    }

    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.sectionSpacing))
    }

    /**
     * Unlike sectionHeaderLambda, places the toggle, passed true, above the status text, padded at
     * its end edge, with a headerGapSpacing gap between them.
     */
    val rewardHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.headerTopSpacing()))
        renderToggle(Modifier.padding(end = Dimens.toggleEndPadding()), true)
        Spacer(Modifier.size(Dimens.headerGapSpacing()))
        showStatusText(textStyle = MaterialTheme.typography.h3)
        Spacer(Modifier.size(Dimens.headerGapSpacing()))
    }

    /**
     * Draws the same content as firstItemLambda: section spacing, then renderSection.
     */
    val itemFooterLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.sectionSpacing))
        renderSection()
    }

    /**
     * The index is read straight from MelmeZo.sellItems, so the caller's item count must not
     * exceed that list's size. isUpdate is read again each time the item is composed.
     */
    val sellItemLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Spacer(Modifier.size(Dimens.sellItemSpacing()))
        SellItem(
            MelmeZo.sellItems[index],
            scale = 0.9f,
            enabled = MelmeZo.isActiveActivity()
        )
    }

    /**
     * Same single sectionSpacing gap as spacerLambda, held as a separate instance.
     */
    val listSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.sectionSpacing))
    }

    /**
     * Uses a fixed 90.dp rather than a Dimens value, adding that much empty space below the rows
     * it follows.
     */
    val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(90.dp))
    }

    /**
     * The Int argument is ignored; only the rank data's melmeZoNum is shown.
     */
    val scoreTextLambda: @Composable BoxScope.(AllRankData, Int) -> Unit = { rankData, _ ->
        Text(
            text = stringResource(R.string.monthly_draw_score, rankData.melmeZoNum),
            style = MaterialTheme.typography.h3
        )
    }

    /**
     * Matches bottomSpacerLambda's fixed 90.dp height.
     */
    val trailingSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(90.dp))
    }

    /**
     * The null content description gives the icon no label for accessibility services, and
     * fillMaxSize stretches it over the whole enclosing Box.
     */
    val exitIconLambda: @Composable BoxScope.() -> Unit = {
        Image(
            painterResource(R.drawable.common_exit),
            null,
            modifier = Modifier.fillMaxSize()
        )
    }

    val rewardColumnLambda: @Composable BoxScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a 54.dp width, FillWidth scales the gift image to exactly that width and sets
            // its height from the image's aspect ratio.
            Image(
                painterResource(R.drawable.gift_1212),
                null,
                Modifier.width(54.dp),
                contentScale = ContentScale.FillWidth,
            )
            // The white stroked label sits directly under the gift, centered by the Column's
            // horizontal alignment.
            StrokedText(
                Modifier,
                stringResource(R.string.monthly_draw_reward),
                Color.White,
                MaterialTheme.typography.h6
            )
        }
    }
}
