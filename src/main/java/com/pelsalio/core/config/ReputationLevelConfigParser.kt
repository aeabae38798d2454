package com.pelsalio.core.config

import com.pelsalio.core.model.level.ReputationLevel

class ReputationLevelConfigParser : ConfigParser<ReputationLevel> {
    /**
     * Reads 5 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): ReputationLevel {
        val parts = line.split("\t")
        return ReputationLevel(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            level = parts[2].trim().toInt(),
            exp = parts[3].trim().toInt(),
            expTotal = parts[4].trim().toInt(),
        )
    }
}
