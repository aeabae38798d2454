package com.pelsalio.core.config

import com.pelsalio.core.model.card.Card

class CardConfigParser : ConfigParser<Card> {
    /**
     * Reads 4 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Card {
        val parts = line.split("\t")
        return Card(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            rate = parts[2].toIntList(),
            name = parts[3].trim(),
        )
    }
}
