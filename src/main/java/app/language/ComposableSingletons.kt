/*
 * Holds the composable content that LanguageManager.LanguageSelectorView passes to its collapsed
 * language button.
 */
package app.language

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.AppResources

object ComposableSingletons {

    /**
     * Renders the localized language_title string in the theme's h1 style, inside the BoxScope
     * that receives this content.
     */
    val `languageTitleLambda`: @Composable (BoxScope.() -> Unit) = {
        Text(
            text = stringResource(AppResources.string.language_title),
            style = MaterialTheme.typography.h1,
        )
    }

}
