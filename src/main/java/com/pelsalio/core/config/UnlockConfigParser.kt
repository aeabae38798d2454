package com.pelsalio.core.config

import com.pelsalio.core.model.unlock.Unlock

/**
 * 解锁配置解析器
 */
class UnlockConfigParser : ConfigParser<Unlock> {
    override fun parse(line: String): Unlock {
        val fields = line.split("\t")
        // Each paramV cell needs at least one integer. Only the whole cell is trimmed, so "1, 2"
        // throws on " 2".
        return Unlock(
            id = fields[0].trim().toInt(),
            name = fields[1].trim(),
            type = fields[2].trim().toInt(),
            paramV1 = fields[3].trim().split(",").map { it.toInt() },
            paramV2 = fields[4].trim().split(",").map { it.toInt() },
            paramV3 = fields[5].trim().split(",").map { it.toInt() },
            desc1 = fields[6].trim(),
            desc2 = fields[7].trim(),
            desc3 = fields[8].trim(),
            desc4 = fields[9].trim()
        )
    }
}
