package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that background game work (battle rounds, refreshes) is launched on. */
object BackgroundDispatchers {
    @JvmField val PrimaryDispatcher: CoroutineDispatcher = Dispatchers.Default
}
