package com.pelsalio.core.config

import com.pelsalio.core.model.race.Race

/**
 * 种族配置表解析器
 */
class RaceConfigParser : ConfigParser<Race> {
    /**
     * Reads 20 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Race {
        // Kotlin's split keeps empty and trailing cells, so a blank story still sits at index 19,
        // while a row with fewer than 20 cells throws IndexOutOfBoundsException.
        val parts = line.split("\t")
        return Race(
            id = parts[0].trim().toInt(),
            roleId = parts[1].trim().toInt(),
            name = parts[2].trim(),
            raceType = parts[3].trim().toInt(),
            level = parts[4].trim().toInt(),
            star = parts[5].trim().toInt(),
            quality = parts[6].trim().toInt(),
            attribute1 = parts[7].trim().toInt(),
            attribute2 = parts[8].trim().toInt(),
            attribute3 = parts[9].trim().toInt(),
            attribute4 = parts[10].trim().toDouble(),
            attribute5 = parts[11].trim().toDouble(),
            attribute6 = parts[12].trim().toDouble(),
            attribute7 = parts[13].trim().toDouble(),
            attribute8 = parts[14].trim().toInt(),
            skillId = parts[15].toIntList(),
            randomSkillId = parts[16].toIntList(),
            randomSkillNum = parts[17].toIntList(),
            pic = parts[18].trim(),
            story = parts[19].trim(),
        )
    }
}
