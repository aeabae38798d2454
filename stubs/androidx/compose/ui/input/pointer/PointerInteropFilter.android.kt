// Stand-in for Jetpack Compose's Modifier.pointerInteropFilter (androidx.compose.ui:ui, Android
// artifact): turns the desktop pointer events into android.view.MotionEvents for onTouchEvent,
// and consumes the event when onTouchEvent handles it.
package androidx.compose.ui.input.pointer

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.pointerInteropFilter(onTouchEvent: (MotionEvent) -> Boolean): Modifier = composed {
    // The latest handler is read for each event, so a recomposition does not restart the input.
    val handler = rememberUpdatedState(onTouchEvent)
    pointerInput(Unit) {
        awaitPointerEventScope {
            var downTime = 0L
            while (true) {
                val event = awaitPointerEvent()
                val change = event.changes.firstOrNull() ?: continue
                val action = when (event.type) {
                    PointerEventType.Press -> MotionEvent.ACTION_DOWN
                    PointerEventType.Release -> MotionEvent.ACTION_UP
                    PointerEventType.Move -> if (change.pressed) MotionEvent.ACTION_MOVE else continue
                    else -> continue
                }
                val now = SystemClock.uptimeMillis()
                if (action == MotionEvent.ACTION_DOWN) downTime = now
                val motionEvent = MotionEvent.obtain(downTime, now, action, change.position.x, change.position.y, 0)
                val handled = handler.value(motionEvent)
                motionEvent.recycle()
                if (handled) event.changes.forEach { it.consume() }
            }
        }
    }
}
