package app.filter

import androidx.compose.ui.graphics.Color

/**
 * One way to order a list: its name and colour on the panel, the excluded types as in
 * [ItemFilter], and the key the list is sorted by (none keeps the given order).
 */
data class SortOption<T>(
    val name: String,
    val color: Color,
    val excludeTypes: List<Int>,
    val label: ((T) -> String)? = null,
)
