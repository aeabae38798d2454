/*
 * Holds one merged draw result: an id's summed count with its quality.
 */
package app.debug

data class MelmeZoDebugEntry(
    val id: Int,
    val name: String,
    val quality: Int,
    val count: Int
)
