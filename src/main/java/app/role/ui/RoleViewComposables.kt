/*
 * Supplies flow-row content that shows one resource chip per initial team resource, each labelled
 * with its amount and its yearly change. Values are read from TeamManager each time the lambda
 * composes, and each chip's icon and toast text are looked up by its position.
 */
package app.role.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.game.TeamManager
import app.screen.background.CommonElementPoint
import theme.Dimens
import app.theme.pointIcon
import app.theme.pointValue
import com.pelsalio.core.R

object RoleViewComposables {
    @OptIn(ExperimentalLayoutApi::class)
    val yearLabelContent: @Composable FlowRowScope.() -> Unit = {
        val extraResources = TeamManager.extraResources
        val initResourceState = TeamManager.initResources
        initResourceState.forEachIndexed { index, item ->
            val plus = if (extraResources[index] > 0) "+" else ""
            // With 10 and an extra of 2 this gives "10(+2/" plus the year text and ")". A negative
            // extra keeps its own minus sign, and zero shows no sign. extraResources must have at
            // least as many entries as initResources.
            val resourceElmeText = "${item}(${plus}${extraResources[index]}/${stringResource(R.string.year)})"
            Box(
                modifier = Modifier.padding(Dimens.cardPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The toast and the icon both come from the index, so the order of initResources
                // decides which resource each chip shows.
                CommonElementPoint(
                    money = resourceElmeText,
                    toast = stringResource(pointValue(index)),
                    icon = pointIcon(index)
                )
            }
            // Extra gap after the third resource
            if (index == 2) {
                Spacer(Modifier.padding(Dimens.cardPadding).size(Dimens.spacerWidth, Dimens.spacerHeight))
            }
        }
    }
}
