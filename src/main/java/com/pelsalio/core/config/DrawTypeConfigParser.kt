package com.pelsalio.core.config

import com.pelsalio.core.model.DrawType

class DrawTypeConfigParser : ConfigParser<DrawType> {
    override fun parse(line: String): DrawType {
        val parts = line.split("\t")
        // guaranteePerDraw defaults to 0 when missing or blank; the first four columns are
        // required.
        return DrawType(
            id = parts[0].trim().toInt(),
            kind = parts[1].trim().toInt(),
            costGem = parts[2].trim().toInt(),
            drawCount = parts[3].trim().toInt(),
            guaranteePerDraw = parts.getOrNull(4)?.trim()?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        )
    }
}
