package ui.arena

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.navigation.DamageNumberRes
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.action.ActionState
import com.pelsalio.core.model.action.ActionStateType
import com.pelsalio.core.model.buff.Buff
import theme.Dimens
import ui.button.EffectButton

/** The number that rises beside a role for one of its action states: "-" and the damage of a hit, "+" and the amount of a heal. */
object ActionStateIcon {
    @Composable
    fun draw(modifier: Modifier, state: ActionState) {
        // A dodged hit shows the dodge word instead of a number; every other state shows nothing.
        val (sign, value) = when (state.type) {
            ActionStateType.BeingAttack -> {
                if (state.damage?.damageStatus?.isDodge == true) {
                    Text(stringResource(R.string.dodge), modifier, color = Color.White, style = MaterialTheme.typography.h3)
                    return
                }
                "damage_num_minus" to state.value
            }
            ActionStateType.BeingHeal -> "damage_num_plus" to (state.healResult?.healValue ?: 0)
            else -> return
        }
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            (listOf(sign) + value.toString().map { "damage_num_$it" }).forEach {
                Image(
                    painter = painterResource(DamageNumberRes.getDrawableIdByName(it)),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/** One buff beside a role on the field: the good or bad buff frame with the buff's first letter and its layers; a tap hands the buff on. */
object BuffIcon {
    @Composable
    fun draw(buff: Buff, onClick: (Buff) -> Unit) {
        EffectButton(onClick = { onClick(buff) }) {
            Box(Modifier.size(Dimens.iconSize), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(if (buff.isGood()) R.drawable.battle_buff_frame else R.drawable.battle_debuff_frame),
                    contentDescription = buff.name,
                    modifier = Modifier.size(Dimens.iconSize),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    buff.name.take(1) + if (buff.buffCurrentLayer > 1) buff.buffCurrentLayer.toString() else "",
                    color = Color.White,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
