/*
 * Runs a riot event in which the player picks an ally, sees a success percentage and confirms the
 * attempt. onEventResolved stores the minimum quality from the event, riotAction opens ally
 * selection and writes the pick into selectedAlly, and drawContent reads selectedAlly to show the
 * ally and enable the confirm button. On confirm, one chance roll sets resultShown, the chosen
 * ally is removed from the game whatever the outcome, and the event is resolved with that outcome.
 * The inherited animating flag stops a second confirmation.
 */
package app.event.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.util.chance
import com.pelsalio.core.util.realValueToDotWithOneDigits
import app.battle.GameUiState
import app.battle.SnackMessages
import app.battle.trigger.EventContentView
import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.screen.background.ItemSize
import app.skill.QualityResources.qualityNameFor
import app.theme.spacerSize
import app.ui.skill.EmptyIconView as emptyIconView
import ally.detail.SingleAllyView as singleAllyView
import ui.button.ButtonColor
import ui.button.gameButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max

class RiotPlayHandler(
    private val riotEnabled: Boolean = false,
    private val isLocked: Boolean = false,
    private val riotLevel: Int = 12
) : EventContentView() {

    /**
     * Readiness, win state and playIndex come straight from the constructor values and never
     * change after construction.
     */
    override fun isReady() = isLocked

    /**
     * Held as Compose state so drawContent and its LaunchedEffect recompose when riotAction's
     * callback stores a new pick.
     */
    private val selectedAlly = mutableStateOf<Ally?>(null)

    override val playIndex get() = riotLevel

    override fun isWon() = riotEnabled

    /**
     * Stays 0 until onEventResolved runs, so before that the quality check in riotAction rejects
     * no ally.
     */
    private val selectedQuality = mutableStateOf(0)

    override fun onEventResolved(event: Event) {
        // Reads the same index that drawContent turns into the displayed quality name, so the
        // label and the check agree.
        selectedQuality.value = event.playPara1[1]
    }

    /**
     * The first lambda filters the choices to living allies other than the current pick. The
     * second rejects an ally whose quality is below the minimum with a message built from the
     * quality name; otherwise it replaces the selection.
     */
    private val riotAction = {
        GameUiState.allyCallbackPair.value =
            Pair(
                { ally -> !ally.isDead() && ally != selectedAlly.value },
                { ally ->
                    if (selectedQuality.value > ally.quality)
                        SnackMessages.showSnackMessage(
                            GameApp.instance.getWrapString(R.string.need)
                                    +
                                    qualityNameFor(selectedQuality.value)
                                    +
                                    GameApp.instance.getWrapString(R.string.level)
                        )
                    else selectedAlly.value = ally
                })
    }

    @Composable
    override fun drawContent(
        event: Event
    ) {
        // Penalty per missing point, in percent; for example, playPara2[1] of 0.05 gives 5.0.
        val baseRiotRate = 100 * event.playPara2[1].toFloat()
        val qualityLevelRequired = qualityNameFor(event.playPara1[1])
        val requireRole = event.playPara1.first()
        val requireLevel = event.playPara2.first().toInt()
        // Becomes true once an ally is chosen and is passed to contentWithBackground.
        val allyInfoRead = remember { mutableStateOf(false) }
        LaunchedEffect(selectedAlly.value) {
            allyInfoRead.value = selectedAlly.value != null
        }

        contentWithBackground(event, allyInfoRead.value, false) {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top, unbounded = true),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                val dominant = TeamManager.advPropsState.value
                    .getPropertyByTarget(requireRole)
                // Shortfall of the team property below the requirement, or 0 when it meets or
                // exceeds it; for example, requireLevel 10 and dominant 7 give diff 3.
                val diff = if (dominant > requireLevel) 0 else (requireLevel - dominant)
                // Continuing the example, 100 − 3 × 5.0 gives 85.0; diff is never negative, so the
                // rate never goes above 100.
                val riotRate = 100.0 - diff * baseRiotRate
                // Clamps large shortfalls; for example, diff 25 at 5.0 gives −25, which is shown
                // and rolled as 0.
                val actualRate = max(0.0, riotRate)
                Spacer(Modifier.size(spacerSize))
                Text(
                    stringResource(R.string.success_rate) +
                            "：${actualRate.realValueToDotWithOneDigits()}%",
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                Text(
                    stringResource(R.string.quality_level_required) +
                            "：$qualityLevelRequired",
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                // Shows the chosen ally, or an empty slot when there is none; clicking either one
                // reopens selection.
                selectedAlly.value?.apply {
                    singleAllyView(
                        ally = this,
                        size = ItemSize.LargePlus,
                        onClick = { riotAction() }
                    )
                } ?: emptyIconView(
                    itemSize = ItemSize.LargePlus,
                    callback = { riotAction() }
                )
                Text(
                    stringResource(R.string.ask_for) + "：" +
                            AdventureProps.rolePropertyName(requireRole) + requireLevel,
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                gameButton(
                    text = stringResource(R.string.made_my_choice),
                    enabled = selectedAlly.value != null,
                    buttonColor = ButtonColor.Orange
                ) {
                    GameApp.globalScope.launch(Dispatchers.Main) {
                        // Covers a null pick with a message, on top of the button's enabled state.
                        if (selectedAlly.value == null) {
                            SnackMessages.showSnackMessage(
                                GameApp.instance.getWrapString(R.string.select_riot_ally)
                            )
                        } else if (!animating.value) {
                            // Nothing here sets this back, so this handler makes only one roll.
                            animating.value = true
                            // The same clamped percentage that is displayed above is passed to
                            // chance.
                            if (chance(actualRate)) {
                                SnackMessages.showSnackMessage(
                                    GameApp.instance.getWrapString(R.string.riot_success)
                                )
                                resultShown.value = true
                            } else {
                                SnackMessages.showSnackMessage(
                                    GameApp.instance.getWrapString(R.string.riot_failed)
                                )
                                resultShown.value = false
                            }
                            // Runs after either branch, so the ally is spent on success and on
                            // failure; the non-null check above guards the !!.
                            TeamManager.removeAllyFromGame(
                                selectedAlly.value!!
                            )
                            // Passes the roll's outcome, stored in resultShown, on to event
                            // resolution.
                            EventSelector.resolveEvent(event, resultShown.value)
                        }
                    }
                }
                Spacer(Modifier.size(spacerSize))
            }
        }
    }
}
