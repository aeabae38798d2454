package com.pelsalio.core.config

import com.pelsalio.core.model.Pvp

/**
 * PVP配置表解析器
 */
class PvpConfigParser : ConfigParser<Pvp> {
    /**
     * Reads 5 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Pvp {
        val parts = line.split("\t")
        return Pvp(
            id = parts[0].trim().toInt(),
            winPoint = parts[1].trim().toInt(),
            losePoint = parts[2].trim().toInt(),
            winToken = parts[3].trim().toInt(),
            loseToken = parts[4].trim().toInt(),
        )
    }
}
