package com.pelsalio.core.config

import com.pelsalio.core.model.LorviDor

class LorviDorConfigParser : ConfigParser<LorviDor> {
    /**
     * Reads 13 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list. Only the thirteenth column, unlockId, is
     * optional and defaults to 0 when missing or blank.
     */
    override fun parse(line: String): LorviDor {
        val parts = line.split("\t")
        return LorviDor(
            id = parts[0].trim().toInt(),
            season = parts[1].trim().toInt(),
            seasonName = parts[2].trim(),
            level = parts[3].trim().toInt(),
            levelLimit = parts[4].trim().toInt(),
            exp = parts[5].trim().toInt(),
            expTotal = parts[6].trim().toInt(),
            expRealTotal = parts[7].trim().toInt(),
            reward = parts[8].trim().toInt(),
            unlockType = parts[9].trim().toInt(),
            themeReward = parts[10].trim().toInt(),
            isFree = parts[11].trim().toInt(),
            unlockId = parts.getOrNull(12)?.trim()?.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
        )
    }
}
