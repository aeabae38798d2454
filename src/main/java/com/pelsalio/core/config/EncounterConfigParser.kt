package com.pelsalio.core.config

import com.pelsalio.core.model.encounter.Encounter

class EncounterConfigParser : ConfigParser<Encounter> {
    override fun parse(line: String): Encounter {
        val parts = line.split("\t")
        // Takes nineteen positional columns. Each of the eight id-list columns is split on commas
        // without trimming items, so none may be blank or hold spaces; "1,2" works but "1, 2"
        // throws NumberFormatException.
        return Encounter(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            desc = parts[2].trim(),
            type = parts[3].trim(),
            sceneUrl = parts[4].trim(),
            bgUrl = parts[5].trim(),
            sceneHint = parts[6].trim(),
            monsterIds = parts[7].trim().split(",").map { it.toInt() },
            rewardIds = parts[8].trim().split(",").map { it.toInt() },
            specialEvents = parts[9].trim().split(",").map { it.toInt() },
            itemPool = parts[10].trim().split(",").map { it.toInt() },
            cardPool = parts[11].trim().split(",").map { it.toInt() },
            commonEffectPool = parts[12].trim().split(",").map { it.toInt() },
            dialogPool = parts[13].trim().split(",").map { it.toInt() },
            challengePool = parts[14].trim().split(",").map { it.toInt() },
            worldActionEn = parts[15].trim(),
            worldActionZh = parts[16].trim(),
            minLevel = parts[17].trim().toInt(),
            maxLevel = parts[18].trim().toInt()
        )
    }
}
