package com.pelsalio.core.config

import com.pelsalio.core.model.ally.Ally

/**
 * Expects at least 13 tab-separated columns, else an IndexOutOfBoundsException is thrown; only
 * desc gets escaped newlines decoded.
 */
class AllyConfigParser : ConfigParser<Ally> {
    override fun parse(line: String): Ally {
        val parts = line.split("\t")
        return Ally(
            id = parts[0].trim().toInt(),
            level = parts[1].trim().toInt(),
            name = parts[2].trim(),
            cost = parts[3].trim().toInt(),
            baseHp = parts[4].trim().toInt(),
            baseAtk = parts[5].trim().toInt(),
            baseDef = parts[6].trim().toInt(),
            baseSpd = parts[7].trim().toInt(),
            baseCrit = parts[8].trim().toInt(),
            baseDodge = parts[9].trim().toInt(),
            sortOrder = parts[10].trim().toInt(),
            desc = parts[11].trim().decodeEscapedNewlines(),
            tip = parts[12].trim()
        )
    }
}
