/*
 * Shows the rating dialog while the boolean state is true, and sets it to false on dismiss,
 * removing the dialog.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R

@Composable
fun showGameReview(info: MutableState<Boolean>) {
    if (info.value) {
        // The dismiss lambda is remembered per state object, so recompositions reuse one instance
        // rather than building a new one.
        CommonDialog(
            title = stringResource(R.string.rank_star_title),
            onDismiss = remember(info) { { dismissGameReview(info) } },
            content = ReviewDialogSingletons.reviewDialogLambda
        )
    }
}

fun dismissGameReview(flag: MutableState<Boolean>) {
    flag.value = false
}
