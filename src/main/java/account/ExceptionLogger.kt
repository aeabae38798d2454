/*
 * Packs the exceptions preferences file, which getLogPath names, into a zip archive in the app
 * cache directory and returns the archive's bytes converted by byte2HexWithBlank. All work runs on
 * Dispatchers.IO, after KeyValueStore is flushed. If the first attempt throws, it is repeated once
 * under a different archive name. A polling helper separately waits for a file to exist and be
 * non-empty.
 */
package account

import app.battle.SnackMessages
import app.config.loader.MoreSingletons
import app.datastore.KeyValueStore
import app.navigation.VersionInfo
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import unnamed.byte2HexWithBlank

object ExceptionLogger {

    /**
     * Returns true as soon as the file at path is non-empty. Otherwise it gives up after 30
     * checks, about 3000 ms in total.
     */
    suspend fun awaitFileReady(path: String): Boolean = pollFileReady(path)

    const val retryDelayMillis = 100L
    const val maxAttempts = 30

    /**
     * Returns null when the log file is missing or has length 0. No archive is made in that case.
     */
    suspend fun zipAndEncodeLogs(): String? {
        return withContext(Dispatchers.IO) {
            KeyValueStore.flush()
            val logFile = File(getLogPath())

            // return@withContext exits only the IO block, so null becomes the function's result.
            if (!logFile.exists() || logFile.length() == 0L) return@withContext null

            try {
                val zipPath = "${GameApp.instance.cacheDir.absolutePath}${File.separator}compressed.zip"
                val token = GameApp.instance.sessionToken
                if (token != null) {
                    // The archive call gets the session token joined with VersionInfo's constant
                    // token.
                    MoreSingletons.zipFile(zipPath, getLogPath(), token + VersionInfo.getConstantToken())
                } else {
                    SnackMessages.showSnackMessage(
                        GameApp.instance.getWrapString(AppResources.string.upload_exception)
                    )
                }
                byte2HexWithBlank(MoreSingletons.readFile(zipPath))
            } catch (e: Exception) {
                // Retry with a randomly named archive
                val zipPath = "${GameApp.instance.cacheDir.absolutePath}${File.separator}${UUID.generateUUID().toString().take(16)}.zip"
                val token = GameApp.instance.sessionToken
                if (token != null) {
                    MoreSingletons.zipFile(zipPath, getLogPath(), token + VersionInfo.getConstantToken())
                } else {
                    SnackMessages.showSnackMessage(
                        GameApp.instance.getWrapString(AppResources.string.upload_exception)
                    )
                }
                // A second exception is not caught here and propagates to the caller.
                byte2HexWithBlank(MoreSingletons.readFile(zipPath))
            }
        }
    }

    // Checks up to maxAttempts times, retryDelayMillis apart, for a non-empty file at path
    private suspend fun pollFileReady(path: String): Boolean {
        for (i in 0 until maxAttempts) {
            val file = File(path)
            if (file.exists() && file.length() > 0L) return true

            // The delay also follows the last failed check, so false comes back only after 30 ×
            // 100 ms.
            delay(retryDelayMillis)
        }
        return false
    }
    /**
     * Evaluated once, when the object is first initialised, from GameApp.instance's filesDir.
     */
    val preferencesPath = "${GameApp.instance.filesDir.absolutePath}${File.separator}datastore${File.separator}_exceptions.preferences_pb"
    fun getLogPath(): String {
        return ExceptionLogger.preferencesPath
    }
}
