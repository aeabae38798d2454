package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgCard

/**
 * TCG卡片配置解析器
 */
class TcgCardConfigParser : ConfigParser<TcgCard> {
    override fun parse(line: String): TcgCard {
        // Needs five tab-separated columns. Extra columns are ignored, and a missing one throws
        // IndexOutOfBoundsException.
        val fields = line.split("\t")
        return TcgCard(
            id = fields[0].trim().toInt(),
            cardId = fields[1].trim().toInt(),
            name = fields[2].trim(),
            icon = fields[3].trim(),
            quality = fields[4].trim().toInt()
        )
    }
}
