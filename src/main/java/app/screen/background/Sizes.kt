package app.screen.background

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of an item, ally or skill icon: the frame, the picture inside it and the small badge icon. */
enum class ItemSize(val frameSize: Dp) {
    Small(36.dp), Medium(48.dp), MediumPlus(56.dp), Large(64.dp), LargePlus(76.dp), Huge(92.dp), HugeTalent(110.dp);

    val itemSize: Dp get() = frameSize * 0.86f
    val iconSize: Dp get() = frameSize / 3
}

/** The ally screens name the same sizes AllyCardSize. */
typealias AllyCardSize = ItemSize

/** Size of an event or skill card. */
enum class CardSize(val width: Dp, val height: Dp) {
    Small(72.dp, 100.dp), Medium(110.dp, 154.dp), Large(160.dp, 224.dp);

    val cornerRadius: Dp get() = width / 12
    fun blurRadius() = width / 20
}

@Composable
fun ItemSize.getItemSizeStyle(): TextStyle = getTextStyle()

@Composable
fun getTextSizeStyle(cardSize: CardSize): TextStyle = cardSize.getTextStyle()

@Composable
@JvmName("itemSizeStyleOf")
fun getItemSizeStyle(size: ItemSize): TextStyle = size.getTextStyle()
