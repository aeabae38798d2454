package com.pelsalio.core.config

import com.pelsalio.core.model.Gather

class GatherConfigParser : ConfigParser<Gather> {
    /**
     * Reads 17 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Gather {
        val parts = line.split("\t")
        return Gather(
            id = parts[0].trim().toInt(),
            heroLevel = parts[1].toIntList(),
            level = parts[2].trim().toInt(),
            conditionNum = parts[3].trim().toInt(),
            heroRate = parts[4].trim().toInt(),
            conditionRate = parts[5].trim().toInt(),
            attribute1 = parts[6].trim().toInt(),
            attribute2 = parts[7].trim().toInt(),
            attribute3 = parts[8].trim().toInt(),
            attribute4 = parts[9].trim().toDouble(),
            attribute5 = parts[10].trim().toDouble(),
            attribute6 = parts[11].trim().toDouble(),
            attribute7 = parts[12].trim().toDouble(),
            attribute8 = parts[13].trim().toInt(),
            reward = parts[14].trim().toInt(),
            time = parts[15].trim().toInt(),
            randomAttrs = parts[16].toIntList(),
        )
    }
}
