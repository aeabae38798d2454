package com.pelsalio.core.config

import com.pelsalio.core.model.buff.Buff

class BuffConfigParser : ConfigParser<Buff> {
    /**
     * Reads 8 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Buff {
        val parts = line.split("\t")
        return Buff(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            desc = parts[2].trim(),
            buffType = parts[3].trim().toInt(),
            targetEffect = parts[4].trim(),
            targetEffectNum = parts[5].trim().toInt(),
            disposable = parts[6].trim() == "1",
            combinedId = parts[7].trim().toInt(),
        )
    }
}
