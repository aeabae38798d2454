package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgCard

/**
 * TCG卡片配置解析器
 */
class TcgCardConfigParser : ConfigParser<TcgCard> {
    /**
     * Reads 6 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): TcgCard {
        val parts = line.split("\t")
        return TcgCard(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            name = parts[2].trim(),
            pic = parts[3].trim(),
            quality = parts[4].trim().toInt(),
            count = parts[5].trim().toInt(),
        )
    }
}
