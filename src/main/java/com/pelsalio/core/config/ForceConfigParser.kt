package com.pelsalio.core.config

import com.pelsalio.core.model.Force

/**
 * 势力表解析器
 */
class ForceConfigParser : ConfigParser<Force> {
    /**
     * Reads 4 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Force {
        val parts = line.split("\t")
        return Force(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            desc = parts[2].trim(),
            showCard = parts[3].toIntList(),
        )
    }
}
