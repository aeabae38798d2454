package com.pelsalio.core.config

import com.pelsalio.core.model.badge.Badge

class BadgeConfigParser : ConfigParser<Badge> {
    /**
     * Reads 4 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Badge {
        val parts = line.split("\t")
        return Badge(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            pic = parts[2].trim(),
            tips = parts[3].trim(),
        )
    }
}
