package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgAward

/**
 * TCG奖励配置解析器
 */
class TcgAwardConfigParser : ConfigParser<TcgAward> {
    override fun parse(line: String): TcgAward {
        val fields = line.split("\t")
        // Column 1 holds cardAmount and column 2 holds cardId, so the columns are not in argument
        // order.
        return TcgAward(
            level = fields[0].trim().toInt(),
            cardId = fields[2].trim().toInt(),
            cardAmount = fields[1].trim().toInt(),
            stone = fields[3].trim().toInt()
        )
    }
}
