package app.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelsalio.core.model.skill.Skill

/**
 * Debug 技能对话框内容，此处为空实现。
 *
 * @param callback 技能点击回调
 */
@Composable
fun DebugSkillDialog(
    callback: MutableState<(Skill) -> Unit>
) {
}
