package com.pelsalio.core.config

import com.pelsalio.core.model.TurnTable

class TurnTableConfigParser : ConfigParser<TurnTable> {
    /**
     * Reads 8 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): TurnTable {
        val parts = line.split("\t")
        return TurnTable(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            name = parts[2].trim(),
            price = parts[3].trim().toInt(),
            reward1 = parts[4].trim().toInt(),
            reward2 = parts[5].trim().toInt(),
            reward3 = parts[6].trim().toInt(),
            reward4 = parts[7].trim().toInt(),
        )
    }
}
