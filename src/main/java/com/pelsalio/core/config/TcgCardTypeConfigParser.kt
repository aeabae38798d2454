package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgCardType

/**
 * TCG卡片类型配置解析器
 */
class TcgCardTypeConfigParser : ConfigParser<TcgCardType> {
    override fun parse(line: String): TcgCardType {
        // Cells are trimmed, so padded numbers parse, but a blank numeric cell throws
        // NumberFormatException.
        val fields = line.split("\t")
        return TcgCardType(
            id = fields[0].trim().toInt(),
            orderId = fields[1].trim().toInt(),
            typeName = fields[2].trim(),
            count = fields[3].trim().toInt()
        )
    }
}
