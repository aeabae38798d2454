package com.pelsalio.core.config

import com.pelsalio.core.model.Pvp

/**
 * PVP配置表解析器
 */
class PvpConfigParser : ConfigParser<Pvp> {
    /**
     * Needs five tab-separated integer columns. A missing or non-numeric cell throws rather than
     * falling back to a default.
     */
    override fun parse(line: String): Pvp {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val min = fields[1].trim().toInt()
        val max = fields[2].trim().toInt()
        val day = fields[3].trim().toInt()
        val value = fields[4].trim().toInt()

        return Pvp(
            id = id,
            min = min,
            max = max,
            day = day,
            value = value
        )
    }
}
