/*
 * Shows a detail card previewing one item from an award. Allies are checked first, then heroes,
 * then skills.
 */
package melmezo.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.screen.background.CardSize
import app.ui.skill.singleDetailSkillCard
import ally.detail.SingleDetailAllyCard as singleDetailAllyCard
import app.game.TeamManager
import com.pelsalio.core.model.sell.Award
import screen.equip.SingleDetailHeroCard
import androidx.compose.ui.Modifier

private class AwardPreviewContent(private val award: Award) {
    @Composable
    fun BoxScope.renderAwardPreview() {
        // The first non-empty branch wins. An award with allies and heroes previews only its first
        // ally, and if all three lists are empty nothing is drawn.
        when {
            award.outAllies.isNotEmpty() -> {
                // The card gets a copy with peek set to true, so the entry in the award's list
                // keeps its own value.
                val ally = award.outAllies.first().copy(peek = true)
                singleDetailAllyCard(
                    ally,
                    TeamManager.toRole(ally)
                )
            }

            award.outHeroes.isNotEmpty() ->
                SingleDetailHeroCard(Modifier, award.outHeroes.first().copy(peek = true))

            award.outSkills.isNotEmpty() ->
                singleDetailSkillCard(Modifier, CardSize.Large, award.outSkills.first().copy(peek = true))
        }
    }
}
