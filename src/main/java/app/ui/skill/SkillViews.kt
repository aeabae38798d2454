package app.ui.skill

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import app.screen.background.ItemSize
import com.pelsalio.core.model.skill.Skill
import app.battle.GameUiState

/** The skill card under the object name the pages call it by. */
object SingleSkillView {
    @Composable
    fun skillCard(
        modifier: Modifier = Modifier,
        skill: Skill,
        size: ItemSize = ItemSize.Large,
        showName: Boolean = true,
        showNum: Boolean = false,
        color: Color = Color.Black,
        filter: ColorFilter? = null,
        iconRes: Int? = null,
        showLocked: Boolean = false,
        showNew: Boolean = false,
        showStars: Boolean = true,
        shine: Boolean = false,
        shape: Shape = RoundedCornerShape(size.frameSize() / 12),
        onClick: (Skill) -> Unit = { GameUiState.instance.pendingSkill.value = skill },
    ) = app.ui.skill.skillCard(
        modifier, skill, size, showName, showNum, color, filter, iconRes, showLocked, showNew, showStars, shine, shape, onClick,
    )
}
