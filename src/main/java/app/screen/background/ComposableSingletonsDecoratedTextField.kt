/*
 * Supplies a reusable decoration lambda for a text field; Compose calls it with the field's own
 * content, and the lambda layers that content over a frame image inside one Box.
 */
package app.screen.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import theme.Dimens

// Decoration box for a text field: a stretched frame image with the field inset by padding.
val decoratedTextFieldFrame: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box {
        // Drawn first so it sits beneath the field; FillBounds stretches the frame to its bounds
        // without keeping the aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.more_code_input),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Box(
            modifier = Modifier.padding(
                horizontal = Dimens.horizontalPadding,
                vertical = Dimens.verticalPadding
            )
        ) {
            // The inner field must be invoked once here, or no editable text or cursor appears.
            innerTextField.invoke()
        }
    }
}
