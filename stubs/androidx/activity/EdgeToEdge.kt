// Stand-in for androidx.activity's enableEdgeToEdge and SystemBarStyle (androidx.activity:activity,
// an AAR not served here): lets the content draw behind the system bars and colours each bar with
// the scrim its style picks for the current day or night mode.
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources

class SystemBarStyle private constructor(
    private val lightScrim: Int,
    private val darkScrim: Int,
    private val forceDark: Boolean?,
) {
    internal fun scrim(resources: Resources): Int {
        val night = forceDark
            ?: ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        return if (night) darkScrim else lightScrim
    }

    companion object {
        fun auto(lightScrim: Int, darkScrim: Int): SystemBarStyle = SystemBarStyle(lightScrim, darkScrim, null)

        fun dark(scrim: Int): SystemBarStyle = SystemBarStyle(scrim, scrim, true)
    }
}

@Suppress("DEPRECATION")
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
    navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
) {
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = statusBarStyle.scrim(resources)
    window.navigationBarColor = navigationBarStyle.scrim(resources)
}
