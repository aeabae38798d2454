package com.pelsalio.core.config

import com.pelsalio.core.model.Vip

/**
 * VIP配置解析器
 */
class VipConfigParser : ConfigParser<Vip> {
    override fun parse(line: String): Vip {
        // Eight columns, all integers except vipName. A malformed row throws rather than being
        // skipped.
        val fields = line.split("\t")
        return Vip(
            id = fields[0].trim().toInt(),
            vipLevel = fields[1].trim().toInt(),
            vipName = fields[2].trim(),
            maxEnergy = fields[3].trim().toInt(),
            maxBubble = fields[4].trim().toInt(),
            clubAffix = fields[5].trim().toInt(),
            maxTalentPoint = fields[6].trim().toInt(),
            chargeMoney = fields[7].trim().toInt()
        )
    }
}
