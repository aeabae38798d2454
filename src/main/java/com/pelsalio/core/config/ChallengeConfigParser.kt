package com.pelsalio.core.config

import com.pelsalio.core.model.Challenge

class ChallengeConfigParser : ConfigParser<Challenge> {
    override fun parse(line: String): Challenge {
        val parts = line.split("\t")
        // Both id lists must be non-empty and free of spaces, or toInt throws.
        return Challenge(
            id = parts[0].trim().toInt(),
            enemyMonsterIds = parts[1].trim().split(",").map { it.toInt() },
            rewardIds = parts[2].trim().split(",").map { it.toInt() }
        )
    }
}
