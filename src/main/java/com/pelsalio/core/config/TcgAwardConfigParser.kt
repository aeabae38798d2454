package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgAward

/**
 * TCG奖励配置解析器
 */
class TcgAwardConfigParser : ConfigParser<TcgAward> {
    /**
     * Reads 4 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): TcgAward {
        val parts = line.split("\t")
        return TcgAward(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            num = parts[2].trim().toInt(),
            reward = parts[3].trim().toInt(),
        )
    }
}
