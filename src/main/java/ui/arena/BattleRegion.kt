/*
 * Draws a clickable tile for one ally that shows remaining health as a block of repeated ally
 * icons. The tile sits inside an EffectButton whose click passes the ally back through
 * selectCallBack, while the role supplies the default and current hp that set how many icons are
 * drawn.
 */
package ui.arena

import app.ally.AllyIcon
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.screen.background.ItemSize
import app.theme.ColorPalette
import theme.Dimens
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.role.Role
import kotlin.math.max
import ui.button.EffectButton

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun drawBattleRegion(
    role: Role,
    ally: Ally,
    itemSize: ItemSize,
    selectCallBack: (Ally) -> Unit
) {
    // Default hp is the full-health reference for the ratio used in the icon count below.
    val maxHp = role.defaultProperty.hp
    val currentHp = role.currentProperty.hp
    EffectButton(
        Modifier,
        onClick = { selectCallBack(ally) },
    ) {
        FlowRow(
            modifier = Modifier.size(itemSize.frameSize + Dimens.regionExtraWidth(), itemSize.frameSize),
            overflow = FlowRowOverflow.Visible
        ) {
            // 按当前血量比例显示图标数量，最多16个，至少1个
            val count = max(1, ((currentHp.toDouble() / maxHp) * 16 + 0.5).toInt())
            // E.g. 50 of 200 hp gives 0.25*16+0.5 = 4.5, truncated to 4 icons; 0 hp gives 0.5,
            // truncated to 0, then raised to 1 by max.
            for (i in 0 until count) {
                // Each icon is a quarter of the frame size, so four rows fill the frame height;
                // Visible overflow lets any further rows draw past the tile instead of being cut
                // off.
                Image(
                    painter = painterResource(AllyIcon.iconRes(ally)),
                    contentDescription = null,
                    modifier = Modifier.size(itemSize.frameSize /4)
                        .clip(RoundedCornerShape(Dimens.hpIconCorner()))
                        .background(ColorPalette.borderStrong)
                )
            }
        }
    }
}
