package com.pelsalio.core.config

import com.pelsalio.core.model.Force

/**
 * 势力表解析器
 */
class ForceConfigParser : ConfigParser<Force> {
    /**
     * Columns 0..3 are required. leaderIds must hold at least one comma-separated integer with no
     * spaces around commas.
     */
    override fun parse(line: String): Force {
        val parts = line.split("\t")
        return Force(
            id = parts[0].trim().toInt(),
            kingdomId = parts[1].trim(),
            console = parts[2].trim(),
            leaderIds = parts[3].trim().split(",").map { it.toInt() }
        )
    }
}
