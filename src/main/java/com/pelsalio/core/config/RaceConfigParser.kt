package com.pelsalio.core.config

import com.pelsalio.core.model.race.Race

/**
 * 种族配置表解析器
 */
class RaceConfigParser : ConfigParser<Race> {
    /**
     * Needs twenty columns in this exact order. Shifting one makes later conversions throw or read
     * the wrong field.
     */
    override fun parse(line: String): Race {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val isCultivation = fields[1].trim().toInt()
        val name = fields[2].trim()
        val hpMax = fields[3].trim().toInt()
        val mpMax = fields[4].trim().toInt()
        val soulMax = fields[5].trim().toInt()
        val attack = fields[6].trim().toInt()
        val defend = fields[7].trim().toInt()
        val speed = fields[8].trim().toInt()
        val crit = fields[9].trim().toInt()
        // prob, recover, healing and restore accept decimals such as "0.5". The other numeric
        // cells must be whole numbers.
        val prob = fields[10].trim().toDouble()
        val recover = fields[11].trim().toDouble()
        val healing = fields[12].trim().toDouble()
        val restore = fields[13].trim().toDouble()
        val skillId = fields[14].trim().toInt()
        // The three potential lists are parsed independently, and nothing here checks that they
        // have equal length.
        val potentialProbability = fields[15].trim().split(",").map { it.toInt() }
        val potentialValueMinimum = fields[16].trim().split(",").map { it.toInt() }
        val potentialValueMaximum = fields[17].trim().split(",").map { it.toInt() }
        val tag = fields[18].trim()
        val desc = fields[19].trim()

        return Race(
            id = id,
            isCultivation = isCultivation,
            name = name,
            hpMax = hpMax,
            mpMax = mpMax,
            soulMax = soulMax,
            attack = attack,
            defend = defend,
            speed = speed,
            crit = crit,
            prob = prob,
            recover = recover,
            healing = healing,
            restore = restore,
            skillId = skillId,
            potentialProbability = potentialProbability,
            potentialValueMinimum = potentialValueMinimum,
            potentialValueMaximum = potentialValueMaximum,
            tag = tag,
            desc = desc
        )
    }
}
