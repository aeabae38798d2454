package app.dispatch

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * One thread each: tasks sent to one dispatcher run in order and never overlap, but the two
 * dispatchers can run in parallel.
 */
val primaryDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
val secondaryDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
