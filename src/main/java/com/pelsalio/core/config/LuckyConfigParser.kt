package com.pelsalio.core.config

import com.pelsalio.core.model.Lucky

/**
 * 气运表解析器
 */
class LuckyConfigParser : ConfigParser<Lucky> {
    /**
     * Reads 4 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Lucky {
        val parts = line.split("\t")
        return Lucky(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            reward = parts[2].trim().toInt(),
            price = parts[3].trim().toInt(),
        )
    }
}
