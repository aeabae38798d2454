/*
 * Composable accepting a holder for a Skill callback; its body emits nothing.
 */
package app.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelsalio.core.model.skill.Skill

@Composable
internal fun DebugAdvSkillDialog(callback: MutableState<((Skill) -> Unit)?>) {
}
