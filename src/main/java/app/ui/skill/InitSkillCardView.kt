/*
 * Builds clickable item and skill slots: an empty placeholder with a plus mark, and an icon over
 * an optional quality frame, both sized from an ItemSize. InitSkillCardView lays out whatever
 * SkillCardComposables.contentLambda emits in a wrapping row.
 */
package app.ui.skill

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.screen.background.ItemSize
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.R

@Composable
fun EmptyIconView(
        modifier: Modifier = Modifier,
        iconRes: Int = R.drawable.item_quality_0,
        itemSize: ItemSize = ItemSize.LargePlus,
        callback: () -> Unit) {
    EffectButton(onClick = callback, modifier = modifier) {
        // The frame has a null contentDescription, so it is treated as decorative and only the
        // plus mark's description is announced.
        Image(
                painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.Companion.size(itemSize.frameSize)
        )
        // The plus mark is drawn at half the frame size, so a frame of 60 gives a plus of 30.
        Image(
                painterResource(R.drawable.common_plus),
                contentDescription = stringResource(R.string.empty_slot),
                modifier = Modifier.Companion.size(itemSize.frameSize / 2)
        )
    }
}

@Composable
fun IconView(
        modifier: Modifier = Modifier,
        iconRes: Int,
        overlayRes: Int? = R.drawable.item_quality_0,
        itemSize: ItemSize = ItemSize.LargePlus,
        contentDescription: String? = "", // 图标内容描述
        onClick: () -> Unit = {}
) {
    // The icon is cropped to fill iconSize, and its corners are rounded by one twelfth of that
    // size, so an icon of 48 gets a corner radius of 4.
    EffectButton(onClick = onClick, modifier = modifier) {
        // If overlayRes is null, the frame is not drawn and only the icon shows. When it is left
        // out, it defaults to the quality-0 frame.
        if (overlayRes != null) {
            // 背景
            Image(
                    painterResource(overlayRes),
                    contentDescription = null,
                    modifier = Modifier.Companion.size(itemSize.frameSize)
            )
        }
        // 图标
        Image(
                painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.Companion
                        .size(itemSize.iconSize)
                        .clip(RoundedCornerShape(itemSize.iconSize / 12)),
                contentScale = ContentScale.Crop
        )
    }
}

/**
 * The opt-in is required because FlowRow, with its overflow setting, is part of the experimental
 * layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InitSkillCardView(modifier: Modifier) {
    // Items wrap after five per row, and each row's free space is spread evenly around its items.
    // Visible overflow keeps items that do not fit inside the bounds instead of dropping them.
    FlowRow(
            maxItemsInEachRow = 5,
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            overflow = FlowRowOverflow.Visible,
    ) {
        // The ten skill slots, filled from the inventory in order (locked slots stay empty).
        SkillCardComposables.contentLambda(this)
    }
}
