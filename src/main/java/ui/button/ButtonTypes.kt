package ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Background image of a [GameButton]. */
enum class ButtonColor { Red, Green, Blue, Gray, Orange }

/** Size of a [GameButton]; each maps to a width and height in Dimens and a text style in [fontStyle]. */
enum class ButtonSize { Small, SmallPlus, MediumMinus, Medium, Big }

/** How a [GameButton] shows its text: as is, or as a price in one of the game's currencies. */
enum class PriceType { Normal, RealMoney, AiFaDian, Ad, Pvp, Diamond, Key }

/** The lower-case form the dialogs call; [color] names the button's background as [buttonColor] does. */
@Composable
fun gameButton(
    modifier: Modifier = Modifier,
    text: String = "",
    size: ButtonSize = ButtonSize.Medium,
    buttonSize: ButtonSize = size,
    color: ButtonColor = ButtonColor.Blue,
    buttonColor: ButtonColor = color,
    enable: Boolean = true,
    enabled: Boolean = enable,
    locked: Boolean = false,
    showRedDot: Boolean = false,
    priceType: PriceType = PriceType.Normal,
    fontColor: Color? = null,
    onClick: () -> Unit = {},
) = GameButton(
    modifier = modifier, text = text, color = fontColor, buttonSize = buttonSize, enabled = enabled, locked = locked,
    showRedDot = showRedDot, priceType = priceType, buttonColor = buttonColor, onClick = onClick,
)

/** Lets callers write GameButton.gameButton(...). */
object GameButton {
    @Composable
    fun gameButton(
        modifier: Modifier = Modifier,
        text: String = "",
        size: ButtonSize = ButtonSize.Medium,
        buttonSize: ButtonSize = size,
        color: ButtonColor = ButtonColor.Blue,
        buttonColor: ButtonColor = color,
        enable: Boolean = true,
        enabled: Boolean = enable,
        priceType: PriceType = PriceType.Normal,
        onClick: () -> Unit = {},
    ) = ui.button.gameButton(
        modifier = modifier, text = text, buttonSize = buttonSize, buttonColor = buttonColor,
        enabled = enabled, priceType = priceType, onClick = onClick,
    )
}
