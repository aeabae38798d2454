/*
 * Implements account syncing against a remote save service: it packs the local exception log data
 * into a GameSave to upload, fetches the stored record, and restores a record by decoding,
 * decrypting and moving it over the local log file. Every operation depends on
 * GameApp.instance.sessionToken, which is the record's userId and part of the decryption key.
 * Errors in the upload, restore and fetch paths are logged with Timber and shown through
 * SnackMessages instead of propagating. A restore ends by restarting the app.
 */
package account

import app.battle.SnackMessages
import app.config.loader.ConfigLoader
import app.datastore.KeyValueStore
import app.navigation.AppExit
import app.navigation.VersionInfo
import app.upload.ApiResponse
import app.upload.SyncRepository
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import timber.log.Timber
import unnamed.hex2Bytes
import java.io.File

class CloudSaveService : AccountService {

    override suspend fun loadUserInfo(): ApiResponse {
        return SyncRepository.syncSaveData()
    }

    override suspend fun loadUserSettings(): ApiResponse {
        val sessionToken = GameApp.instance.sessionToken
        // Without a session token there is no userId for the record, so the upload stops before
        // any logs are packed.
        if (sessionToken == null) {
            return ApiResponse(success = false, message = GameApp.instance.getWrapString(AppResources.string.error_sync2))

        }
        // A null result means packing failed, so the user sees pack_error while the caller still
        // gets a failed response.
        val logs = ExceptionLogger.zipAndEncodeLogs() ?: run {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.pack_error))

            return ApiResponse(success = false, message = GameApp.instance.getWrapString(AppResources.string.error_sync2))

        }
        return try {
            // The record is keyed by the session token and stamped with the current wall-clock
            // time in milliseconds.
            val record = GameSave(
                userId = sessionToken,
                timestamp = System.currentTimeMillis(),
                save = logs
            )
            SyncRepository.uploadRecord(record)
        } catch (e: Exception) {
            Timber.e(e)
            ApiResponse(success = false, message = GameApp.instance.getWrapString(AppResources.string.sync_error))
        }
    }

    override suspend fun updateProfile(gameSave: GameSave) {
        // Verification, file writes and decryption all run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            try {
                // The !! throws on a null token, and the catch below turns that into an
                // error_operate message.
                val hasPermission = SyncRepository.verifyCode(GameApp.instance.sessionToken!!)
                // A failed check ends the restore before any file is written.
                if (!hasPermission) {
                    SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.too_many_use_save_tips))
                    return@withContext
                }
                // The first 16 characters of a random UUID give each restore its own temporary
                // names in cacheDir.
                val randomName = UUID.generateUUID().toString().take(16)
                val cacheFile = File(GameApp.instance.cacheDir.absolutePath + File.separator + "${randomName}.save")
                val cache = cacheFile.absolutePath
                // save is hex and is decoded to raw bytes before being written.
                ConfigLoader.writeBytes(cache, hex2Bytes(gameSave.save))
                // This path is used as a directory, because the extracted file is looked up inside
                // it.
                val cacheDes =
                    GameApp.instance.cacheDir.absolutePath + File.separator + "uncompressed_$randomName"
                GameApp.instance.sessionToken?.let {
                    // The key is the session token followed by VersionInfo.getConstantToken().
                    ConfigLoader.decryptFile(cacheFile.absolutePath, cacheDes, it + VersionInfo.getConstantToken())
                    val ktDes = cacheDes + File.separator + "_exceptions.preferences_pb"
                    // If the extracted file never appears, an exception aborts the restore before
                    // the log file at ExceptionLogger.getLogPath() is replaced.
                    if (!ExceptionLogger.awaitFileReady(ktDes)) {
                        throw IllegalStateException("cloud save file missing")
                    }
                    // Moving the extracted file to the log path replaces the local data, and
                    // KeyValueStore.flush is called right after.
                    File(ktDes).renameTo(File(ExceptionLogger.getLogPath()))
                    KeyValueStore.flush()
                } ?: run {
                    SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.id_error))

                }
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.sync_tips))

                // The two-second pause gives the sync_tips message time to show before the app
                // restarts.
                delay(2000L)
                AppExit.restartApp()
            } catch (e: Exception) {
                Timber.e(e)
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.error_operate) + e.message)
            }
        }
    }

    override suspend fun fetchProfile(): GameSave? {
        return try {
            // A null token and a failed fetch both end in a no_save message and a null result.
            SyncRepository.fetchUserInfo(GameApp.instance.sessionToken!!)
        } catch (e: Exception) {
            Timber.e(e)
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.no_save))
            null
        }
    }
}
