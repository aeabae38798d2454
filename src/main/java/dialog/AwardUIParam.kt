/*
 * Holds the display options for one award item: whether its name, count, effect and reputation
 * level show, its size, frame and z-order, its text color, its line limits and an optional tap
 * callback.
 */
package dialog

import androidx.compose.ui.graphics.Color
import app.screen.background.ItemSize
import com.pelsalio.chuanqirensheng.AppResources

/**
 * Every field has a default, so callers can build one with no arguments and change single options
 * through named arguments or copy(...); minLine and maxLine both start at 2.
 */
data class AwardUIParam(

    // 显示名称
    val showName: Boolean = true,

    // 物品大小
    val itemSize: ItemSize = ItemSize.LargePlus,

    // 物品背景
    val frameDrawable: Int? = AppResources.drawable.item_quality_3,

    // 显示数量
    val numInFrame: Boolean = true,

    // 物品背景的层级
    val frameZIndex: Float = 0f,

    // 显示详情
    val peek: Boolean = false,

    // 检查是否买得起
    val checkAffordable: Boolean = false,

    // 竖着显示
    val showColumn: Boolean = true,

    val textColor: Color = Color.Black,

    // 显示效果
    val showEffect: Boolean = false,

    // 显示声望等级
    val showReputationLevel: Boolean = false,

    // 最小行
    val minLine: Int = 2,

    // 最多显示的行
    val maxLine: Int = 2,

    // 点击回调
    val callback: (() -> Unit)? = null
)
