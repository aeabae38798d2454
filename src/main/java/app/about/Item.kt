/*
 * Pairs a drawable resource id with its caption for one card.
 */
package app.about

data class Item(
    val picID: Int,
    val desc: String,
)
