package app.billing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Stands in for the screens while billing is set up on builds with billing and no Google
 * services. This build's billing needs no setup, so it hands over to the screens at once by
 * setting [billingReplaced] to false.
 */
@Composable
fun BillingPlaceholder(billingReplaced: MutableState<Boolean>, padding: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(padding))
    LaunchedEffect(Unit) {
        billingReplaced.value = false
    }
}
