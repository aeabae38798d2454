package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgCardType

/**
 * TCG卡片类型配置解析器
 */
class TcgCardTypeConfigParser : ConfigParser<TcgCardType> {
    /**
     * Reads 4 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): TcgCardType {
        val parts = line.split("\t")
        return TcgCardType(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            name = parts[2].trim(),
            total = parts[3].trim().toInt(),
        )
    }
}
