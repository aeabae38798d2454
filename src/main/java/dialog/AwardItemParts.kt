package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.navigation.DamageNumberRes
import app.screen.background.ItemSize
import app.story.StoryManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.quality

/** The quality background of quality 1 to 3 (green, blue, orange); anything else is plain. */
fun Int.qualityIconId(): Int = when (this) {
    1 -> R.drawable.item_quality_1
    2 -> R.drawable.item_quality_2
    3 -> R.drawable.item_quality_3
    else -> R.drawable.item_quality_0
}

/** The drawable named by this string (a config's picture name), or 0 when there is none. */
fun String.drawnableId(): Int = DamageNumberRes.getDrawableIdByName(this)

/** The quality background of this skill's quality, as an award item's frame. */
val Skill.qualityValue: Int get() = quality().qualityIconId()

/** The name of the story with this id, or null when no story has it. */
fun getStoryNameById(id: Int): String? = StoryManager.getStories().firstOrNull { it.id == id }?.name

/** An award item's count drawn over the bottom of its picture on a dark band. */
@Composable
fun drawMask(modifier: Modifier, text: String, itemSize: ItemSize) {
    Box(
        modifier = modifier.width(itemSize.itemSize).background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.h5)
    }
}
