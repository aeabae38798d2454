/*
 * Draws a four-column lazy grid with one cell per skill in TeamManager.carriedSkills. Each cell
 * shows that skill in SingleHeroView at LargePlus size, with a spacer above and below it. content
 * reads the list and passes it to buildSkillGrid, which adds the cells to the grid scope.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import screen.equip.SingleHeroView
import app.game.TeamManager
import app.screen.background.ItemSize
import theme.Dimens
import com.pelsalio.core.model.skill.Skill

object HeroGridContent {

    @Composable
    fun BoxScope.content() {
        // An empty list leaves the grid with no cells.
        val skills = TeamManager.carriedSkills
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the grid all the height left in the Column.
            LazyVerticalGrid(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                columns = GridCells.Fixed(4)
            ) {
                buildSkillGrid(skills)
            }
        }
    }

    private fun LazyGridScope.buildSkillGrid(skills: List<Skill>) {
        // Each index is one cell, so four skills fill the first row and a fifth starts a second
        // row.
        items(skills.size) { idx ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spacer above and the spacer below each cell put a gap of twice gridSpacing
                // between rows.
                Spacer(Modifier.size(Dimens.gridSpacing))
                SingleHeroView(
                    hero = skills[idx],
                    size = ItemSize.LargePlus,
                )
                Spacer(Modifier.size(Dimens.gridSpacing))
            }
        }
    }
}
