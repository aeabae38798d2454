package com.pelsalio.core.config

import com.pelsalio.core.model.DayReward

class DayRewardConfigParser : ConfigParser<DayReward> {
    /**
     * Reads 7 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): DayReward {
        val parts = line.split("\t")
        return DayReward(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            valueType = parts[2].trim().toInt(),
            value = parts[3].trim().toInt(),
            unlock = parts[4].trim().toInt(),
            disappear = parts[5].trim().toInt(),
            priority = parts[6].trim().toInt(),
        )
    }
}
