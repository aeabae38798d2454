package app.navigation

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Screen measures and the conversion of design sizes: the layouts are drawn for a screen 720 units
 * wide, so a design size becomes the same share of this screen's width in dp (or sp).
 */
object DensityUtil {
    private const val DESIGN_WIDTH = 720f

    private val metrics get() = Resources.getSystem().displayMetrics

    private fun designScale(): Float = metrics.widthPixels / metrics.density / DESIGN_WIDTH

    @JvmStatic
    @JvmName("toDp")
    fun toDp(designSize: Int): Dp = (designSize * designScale()).dp

    @JvmStatic
    @JvmName("toSp")
    fun toSp(designSize: Int): TextUnit = (designSize * designScale()).sp

    fun pxToDp(px: Int): Dp = (px / metrics.density).dp

    fun getScreenWidthPx(): Int = metrics.widthPixels

    fun getStatusBarHeightDp(): Dp {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) pxToDp(res.getDimensionPixelSize(id)) else 0.dp
    }
}
