package app.theme

import com.pelsalio.chuanqirensheng.R

// The five resource elements, in the order of TeamManager's resource lists.

private val elementIcons = listOf(R.drawable.element_1, R.drawable.element_2, R.drawable.element_3, R.drawable.element_4, R.drawable.element_5)
private val elementDescriptions = listOf(
    R.string.resource_desc_1, R.string.resource_desc_2, R.string.resource_desc_3, R.string.resource_desc_4, R.string.resource_desc_5,
)

/** The icon of the resource element at [index] (0 to 4). */
fun pointIcon(index: Int): Int = elementIcons[index]

/** The string id describing the resource element at [index] (0 to 4). */
fun pointValue(index: Int): Int = elementDescriptions[index]
