package com.pelsalio.core.config

import com.pelsalio.core.model.sell.Sell

class SellConfigParser : ConfigParser<Sell> {
    /**
     * Needs twenty-one columns. buyNum, addAttr and skillAdd stay text, while addAttrNum must be a
     * comma list of integers without spaces.
     */
    override fun parse(line: String): Sell {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val sellName = fields[1].trim()
        val npcId = fields[2].trim().toInt()
        val buyId = fields[3].trim().toInt()
        val buyNum = fields[4].trim()
        val frequency = fields[5].trim().toInt()
        val isDiscount = fields[6].trim().toInt()
        // discount is always parsed as a decimal whatever isDiscount holds, so the cell needs a
        // number even without a discount.
        val discount = fields[7].trim().toDouble()
        val needId = fields[8].trim().toInt()
        val needNum = fields[9].trim().toInt()
        val targetBuyId = fields[10].trim().toInt()
        val targetBuyProb = fields[11].trim().toInt()
        val addAttr = fields[12].trim()
        val addAttrNum = fields[13].trim().split(",").map { it.toInt() }
        val addAttrProb = fields[14].trim().toInt()
        val skillAdd = fields[15].trim()
        val skillAddProb = fields[16].trim().toInt()
        val pray = fields[17].trim().toInt()
        val desc = fields[18].trim()
        val openDesc = fields[19].trim()
        // Read from the last column but passed on as buyNumMaxValue.
        val buyNumMax = fields[20].trim().toInt()

        return Sell(
            id = id,
            sellName = sellName,
            npcId = npcId,
            buyId = buyId,
            buyNum = buyNum,
            frequency = frequency,
            isDiscount = isDiscount,
            discount = discount,
            needId = needId,
            needNum = needNum,
            targetBuyId = targetBuyId,
            targetBuyProb = targetBuyProb,
            addAttr = addAttr,
            addAttrNum = addAttrNum,
            addAttrProb = addAttrProb,
            skillAdd = skillAdd,
            skillAddProb = skillAddProb,
            pray = pray,
            desc = desc,
            openDesc = openDesc,
            buyNumMaxValue = buyNumMax
        )
    }
}
