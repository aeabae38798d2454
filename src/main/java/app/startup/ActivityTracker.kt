/*
 * Tells foreground from background by counting started activities, and drives the sound player and
 * the app's enabled flag from that count. The execute call registers one set of lifecycle
 * callbacks on the application. Each start adds one to the counter and each stop takes one away,
 * while each resume replays the screen music. When the count reaches zero, the app is disabled and
 * a global-scope coroutine suspends and stops all sounds.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import kotlinx.coroutines.launch
import sound.ScreenMusic
import sound.SoundPlayer

class ActivityTracker : JobContent<GameApp> {
    /**
     * Volatile so that the coroutine launched on stop reads the latest count written by the
     * lifecycle callbacks.
     */
    @Volatile
    private var startedCount = 0
    override suspend fun execute(app: GameApp) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                ScreenMusic.playScreenMusic()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {
                // Only the first start after a count of zero lifts the sound suspension; later
                // starts leave it alone.
                if (startedCount == 0) {
                    SoundPlayer.suspended = false
                }
                GameApp.instance.enabled = true
                startedCount++
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                // Last visible activity stopped: the app went to the background
                if (startedCount == 0) {
                    GameApp.instance.enabled = false
                    GameApp.globalScope.launch {
                        // The count is checked again because another activity may start between
                        // the stop and the moment this coroutine runs, and sounds must not be cut
                        // then.
                        if (startedCount != 0) return@launch
                        SoundPlayer.suspended = true
                        SoundPlayer.stopAllSounds()
                    }
                }
            }
        })
    }
}
