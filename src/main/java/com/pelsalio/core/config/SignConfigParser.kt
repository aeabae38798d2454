package com.pelsalio.core.config

import com.pelsalio.core.model.Sign

/**
 * 签到配置表解析器
 */
class SignConfigParser : ConfigParser<Sign> {
    /**
     * Reads 4 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Sign {
        val parts = line.split("\t")
        return Sign(
            id = parts[0].trim().toInt(),
            day = parts[1].trim().toInt(),
            reward = parts[2].trim().toInt(),
            type = parts[3].trim().toInt(),
        )
    }
}
