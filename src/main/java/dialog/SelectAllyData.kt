/*
 * Bundles the options for choosing an ally: by default every ally passes the filter and selecting
 * does nothing, so only start must be given.
 */
package dialog

import com.pelsalio.core.model.ally.Ally

data class SelectAllyData(
    val extraString: String = "",
    val filter: (Ally) -> Boolean = { acceptAll(it) },
    val select: (Ally) -> Unit = { selectNothing(it) },
    val start: () -> Boolean,
) {
    companion object {
        private fun selectNothing(ally: Ally) {}

        private fun acceptAll(ally: Ally): Boolean {
            return true
        }
    }
}
