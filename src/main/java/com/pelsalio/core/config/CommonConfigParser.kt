package com.pelsalio.core.config

import com.pelsalio.core.model.common.Common

class CommonConfigParser : ConfigParser<Common> {
    override fun parse(line: String): Common {
        val parts = line.split("\t")
        // Takes four positional columns, and effectId must be an integer.
        return Common(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            desc = parts[2].trim(),
            effectId = parts[3].trim().toInt()
        )
    }
}
