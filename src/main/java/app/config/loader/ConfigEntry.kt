package app.config.loader

import com.pelsalio.core.config.ConfigParser
import java.io.File

/**
 * One config table: its file in ConfigLoader.tableDir and the parser that turns each of its rows
 * into a model. The first line of every table names its columns and is not a row; blank lines are
 * skipped.
 */
class ConfigEntry<T : Any>(
    val fileName: String,
    private val parser: ConfigParser<T>,
    val visible: Boolean = true,
) {
    var value: List<T> = emptyList()
        private set

    fun load() {
        val file = File(ConfigLoader.tableDir, fileName)
        value = file.readLines(Charsets.UTF_8).drop(1).filter { it.isNotBlank() }.map { parser.parse(it) }
    }

}
