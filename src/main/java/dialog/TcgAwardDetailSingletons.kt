/*
 * Keeps one shared composable body that lists every award in the game core's tcgAwardPool as a
 * TcgAwardRow inside a scrolling, horizontally centred column framed by padding spacers.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.battle.SettingsHolder
import com.pelsalio.core.model.tcg.TcgAward
import theme.Dimens

object TcgAwardDetailSingletons {
    /**
     * Typed as a BoxScope extension so it can fill a box-scoped content slot; as a stored value,
     * every use gets this same lambda instance.
     */
    internal val awardDetailContent: @Composable (BoxScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.contentPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(Dimens.contentPadding))
            // The pool is read through SettingsHolder each time this body composes; an empty pool
            // yields only the top and bottom spacers.
            SettingsHolder.getInstance().gameCore.tcgAwardPool.forEach { award: TcgAward ->
                TcgAwardRow(tcgAward = award)
                Spacer(modifier = Modifier.size(Dimens.itemSpacing))
            }
            Spacer(modifier = Modifier.size(Dimens.contentPadding))
        }
    }
}
