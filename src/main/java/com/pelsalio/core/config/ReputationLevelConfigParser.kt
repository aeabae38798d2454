package com.pelsalio.core.config

import com.pelsalio.core.model.level.ReputationLevel

class ReputationLevelConfigParser: ConfigParser<ReputationLevel> {
    /**
     * Needs five columns. needReputation is kept as trimmed text, while the other four must be
     * integers or parsing throws.
     */
    override fun parse(line: String): ReputationLevel {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val needReputation = fields[1].trim()
        val bornPoint = fields[2].trim().toInt()
        val pvpMax = fields[3].trim().toInt()
        val examMax = fields[4].trim().toInt()

        return ReputationLevel (
            id = id,
            needReputation = needReputation,
            bornPoint = bornPoint,
            pvpMax = pvpMax,
            examMax = examMax
        )
    }
}
