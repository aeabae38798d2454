/*
 * Draws a pop-up list of sort options over a full-size overlay and writes the tapped option back
 * to the caller's state. Visibility and the choice both live in MutableStates the caller owns:
 * show gates the overlay and the list, selected decides which button is orange, and choose writes
 * both. The FilterPanel object only re-exposes the same composable under two other names.
 */
package app.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.ColorPalette
import com.pelsalio.chuanqirensheng.R
import theme.Dimens
import ui.button.EffectButton

/**
 * The sort panel: one button per option, the chosen one highlighted. Choosing an option selects
 * it and closes the panel; tapping outside closes it unchanged.
 */
@Composable
fun <T> FilterPanel(
    modifier: Modifier,
    show: MutableState<Boolean>,
    selected: MutableState<SortOption<T>>,
    options: List<SortOption<T>>,
) {
    if (show.value) {
        // Drawn before the list so the list sits on top; a tap anywhere else lands here and only
        // closes the panel, leaving selected as it was.
        Box(Modifier.fillMaxSize().clickable { show.value = false }.background(ColorPalette.overlayFaint))
    }
    // The list animates in and out with show and is placed by the caller's modifier; the overlay
    // above has no animation.
    AnimatedVisibility(show.value, modifier = modifier) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            options.forEach { option ->
                EffectButton(onClick = { choose(selected, show, option) }, debounceMs = 200) {
                    Box(Modifier.padding(bottom = Dimens.paddingSmall), contentAlignment = Alignment.Center) {
                        // The chosen option is found by ==, so an option equal to selected but not
                        // the same object is highlighted too.
                        Image(
                            painter = painterResource(
                                if (selected.value == option) R.drawable.common_button_orange
                                else R.drawable.common_button_1_new
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.buttonWidth(), Dimens.buttonHeight),
                        )
                        Text(option.name, color = option.color, style = MaterialTheme.typography.h3)
                    }
                }
            }
        }
    }
}

/**
 * Shared click handler: records the option, then closes the panel, both in the caller's states.
 */
internal fun <T> choose(selected: MutableState<SortOption<T>>, show: MutableState<Boolean>, option: SortOption<T>) {
    selected.value = option
    show.value = false
}

/** The panel under the names the list pages use. */
object FilterPanel {
    /**
     * Both names forward every parameter unchanged, so sort and order menus behave alike.
     */
    @Composable
    fun <T> SortLayout(
        modifier: Modifier,
        show: MutableState<Boolean>,
        selected: MutableState<SortOption<T>>,
        options: List<SortOption<T>>,
    ) = FilterPanel(modifier, show, selected, options)

    @Composable
    fun <T> OrderLayout(
        modifier: Modifier,
        isOrderExpanded: MutableState<Boolean>,
        selectedOrder: MutableState<SortOption<T>>,
        options: List<SortOption<T>>,
    ) = FilterPanel(modifier, isOrderExpanded, selectedOrder, options)
}
