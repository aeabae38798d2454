/*
 * Draws one role as a tappable card whose width is fixed to size.iconSize: a picture stack, then
 * an optional HP bar and an optional name below it. Every dimension comes from the given ItemSize,
 * so one size value scales the whole card. A tap passes this same role to onSelect, which by
 * default stores it in GameUiState.selectedRole.
 */
package tower.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.battle.GameUiState
import app.screen.background.ItemSize
import app.screen.background.getItemSizeStyle
import app.theme.ColorPalette
import theme.Dimens
import app.ui.more.Stars
import app.navigation.DamageNumberRes.getDrawableIdByName
import com.pelsalio.core.model.role.Role
import app.ally.AllyIcon
import ui.arena.RoleHpWithAnim
import ui.button.EffectButton

@Composable
fun SingleRoleView(
    role: Role,
    showName: Boolean = true,
    showHp: Boolean = true,
    tag: String = "",
    nameColor: Color = Color.White,
    size: ItemSize = ItemSize.LargePlus,
    // By default, selecting a role stores it as the currently selected role
    onSelect: (Role) -> Unit = { GameUiState.selectedRole.value = it },
) {
    // The race supplies the picture and the name, and the ally supplies the base icon, the
    // description and the star count.
    val race = role.race
    val ally = role.ally
    EffectButton(
        Modifier.width(size.iconSize),
        {
            // Passing a custom onSelect replaces the default store, so the selected role is then
            // not updated unless the caller does it.
            onSelect(role)
        },
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Children stack in order, so the race picture covers the icon and the tag and stars
            // draw above both.
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(AllyIcon.iconRes(ally)),
                    contentDescription = null,
                    modifier = Modifier.size(size.iconSize)
                )
                // Crop with TopCenter keeps the top of the picture when its ratio differs; with a
                // frameSize of 60.dp, the corner radius is 5.dp.
                Image(
                    painter = painterResource(getDrawableIdByName(race.pic)),
                    contentDescription = AllyIcon.description(ally),
                    modifier = Modifier.size(size.frameSize).clip(RoundedCornerShape(size.frameSize / 12f)),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                )
                // The default empty tag skips the overlay entirely.
                if (tag.isNotEmpty()) {
                    // With no align modifier, this overlay sits at the parent's Center; its own
                    // TopStart only places the text inside it.
                    Box(
                        modifier = Modifier
                            .background(ColorPalette.overlayFaint)
                            .padding(Dimens.smallPadding),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            tag,
                            style = size.getItemSizeStyle(),
                        )
                    }
                }
                // The align modifier pins the stars to the bottom edge; with a frameSize of 60.dp
                // they are 12.dp in size and 5.dp above the edge.
                Stars(
                    Modifier.align(Alignment.BottomCenter).padding(bottom = size.frameSize / 12f),
                    ally.star,
                    size.frameSize / 5
                )
            }
            if (showHp) {
                // The bar is 88% of the card width and starts at the left.
                Box(
                    modifier = Modifier.size(
                        width = size.iconSize * 0.88f,
                        height = Dimens.hpBarHeight
                    ), contentAlignment = Alignment.TopStart
                ) {
                    RoleHpWithAnim(role)
                }
                // The gap exists only with the bar, so hiding the HP removes both.
                Spacer(Modifier.size(Dimens.spacerWidth))
            }
            if (showName) {
                // Because there is one line with no wrapping and no ellipsis, a long name draws
                // past the card width.
                Text(
                    role.race.name,
                    color = nameColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.h3,
                )
            }
        }
    }
}
