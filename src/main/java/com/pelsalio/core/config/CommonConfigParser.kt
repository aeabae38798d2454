package com.pelsalio.core.config

import com.pelsalio.core.model.common.Common

class CommonConfigParser : ConfigParser<Common> {
    /**
     * Reads 4 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Common {
        val parts = line.split("\t")
        return Common(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            num = parts[2].trim(),
            type = parts[3].trim().toInt(),
        )
    }
}
