/*
 * Shows an untitled detail dialog for the role held in a nullable state, and closing it sets the
 * state back to null. The dialog looks up the ally whose id matches the role's race id in the game
 * core's ally pool. It passes that ally and the role to the skills view, the detail card and the
 * properties view.
 */
package dialog

import ally.detail.AllyPropView as allyPropView
import ally.detail.AllySkillsView as allySkillsView
import ally.detail.SingleDetailAllyCard as singleDetailAllyCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.battle.SettingsHolder
import theme.Dimens
import com.pelsalio.core.model.role.Role

@Composable
fun showRoleDetail(show: MutableState<Role?>) {
    // A null role draws nothing; any other role opens the dialog, with the role named it inside.
    show.value?.let {
        CommonDialog(
            title = "",
            onDismiss = remember(show) { { resetRole(show) } },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // first throws NoSuchElementException when no ally in the pool has the role's race
                // id.
                val ally =
                    SettingsHolder.instance.gameCore.allyPool.first { ally -> ally.id == it.race.id }
                // Both children are centered in this one fixed-height Box, so the card is drawn
                // over the skills view.
                Box(
                    modifier = Modifier.height(Dimens.largeSize()),
                    contentAlignment = Alignment.Center
                ) {
                    allySkillsView(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.horizontalPadding), ally, it
                    )
                    singleDetailAllyCard(ally, it)
                }
                allyPropView(ally = ally, role = it)
            }
        }
    }
}

fun hideRole(roleState: MutableState<Role?>) {
    roleState.value = null
}

/**
 * Same effect as hideRole; this is the one the dialog's dismiss callback calls.
 */
fun resetRole(roleState: MutableState<Role?>) {
    roleState.value = null
}
