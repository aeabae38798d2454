package com.pelsalio.core.config

import com.pelsalio.core.model.LorviDor

class LorviDorConfigParser : ConfigParser<LorviDor> {
    override fun parse(line: String): LorviDor {
        val parts = line.split("\t")
        // Only the thirteenth column, resetCycle, is optional and defaults to 0 when missing or
        // blank; the first twelve are required.
        return LorviDor(
            id = parts[0].trim().toInt(),
            kind = parts[1].trim().toInt(),
            title = parts[2].trim(),
            target = parts[3].trim().toInt(),
            rewardGold = parts[4].trim().toInt(),
            rewardDiamond = parts[5].trim().toInt(),
            rewardCharmItemId = parts[6].trim().toInt(),
            rewardCardId = parts[7].trim().toInt(),
            rewardExp = parts[8].trim().toInt(),
            minRole = parts[9].trim().toInt(),
            repeatGate = parts[10].trim().toInt(),
            repeatCap = parts[11].trim().toInt(),
            resetCycle = parts.getOrNull(12)?.trim()?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        )
    }
}
