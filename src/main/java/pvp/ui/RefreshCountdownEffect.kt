/*
 * After syncing server time, and only if sync is enabled, it updates the countdown every 500 ms;
 * within a second of the next day it waits one second and bumps the reload counter.
 */
package pvp.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.navigation.TimeUtils
import kotlinx.coroutines.delay

internal suspend fun RefreshCountdownEffect(
    needRefreshTick: MutableState<Long>,
    actChangePoke: MutableIntState
) {
    TimeUtils.syncServerTime()
    if (!TimeUtils.isTimeSyncEnabled()) return
    while (true) {
        needRefreshTick.value = TimeUtils.millisUntilNextDay(TimeUtils.now())
        if (needRefreshTick.value <= 1000) {
            delay(1000)
            actChangePoke.intValue++
        }
        delay(500)
    }
}
