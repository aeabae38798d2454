package com.pelsalio.core.config

import com.pelsalio.core.model.ally.Ally

class AllyConfigParser : ConfigParser<Ally> {
    /**
     * Reads 13 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Ally {
        val parts = line.split("\t")
        return Ally(
            id = parts[0].trim().toInt(),
            mainId = parts[1].trim().toInt(),
            name = parts[2].trim(),
            star = parts[3].trim().toInt(),
            starLimit = parts[4].trim().toInt(),
            quality = parts[5].trim().toInt(),
            type = parts[6].trim().toInt(),
            skillNum = parts[7].trim().toInt(),
            starUpNum = parts[8].trim().toInt(),
            starUpRes = parts[9].trim().toInt(),
            dropLimit = parts[10].trim().toInt(),
            story = parts[11].trim(),
            empire = parts[12].trim(),
        )
    }
}
