/*
 * Describes one More-menu entry: its label, click action, icon name, and whether Google-service
 * builds hide it.
 */
package app.ui.more

data class MoreItem(
    val name: String,
    val route: () -> Unit,
    val icon: String,
    val blockOnGooglePlay: Boolean = false
)
