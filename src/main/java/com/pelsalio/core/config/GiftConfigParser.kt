package com.pelsalio.core.config

import com.pelsalio.core.model.sell.Gift

/**
 * 礼包配置解析器
 * 分隔符：\t
 */
class GiftConfigParser : ConfigParser<Gift> {

    /**
     * Columns 0..13 are required. levelRequirement stays raw text, listing_time accepts decimals
     * while delisting_time must be an integer.
     */
    override fun parse(line: String): Gift {
        val parts = line.split("\t")
        return Gift(
            id = parts[0].trim().toInt(),
            itemType = parts[1].trim(),
            itemSubtype = parts[2].trim(),
            name = parts[3].trim(),
            description = parts[4].trim(),
            levelRequirement = parts[5].trim(),
            factionRequirement = parts[6].trim().toInt(),
            box_quality_level = parts[7].trim().toInt(),
            listing_time = parts[8].trim().toDouble(),
            delisting_time = parts[9].trim().toInt(),
            mall_price = parts[10].trim().toInt(),
            discount = parts[11].trim().toInt(),
            total_times = parts[12].trim().toInt(),
            current_times = parts[13].trim().toInt(),
        )
    }
}
