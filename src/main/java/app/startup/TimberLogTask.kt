/*
 * Installs one Timber tree at startup. Its log override filters each call before handing it to
 * DebugTree, which writes to Android's Log and takes its tag from the calling class. The flag is
 * read on every call, so changing it later takes effect at once.
 */
package app.startup

import android.util.Log
import app.debug.DebugFlagsImpl
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import timber.log.Timber

class TimberLogTask : JobContent<GameApp> {
    override suspend fun execute(app: GameApp) {
        Timber.plant(
            object : Timber.DebugTree() {
                override fun log(
                    priority: Int,
                    tag: String?,
                    message: String,
                    t: Throwable?,
                ) {
                    // Only errors are logged, and only when the debug flag is off
                    if (!DebugFlagsImpl.aboutEnabled && priority == Log.ERROR) {
                        super.log(priority, tag, message, t)
                    }
                }
            },
        )
    }
}
