package com.pelsalio.core.config

import com.pelsalio.core.model.sell.Gift

/**
 * 礼包配置解析器
 * 分隔符：\t
 */
class GiftConfigParser : ConfigParser<Gift> {

    /**
     * Columns 0..8 are required; name and icon stay raw text, the others must be integers.
     */
    override fun parse(line: String): Gift {
        val parts = line.split("\t")
        return Gift(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            icon = parts[2].trim(),
            poolId = parts[3].trim().toInt(),
            unlockId = parts[4].trim().toInt(),
            triggerType = parts[5].trim().toInt(),
            limitTime = parts[6].trim().toInt(),
            limitBuy = parts[7].trim().toInt(),
            priority = parts[8].trim().toInt(),
        )
    }
}
