package app.startup

import androidx.compose.runtime.Composable

// Composition logging hook; records nothing.
@Composable
fun LogCompositions(tag: String, msg: String) {
}
