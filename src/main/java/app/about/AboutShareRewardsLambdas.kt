/*
 * Wraps the share-award tips panel and the click-to-copy text as composable BoxScope lambdas, for
 * callers that take slot content.
 */
package app.about

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object AboutShareRewardsLambdas {
    val shareAwardTipsLambda: @Composable() (BoxScope.() -> Unit) =
        { with(ShareAwardTipsLambda) { renderShareAwardTips() } }
    val clickToCopyLambda: @Composable() (BoxScope.() -> Unit) =
        { with(ClickToCopyLambda) { renderClickToCopy() } }

}
