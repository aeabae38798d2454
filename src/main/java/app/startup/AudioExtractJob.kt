package app.startup

import app.config.loader.ConfigLoader
import app.config.loader.copyToFile
import app.config.loader.unpack
import app.language.LanguageManager
import app.navigation.VersionInfo
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import java.io.File

class AudioExtractJob : JobContent<GameApp> {

    override suspend fun execute(app: GameApp) {
        // Any earlier extraction is wiped first, so after each run the target folder holds only
        // what this asset unpacks to.
        val targetPath = GameApp.instance.filesDir.absolutePath + File.separator + "uncompress"

        val uncompressDir = File(targetPath)
        if (uncompressDir.exists()) {
            uncompressDir.deleteRecursively()
        }

        val cacheFile = File(GameApp.instance.cacheDir.absolutePath + File.separator + "impossible.mp3")

        val assetStream =
            GameApp.instance.assets.open(LanguageManager.localizeFileName("impossible.mp3"))

        // Copy the bundled asset into the cache, then unpack it into the uncompress directory
        val zipFile = cacheFile.copyToFile(inputStream = assetStream)
        // The bundled asset is handled as an archive even though its name ends in .mp3, and it is
        // unpacked with VersionInfo.getConstantToken(), which the plain zip does not need.
        zipFile.unpack(uncompressDir.absolutePath, VersionInfo.getConstantToken())
        ConfigLoader.tableDir = uncompressDir
    }
}
