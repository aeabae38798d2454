package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

// Kotlin form of AppShapes.java (left out: it calls Compose through its compiled JVM names).

/** Shapes used by Compose components. */
object AppShapes {
    @JvmStatic
    val shapes = Shapes(RoundedCornerShape(4.dp), RoundedCornerShape(6.dp), RoundedCornerShape(8.dp))
}
