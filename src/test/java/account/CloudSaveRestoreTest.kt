/*
 * Runs the app under Robolectric in the phone configuration and signs in. It writes a marker
 * preference, uploads the preferences, then starts the initial sync until its dialog appears. It
 * then changes the marker, taps, and catches the process exit. At that moment it reads the file at
 * the logger's path to see which marker value it holds.
 */
package account

import app.battle.GameUiState
import app.datastore.KeyValueStore
import app.model.AutoSyncManager
import com.pelsalio.chuanqirensheng.GameLauncher
import com.pelsalio.chuanqirensheng.application.GameApp
import java.io.File
import java.security.Permission
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: a signed-in player's save on the game server is offered 3 s later and restoring puts it in place. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class CloudSaveRestoreTest {
    @Test
    fun theUploadedSaveIsOfferedAndRestoringReplacesThePreferencesBeforeTheRestart() {
        val host = GameLauncher.Host.start(File("target/restore-test"))
        host.signIn()
        // Pumps frames 100 at a time until the condition holds or 15 s pass. A timeout does not
        // fail here; the later asserts do.
        fun until(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done() && System.currentTimeMillis() < end) host.frames(100)
        }
        until { GameApp.instance.timeState.value != 0L }
        KeyValueStore.putString("restore-mark", "kept")
        // The timed upload's work: the preferences, zipped, onto the server's stand-in.
        assertTrue(runBlocking { KeyValueStore.flush(); GameApp.instance.loadUserSettings() }?.success == true)
        AutoSyncManager.startInitialLoad()
        // Waits for a dialog to be raised, then runs 500 more frames before changing the marker.
        until { GameUiState.dialogStateHolder.value != null }
        host.frames(500)
        // This value is written after the upload, so only a restore of the uploaded preferences
        // removes it. The file must therefore hold "kept" and not "lost".
        KeyValueStore.putString("restore-mark", "lost")
        var restored: String? = null
        // checkExit reads the file and throws, turning the exit into an exception so the test
        // process survives. The empty checkPermission blocks nothing else.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                restored = File(ExceptionLogger.getLogPath()).readText(Charsets.ISO_8859_1)
                throw SecurityException("restart")
            }
        })
        try {
            host.tap(502f, 1190f)
            until { restored != null }
        } finally {
            // Cleared in finally so later tests run without this manager.
            System.setSecurityManager(null)
        }
        assertTrue(restored!!.contains("kept"))
        assertFalse(restored!!.contains("lost"))
    }
}
