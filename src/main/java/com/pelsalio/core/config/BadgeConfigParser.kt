package com.pelsalio.core.config

import com.pelsalio.core.model.badge.Badge

class BadgeConfigParser : ConfigParser<Badge> {
    override fun parse(line: String): Badge {
        val parts = line.split("\t")
        // Expects at least four tab-separated columns; any extra columns are ignored.
        return Badge(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            desc = parts[2].trim(),
            icon = parts[3].trim()
        )
    }
}
