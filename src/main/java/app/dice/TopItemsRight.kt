/*
 * Draws a vertically scrollable, centered column on the right that starts with a padding spacer
 * and shows the language selector only on builds whose has_google_service resource flag is true.
 */
package app.dice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.Dimens
import app.language.LanguageManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

object TopItemsRight {

    @Composable
    fun drawTopItemsRight(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.padding(Dimens.standardPadding))
            // The flag is a boolean resource read from GameApp's resources each time this
            // composes; when it is false the column holds only the spacer.
            if (GameApp.instance.resources.getBoolean(R.bool.has_google_service)) {
                LanguageManager.LanguageSelectorView()
            }
        }
    }
}
