/*
 * Wraps one highlighted, underlined line of text in EffectButton, so the word itself is the tap
 * target. The caller's modifier goes to the button, not to the text.
 */
package ui.button

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.theme.ColorPalette

/** A tappable underlined word, as the shop's refresh label uses it: TextButton.show(...). */
object TextButton {
    @Composable
    fun show(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
        EffectButton(modifier = modifier, onClick = onClick) {
            Text(text, color = ColorPalette.highlightCool, textDecoration = TextDecoration.Underline, style = MaterialTheme.typography.h4)
        }
    }
}
