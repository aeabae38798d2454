package com.pelsalio.core.config

import com.pelsalio.core.model.Vip

/**
 * VIP配置解析器
 */
class VipConfigParser : ConfigParser<Vip> {
    /**
     * Reads 8 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Vip {
        val parts = line.split("\t")
        return Vip(
            id = parts[0].trim().toInt(),
            level = parts[1].trim().toInt(),
            desc = parts[2].trim(),
            num = parts[3].trim().toInt(),
            currentNum = parts[4].trim().toInt(),
            effectType = parts[5].trim().toInt(),
            effectId = parts[6].trim().toInt(),
            effectNum = parts[7].trim().toInt(),
        )
    }
}
