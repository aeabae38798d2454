/*
 * Renders a scrollable talent tree for one talent type. The page has a diamond balance row on top,
 * then a grid of three columns by twenty-six rows. Each filled cell shows a flipping skill card,
 * its level out of the limit, and the skill name. Talent records come from the game core's pool
 * and current levels from TalentUpgradeManager. Tapping a card stores the chosen record in
 * GameUiState.talent.
 */
package screen.talent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import anim.FlipDefaults
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.screen.background.CurrentDiamondPoint
import app.screen.background.ItemSize
import app.theme.ColorPalette
import theme.Dimens
import app.ui.skill.FlipView
import app.ui.skill.skillCard
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.talent.Talent
import kotlin.math.max
import talent.TalentUpgradeManager

@Composable
fun renderTalentPage(type:Int) {
    val talents = SettingsHolder.instance.gameCore.talentPool
    // The pool is filtered again on every recomposition. It holds one record per level, so one
    // slot may match several entries.
    val byType = talents.filter { it.type == type }
    Column(
        modifier = Modifier.fillMaxSize()
            .paint(painterResource(R.drawable.common_page_frame),contentScale = ContentScale.FillBounds)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(Dimens.spacingLarge))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium, vertical = 0.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CurrentDiamondPoint(enableClick = true, isDrawBox = true)
        }

        Spacer(modifier = Modifier.size(Dimens.spacingLarge))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            // posX runs from 0 to 2 and is compared with position[1] - 1, so talents whose column
            // is outside 1..3 never appear.
            repeat(3) { posX ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // posY runs from 0 to 25 against position.first() - 1. An empty slot emits
                    // nothing, so the cards in a column close up rather than leaving gaps.
                    repeat(26) { posY ->
                        val talentSlot = byType.filter { it.position.first() == posY + 1 && it.position[1] == posX + 1 }
                        if (talentSlot.isNotEmpty()) {
                            // All records in a slot are assumed to share a mainId. A talent with
                            // no stored level counts as level 0.
                            val talentLevel = TalentUpgradeManager.levels.get(talentSlot.first().mainId) ?: 0
                            // Level 0 shows the level-1 record, so unlearned talents still display
                            // a card. For example, level 0 uses the level-1 record and level 3
                            // uses the level-3 record. If the slot has no record at that level,
                            // first throws NoSuchElementException.
                            val maxedLevel = max(1, talentLevel)
                            val talentSoldLevel = talentSlot.first{ it.level == maxedLevel }
                            // Only the first value of the returned pair is used. When it is true,
                            // the card gets a faint tint and the talent_frame icon; otherwise it
                            // uses talent_learned_new.
                            val condition = TalentUpgradeManager.checkCondition(talentSoldLevel).first
                            val skill = SettingsHolder.instance.gameCore.getSkillById(talentSoldLevel.talentSkill)

                            Spacer(modifier = Modifier.size(Dimens.cardSpacing))
                            // The value given to FlipView grows by 100 per cell in row-major
                            // order. For example, posY = 1 and posX = 2 give (3 + 3 + 2) * 100 =
                            // 800.
                            FlipView(Modifier, (3 + posY*3 + posX) * 100L, FlipDefaults.spec()) {
                                skillCard(
                                    skill = skill,
                                    size = ItemSize.HugeTalent,
                                    showName = false,
                                    filter = if (condition) ColorFilter.tint(ColorPalette.overlayFaint, BlendMode.SrcAtop) else null,
                                    iconRes = if (condition) R.drawable.talent_frame else R.drawable.talent_learned_new,
                                    showStars = false,
                                    shape = RoundedCornerShape(ItemSize.HugeTalent.frameSize / 2)
                                ) {
                                    GameUiState.talent.value = talentSoldLevel
                                }
                            }
                            // Shows the stored level, which can be 0, while the limit comes from
                            // the record chosen at maxedLevel.
                            Text("Lv.${talentLevel}/${talentSoldLevel.levelLimit}", style = MaterialTheme.typography.h3)
                            Text(skill.name, textAlign = TextAlign.Center, maxLines = 2, minLines = 2, style = MaterialTheme.typography.h3)
                            Spacer(modifier = Modifier.size(Dimens.textSpacing()))
                        }
                    }

                }
            }
        }
    }
}
