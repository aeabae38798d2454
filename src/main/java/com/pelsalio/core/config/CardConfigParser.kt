package com.pelsalio.core.config

import com.pelsalio.core.model.card.Card

class CardConfigParser : ConfigParser<Card> {
    override fun parse(line: String): Card {
        val parts = line.split("\t")
        // abilityIds must be comma-separated with no spaces; an empty column throws
        // NumberFormatException.
        return Card(
            id = parts[0].trim().toInt(),
            level = parts[1].trim().toInt(),
            abilityIds = parts[2].trim().split(",").map { it.toInt() },
            title = parts[3].trim()
        )
    }
}
