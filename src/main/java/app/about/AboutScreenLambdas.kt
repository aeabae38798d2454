/*
 * Exposes the about page content as a reusable composable BoxScope lambda.
 */
package app.about

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object AboutScreenLambdas {
    val contentLambda: @Composable() (BoxScope.() -> Unit) = { with(AboutScreenContent) { renderContent() } }
}
