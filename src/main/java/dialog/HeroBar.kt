/*
 * Lays out one hero as its card, drawn without a name label, followed by the name in large black
 * text, in a full-width row that is left-aligned and vertically centred.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screen.background.ItemSize
import com.pelsalio.core.model.skill.Skill
import screen.equip.SingleHeroView
import theme.Dimens

/** One row of the hero dialog: the hero's card (tapping it opens its details) and its name. */
@Composable
fun HeroBar(heroUi: Skill) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // showName is false because the Text below draws the name beside the card.
        SingleHeroView(hero = heroUi, size = ItemSize.LargePlus, showName = false)
        Spacer(Modifier.size(Dimens.itemSpacing))
        Text(text = heroUi.name, color = Color.Black, style = MaterialTheme.typography.h3)
    }
}
