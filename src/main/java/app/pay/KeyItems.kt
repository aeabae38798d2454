/*
 * Holds one item's text and url, with optional discount and dollar strings.
 */
package app.pay

data class KeyItem(
    val text: String,
    val url: String,
    val discount: String = "",
    val dollar: String = ""
)
