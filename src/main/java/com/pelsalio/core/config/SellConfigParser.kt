/*
 * Turns one tab-separated row into a Sell through the ConfigParser interface, mapping each cell by
 * fixed position to one constructor argument. Most cells are trimmed and read as Int, and text
 * cells are only trimmed.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.sell.Sell

class SellConfigParser : ConfigParser<Sell> {
    /**
     * Reads 21 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Sell {
        val parts = line.split("\t")
        // priceDollar is the only Double column and condition the only list column; a decimal or
        // empty cell in any Int column makes toInt throw NumberFormatException.
        return Sell(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            type = parts[2].trim().toInt(),
            regularType = parts[3].trim().toInt(),
            desc2 = parts[4].trim(),
            priceType = parts[5].trim().toInt(),
            price = parts[6].trim().toInt(),
            priceDollar = parts[7].trim().toDouble(),
            storage = parts[8].trim().toInt(),
            storageType = parts[9].trim().toInt(),
            itemId = parts[10].trim().toInt(),
            num = parts[11].trim().toInt(),
            pic = parts[12].trim(),
            condition = parts[13].toIntList(),
            order = parts[14].trim().toInt(),
            desc = parts[15].trim(),
            unlock = parts[16].trim().toInt(),
            showCondition = parts[17].trim().toInt(),
            googleItemId = parts[18].trim(),
            title = parts[19].trim(),
            itemId2 = parts[20].trim().toInt(),
        )
    }
}
