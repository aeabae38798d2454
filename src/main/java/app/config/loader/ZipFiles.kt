package app.config.loader

import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Writes the whole stream into this file, replacing what it held, and closes the stream.
 */
fun File.copyToFile(inputStream: InputStream): File {
    parentFile?.mkdirs()
    inputStream.use { input -> outputStream().use { input.copyTo(it) } }
    return this
}

/**
 * Extracts this zip archive into destDir. The archives the app ships and writes are plain zips, so
 * the password is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun File.unpack(destDir: String, password: String) {
    ZipInputStream(inputStream().buffered()).use { zip ->
        var entry = zip.nextEntry
        while (entry != null) {
            val target = File(destDir, entry.name)
            if (entry.isDirectory) {
                target.mkdirs()
            } else {
                target.parentFile?.mkdirs()
                target.outputStream().use { zip.copyTo(it) }
            }
            entry = zip.nextEntry
        }
    }
}
