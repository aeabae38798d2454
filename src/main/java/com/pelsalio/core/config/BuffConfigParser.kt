package com.pelsalio.core.config

import com.pelsalio.core.model.buff.Buff

class BuffConfigParser : ConfigParser<Buff> {
    override fun parse(line: String): Buff {
        val parts = line.split("\t")
        // Takes six positional columns; a non-numeric type or duration throws
        // NumberFormatException.
        return Buff(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            desc = parts[2].trim(),
            type = parts[3].trim().toInt(),
            icon = parts[4].trim(),
            duration = parts[5].trim().toInt()
        )
    }
}
