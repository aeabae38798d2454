/*
 * One selectable filter: label, text color, exclusion group numbers and item predicate.
 */
package app.filter

import androidx.compose.ui.graphics.Color

data class ItemFilter<T>(
    val name: String,
    val color: Color,
    val excludeTypes: List<Int>,
    val filter: (T) -> Boolean
) {
}
