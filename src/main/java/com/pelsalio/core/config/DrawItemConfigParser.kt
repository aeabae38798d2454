package com.pelsalio.core.config

import com.pelsalio.core.model.DrawItem

class DrawItemConfigParser : ConfigParser<DrawItem> {
    override fun parse(line: String): DrawItem {
        val parts = line.split("\t")
        // Only weight is parsed as a Double, so fractions like 0.5 work; the other numeric columns
        // must be integers.
        return DrawItem(
            id = parts[0].trim().toInt(),
            poolId = parts[1].trim().toInt(),
            category = parts[2].trim().toInt(),
            targetId = parts[3].trim().toInt(),
            weight = parts[4].trim().toDouble(),
            guaranteeScore = parts[5].trim().toInt()
        )
    }
}
