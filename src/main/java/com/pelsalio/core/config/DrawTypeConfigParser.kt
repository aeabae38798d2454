package com.pelsalio.core.config

import com.pelsalio.core.model.DrawType

class DrawTypeConfigParser : ConfigParser<DrawType> {
    /**
     * Reads 5 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list. Only the fifth column, drawReward, is
     * optional and defaults to 0 when missing or blank.
     */
    override fun parse(line: String): DrawType {
        val parts = line.split("\t")
        return DrawType(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            cost = parts[2].trim().toInt(),
            drawNum = parts[3].trim().toInt(),
            drawReward = parts.getOrNull(4)?.trim()?.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
        )
    }
}
