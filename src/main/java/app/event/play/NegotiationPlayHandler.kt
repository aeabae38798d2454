/*
 * Runs a negotiation event: the event's playPara arrays give a target property, a required value,
 * a per-point penalty and a minimum skill quality. drawContent turns the team's current value of
 * that property into a success rate and lets the player pick a skill through the shared picker
 * callback pair in GameUiState. Confirming rolls the rate on the main dispatcher, shows the
 * outcome, consumes the chosen skill and hands the result to EventSelector. selectedSkill and
 * requiredQuality are Compose state, so changing either recomposes the view.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.quality
import com.pelsalio.core.util.chance
import com.pelsalio.core.util.realValueToDotWithOneDigits
import theme.Dimens
import app.battle.GameUiState
import app.battle.SnackMessages
import app.battle.trigger.EventContentView
import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.screen.background.ItemSize
import app.skill.QualityResources
import app.ui.skill.EmptyIconView as emptyIconView
import screen.equip.SingleHeroView
import ui.button.ButtonColor
import ui.button.GameButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * 谈判事件处理器。
 *
 * 在事件内容区展示目标属性需求与成功率；玩家选择一个满足品质需求的技能参与谈判，
 * 确认后按成功率判定结果，消耗该技能并交由事件结算。
 */
class NegotiationPlayHandler(
    override val skippable: Boolean = false,
    override val autoPlay: Boolean = false,
    override val priority: Int = 11,
) : EventContentView() {

    /**
     * The skill put forward for negotiation; null disables the confirm button and shows the empty
     * icon instead.
     */
    private val selectedSkill: MutableState<Skill?> = mutableStateOf(null)

    /**
     * Stays 0 until onEventResolved copies the event's requirement, so before that no picked skill
     * is rejected for quality.
     */
    private val requiredQuality: MutableState<Int> = mutableStateOf(0)

    // 打开技能选择：排除当前已选技能，品质不足时提示
    private val openPickerDialog: () -> Unit = {
        GameUiState.skillCallbackPair2.value =
            Pair(
                {
                    // Filter for the picker list: hides the skill already chosen, so only a
                    // different one can be offered.
                    it != selectedSkill.value
                },
                {
                    // Only a strictly lower quality is refused; a skill whose quality equals the
                    // requirement is accepted.
                    if (requiredQuality.value > it.quality()) {
                        SnackMessages.showSnackMessage(
                            GameApp.instance.getWrapString(R.string.need) +
                                    QualityResources.qualityNameFor(requiredQuality.value) +
                                    GameApp.instance.getWrapString(R.string.level),
                        )
                    } else {
                        selectedSkill.value = it
                    }
                },
            )
    }

    override fun onEventResolved(event: Event) {
        // Index 1 of playPara1 is the quality requirement; drawContent reads the property target
        // from index 0.
        requiredQuality.value = event.playPara1[1]
    }

    @Composable
    override fun drawContent(event: Event) {
        // playPara2[1] * 100 为每点属性差对应的失败率（百分比）
        val percentPenaltyPerPoint = 100f * event.playPara2[1].toFloat()
        val requiredQualityName =
            QualityResources.qualityNameFor(event.playPara1[1])
        val requiredProperty = event.playPara1.first()
        // Truncated to an Int, so a fractional requirement such as 7.9 is treated as 7.
        val requiredValue = event.playPara2.first().toInt()
        val result = remember { mutableStateOf(false) }
        // Keyed on the selection, so result turns true as soon as a skill is chosen and false if
        // the selection is cleared.
        LaunchedEffect(selectedSkill.value) {
            result.value = selectedSkill.value != null
        }
        contentWithBackground(event, result.value, false) {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top, unbounded = true),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Read during composition, so a change to the team's properties recomputes the
                // rate shown below.
                val property =
                    TeamManager.advPropsState.value.getPropertyByTarget(requiredProperty)
                // Meeting the value exactly also gives zero shortfall. Example: required 10,
                // property 7, playPara2[1] 0.1 gives 10 per point, so the fail rate is 30 and the
                // success rate 70.
                val failRate =
                    (if (property > requiredValue) {
                        0
                    } else {
                        requiredValue - property
                    }) * percentPenaltyPerPoint
                // Clamped at zero: required 10, property 0, penalty 15 per point gives a fail rate
                // of 150, shown as 0%.
                val successRate = max(0.0, 100.0 - failRate)
                Spacer(Modifier.size(Dimens.spacerSize))
                Text(
                    text =
                    stringResource(R.string.success_rate) + "：" +
                            successRate.realValueToDotWithOneDigits() + "%",
                    color = Color.Black,
                    style = MaterialTheme.typography.h3,
                )
                Text(
                    text =
                    stringResource(R.string.quality_level_required) + "：" +
                            requiredQualityName,
                    color = Color.Black,
                    style = MaterialTheme.typography.h3,
                )
                // Tapping either the chosen skill or the empty slot reopens the picker, so the
                // choice can be swapped before confirming.
                selectedSkill.value?.let {
                    SingleHeroView(
                        it,
                        ItemSize.LargePlus,
                        onSelect = { openPickerDialog() },
                    )
                } ?: emptyIconView(itemSize = ItemSize.LargePlus) { openPickerDialog() }
                Text(
                    text =
                    stringResource(R.string.ask_for) + "：" +
                            AdventureProps.rolePropertyName(requiredProperty) + requiredValue,
                    color = Color.Black,
                    style = MaterialTheme.typography.h3,
                )
                // The click captures the successRate from this composition, so the roll uses
                // exactly the rate on screen.
                GameButton.gameButton(
                    text = stringResource(R.string.made_my_choice),
                    enabled = selectedSkill.value != null,
                    buttonColor = ButtonColor.Orange,
                    onClick = { launchNegotiation(successRate, event) },
                )
                Spacer(Modifier.size(Dimens.spacerSize))
            }
        }
    }

    private fun launchNegotiation(
        successRate: Double,
        event: Event,
    ) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            // Checked again inside the coroutine, where a missing choice brings up a prompt to
            // select one.
            if (selectedSkill.value == null) {
                SnackMessages.showSnackMessage(
                    GameApp.instance.getWrapString(R.string.select_negotiation_heroes),
                )
            } else if (!animating.value) {
                animating.value = true
                resultShown.value =
                    if (chance(successRate)) {
                        SnackMessages.showSnackMessage(
                            GameApp.instance.getWrapString(R.string.negotiation_success),
                        )
                        true
                    } else {
                        SnackMessages.showSnackMessage(
                            GameApp.instance.getWrapString(R.string.negotiation_failed),
                        )
                        false
                    }
                // The skill is removed whether the roll succeeds or fails; the non-null assertion
                // relies on the null check above.
                TeamManager.removeSkill(selectedSkill.value!!)
                // The stored roll result is passed on as the event outcome.
                EventSelector.resolveEvent(event, resultShown.value)
            }
        }
    }
}
