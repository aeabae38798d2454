package app.config.loader

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object MoreSingletons {

    /**
     * Writes a plain zip at zipPath holding the file at filePath under its own name, which unpack
     * restores. The password is not used.
     */
    @Suppress("UNUSED_PARAMETER")
    fun zipFile(zipPath: String, filePath: String, password: String) {
        val source = File(filePath)
        ZipOutputStream(File(zipPath).outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry(source.name))
            source.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
    }

    fun readFile(path: String): ByteArray = File(path).readBytes()
}
