package ui.arena

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pelsalio.core.model.role.Role

/** The role layouts of RoleLayouts.kt under the object name the battle views call them by. */
object RoleLayouts {
    @Composable
    fun RoleHpWithAnim(role: Role) = ui.arena.RoleHpWithAnim(role)

    @Composable
    fun SingleRoleInBattleLayout(modifier: Modifier = Modifier, textColor: Color = Color.White, role: Role) =
        ui.arena.SingleRoleInBattleLayout(modifier, textColor, role)
}
