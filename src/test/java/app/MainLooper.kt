package app

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs [block] on the main dispatcher, as the screens do, and lets the main looper finish it; the
 * save and the award also hop to other dispatchers, so the looper runs on for at least [minMs].
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun onMain(minMs: Long = 0, block: suspend () -> Unit) {
    var done = false
    GlobalScope.launch(Dispatchers.Main) { block(); done = true }
    for (i in 0 until 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done && (i + 1) * 100 >= minMs) break
        Thread.sleep(25)
    }
    assertTrue(done)
}

/** Runs the main looper, with real time in between, until [done] or about [ms] pass. */
fun settle(ms: Long = 3000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end && !done()) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
