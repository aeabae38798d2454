package com.pelsalio.core.config

import com.pelsalio.core.model.level.RoleLevel

/**
 * 等级配置表解析器
 */
class LevelConfigParser : ConfigParser<RoleLevel> {
    /**
     * Reads 3 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): RoleLevel {
        val parts = line.split("\t")
        return RoleLevel(
            id = parts[0].trim().toInt(),
            nextExp = parts[1].trim().toLong(),
            totalExp = parts[2].trim().toLong(),
        )
    }
}
