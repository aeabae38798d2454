package com.pelsalio.core.config

import com.pelsalio.core.model.encounter.Encounter

class EncounterConfigParser : ConfigParser<Encounter> {
    /**
     * Reads 19 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Encounter {
        val parts = line.split("\t")
        return Encounter(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            desc1 = parts[2].trim(),
            answer1 = parts[3].trim(),
            answer2 = parts[4].trim(),
            result1 = parts[5].trim(),
            result2 = parts[6].trim(),
            rate1 = parts[7].toIntList(),
            rate2 = parts[8].toIntList(),
            reward1 = parts[9].toIntList(),
            reward2 = parts[10].toIntList(),
            rewardSubType1 = parts[11].toIntList(),
            rewardSubType2 = parts[12].toIntList(),
            rewardNum1 = parts[13].toIntList(),
            rewardNum2 = parts[14].toIntList(),
            npcPic = parts[15].trim(),
            npcName = parts[16].trim(),
            fail1 = parts[17].trim().toInt(),
            fail2 = parts[18].trim().toInt(),
        )
    }
}
