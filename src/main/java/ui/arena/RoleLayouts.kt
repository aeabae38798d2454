/*
 * Renders one role during battle as a column of its battle sprite, an animated HP bar and its ally
 * name, and moves that column according to the role's current action states. Each recomposition
 * reads the role's state list and turns it into animation targets: a short vertical hop for
 * jumping or being healed, a lunge toward a single target for melee attacks using positions from
 * TeamManager.sizeByKey, and a keyframed shake while being attacked. These animated values are
 * combined only inside a graphicsLayer block, so the motion changes drawing without changing
 * layout. Animation lengths come from AnimConfig, and the movement tweens run for half of that
 * duration.
 */
package ui.arena

import android.annotation.SuppressLint
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.game.TeamManager
import app.screen.background.ItemSize
import app.screen.background.HpBar
import theme.Dimens
import com.pelsalio.core.model.action.ActionStateType
import com.pelsalio.core.model.role.Role
import speed.AnimConfig

/** 包装器：带动画的 HP 显示 */
@Composable
fun RoleHpWithAnim(role: Role) {
    val animCfg = AnimConfig
    val animatedHp by animateIntAsState(
        targetValue = role.currentProperty.hp,
        animationSpec = TweenSpec(animCfg.animDuration().toInt()),
        label = ""
    )
    val animatedShield by animateIntAsState(
        targetValue = role.totalShield(),
        animationSpec = TweenSpec(animCfg.animDuration().toInt()),
        label = ""
    )

    // In the Normal state the bar shows the raw HP, so it snaps to the true value, while the
    // shield is always animated.
    HpBar(
        if (role.hasState(ActionStateType.Normal)) role.currentProperty.hp else animatedHp,
        role.defaultProperty.hp,
        animatedShield
    )
}

/** 战斗阶段的单个角色布局 */
@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun SingleRoleInBattleLayout(
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    role: Role
) {
    val isAttacked = role.hasState(ActionStateType.BeingAttack)

    val animCfg = AnimConfig
    // 跳跃、被治疗时上移
    val doAttackDp by animateDpAsState(
        targetValue = when {
            // DoAttack is checked first, so an attacking role gets no hop even if it is also in
            // the Jump or BeingHeal state.
            role.hasState(ActionStateType.DoAttack) -> 0.dp
            role.hasState(ActionStateType.Jump) -> -Dimens.actionOffset()
            role.hasState(ActionStateType.BeingHeal) -> -Dimens.actionOffset()
            else -> 0.dp
        },
        animationSpec = TweenSpec(animCfg.animDuration().toInt() / 2),
        label = ""
    )

    // 近战攻击时向目标移动（纵向）
    val attackAction = role.stateList.find { it.isState(ActionStateType.DoAttack) }
    // Only a melee skill with exactly one target lunges toward that target, and any other attack
    // shifts by -actionOffset.
    val selfOffsetYTarget = if (attackAction != null) {
        if (attackAction.targets.size == 1 && attackAction.skill?.isMeleeAttack == true) {
            val posOffset = if (role.isPlayerSide()) (Dimens.meleeOffset() * 0.5f) else (-Dimens.meleeOffset() * 0.5f)
            val teamPosMap = TeamManager.sizeByKey
            // A missing position counts as 0.dp. For example, a player-side role with meleeOffset
            // 40dp, target y 100dp and own y 300dp gets 20 + 100 - 300 = -180dp.
            posOffset + (teamPosMap[attackAction.targets[0]]?.second ?: 0.dp) -
                (teamPosMap[role.playerId()]?.second ?: 0.dp)
        } else -Dimens.actionOffset()
    } else 0.dp

    val selfOffsetY by animateDpAsState(
        targetValue = selfOffsetYTarget,
        animationSpec = TweenSpec(animCfg.animDuration().toInt() / 2),
        label = ""
    )

    // 近战攻击时向目标移动（横向）
    val selfOffsetXTarget = if (role.hasState(ActionStateType.DoAttack)) {
        val action = role.stateList.first { it.isState(ActionStateType.DoAttack) }
        // Horizontally the attacker lines up with the target's x position, with no half-melee gap.
        if (action.targets.size == 1 && action.skill?.isMeleeAttack == true) {
            val teamPosMap = TeamManager.sizeByKey
            (teamPosMap[action.targets[0]]?.first ?: 0.dp) - (teamPosMap[role.playerId()]?.first ?: 0.dp)
        } else -Dimens.actionOffset()
    } else 0.dp

    val selfOffsetX by animateDpAsState(
        targetValue = selfOffsetXTarget,
        animationSpec = TweenSpec(animCfg.animDuration().toInt() / 2),
        label = ""
    )

    // The target value is always 0.dp, so the shake comes only from the keyframes that run when
    // isAttacked flips.
    val shakeTransition = updateTransition(isAttacked, label = "shake")
    val shakeOffset by shakeTransition.animateDp(
        transitionSpec = { ShakeSpecProvider.shakeSpec(this) },
        label = "shakeOffset"
    ) { 0.dp }

    val boxModifier = modifier.graphicsLayer {
        val offsetX = (if (isAttacked) shakeOffset.toPx() else 0f) + selfOffsetX.toPx()
        // The hop is scaled by nine and its sign is flipped per side, so with actionOffset 4dp a
        // jumping player role rises 36dp while an enemy role drops 36dp.
        val offsetY = if (role.isPlayerSide())
            9 * doAttackDp.toPx() + selfOffsetY.toPx()
        else
            -9 * doAttackDp.toPx() + selfOffsetY.toPx()
        // 数值无效时保持原值
        if (!offsetX.isNaN()) translationX = offsetX
        // A NaN result leaves the previous layer value in place.
        if (!offsetY.isNaN()) translationY = offsetY
        // The rotation reuses the shake offset at a third around Y and a ninth around Z, so the
        // tilt stays in step with the shake.
        val rotY = if (isAttacked) shakeOffset.toPx() / 3 else 0f
        val rotZ = if (isAttacked) shakeOffset.toPx() / 9 else 0f
        val rotX = if (role.isPlayerSide()) -doAttackDp.toPx() / 3 else doAttackDp.toPx() / 3
        if (!rotY.isNaN()) rotationY = rotY
        if (!rotZ.isNaN()) rotationZ = rotZ
        if (!rotX.isNaN()) rotationX = rotX
    }

    Column(
        modifier = boxModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The ally is looked up again only when updateId changes, and an unknown race id falls
        // back to the pool's first ally.
        val ally = remember(role.updateId) {
            val allyPool = SettingsHolder.instance.gameCore.allyPool
            mutableStateOf(
                allyPool.find { it.id == role.race.id }
                    ?: allyPool.first()
            )
        }.value

        drawBattleRegion(
            role,
            ally,
            ItemSize.Huge
        ) {
            // Tapping the sprite makes this role the shared selected role.
            GameUiState.selectedRole.value = role
        }

        Spacer(Modifier.size(Dimens.roleSpacing()))

        Box(
            modifier = Modifier.size(Dimens.hpBarWidth(), Dimens.hpBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            RoleHpWithAnim(role)
        }

        Spacer(Modifier.size(Dimens.roleSpacing()))

        // The name stays on one line without wrapping, and a long name overflows rather than being
        // cut.
        Text(
            text = ally.name,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.h5
        )
    }
}
