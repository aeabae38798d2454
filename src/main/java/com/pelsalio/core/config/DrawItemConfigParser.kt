package com.pelsalio.core.config

import com.pelsalio.core.model.DrawItem

class DrawItemConfigParser : ConfigParser<DrawItem> {
    /**
     * Reads 6 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): DrawItem {
        val parts = line.split("\t")
        return DrawItem(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            quality = parts[2].trim().toInt(),
            cardType = parts[3].trim().toInt(),
            rate = parts[4].trim().toDouble(),
            pool = parts[5].trim().toInt(),
        )
    }
}
