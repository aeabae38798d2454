package com.pelsalio.core.config

import com.pelsalio.core.model.Challenge

class ChallengeConfigParser : ConfigParser<Challenge> {
    /**
     * Reads 3 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Challenge {
        val parts = line.split("\t")
        return Challenge(
            id = parts[0].trim().toInt(),
            effectAdventure = parts[1].toIntList(),
            effectBattle = parts[2].toIntList(),
        )
    }
}
