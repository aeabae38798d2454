/*
 * Builds the body of a dialog that offers coin packages. It picks a USD or CNY package list from
 * two boolean resource flags, then places the first five or six packages in two evenly spaced rows
 * inside a scrollable column. The renderer is a BoxScope extension declared inside an object, so
 * callers reach it through with(GetKeyDialogContent), as GetKeyDialogSingletons does.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pay.KeyItem
import app.pay.PurchaseProducts
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

object GetKeyDialogContent {

    @Composable
    fun BoxScope.renderContent() {
        // Product list depends on billing and Google service availability
        val keyItems: List<KeyItem>
        val resources = GameApp.instance.resources
        val hasBilling = resources.getBoolean(R.bool.has_billing)
        // USD packages are chosen only when has_billing and has_google_service are both true; any
        // other combination, including billing off, falls back to the CNY list.
        if (hasBilling) {
            val hasGoogleService = resources.getBoolean(R.bool.has_google_service)
            keyItems = if (hasGoogleService) {
                PurchaseProducts.getCoinPackagesUsd()
            } else {
                PurchaseProducts.getCoinPackagesCny()
            }
        } else {
            keyItems = PurchaseProducts.getCoinPackagesCny()
        }
        // The negative y offset pulls the column up by dialogTopOffset, and verticalScroll lets
        // the rows scroll when the dialog is shorter than its content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = -Dimens.dialogTopOffset())
                .padding(horizontal = Dimens.sectionSpacing)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            )
            {
                // Indices 0 to 4 are read directly, so the chosen list needs at least five entries
                // or composition throws IndexOutOfBoundsException.
                showKeyItem(keyItems[0])
                showKeyItem(keyItems[1])
                showKeyItem(keyItems[2])
            }
            Spacer(Modifier.size(Dimens.sectionSpacing))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                showKeyItem(keyItems[3])
                showKeyItem(keyItems[4])
                // The sixth package is optional: with a five-entry list getOrNull returns null and
                // the second row shows two items, while with six entries it shows three.
                keyItems.getOrNull(5)?.let {
                    showKeyItem(keyItems[5])
                }
            }
        }
    }
}
