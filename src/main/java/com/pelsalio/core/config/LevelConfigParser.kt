package com.pelsalio.core.config

import com.pelsalio.core.model.level.RoleLevel

/**
 * 等级配置表解析器
 */
class LevelConfigParser : ConfigParser<RoleLevel> {
    /**
     * lvExp and lvAggrandizement parse as Long, so values above 2147483647 are accepted.
     */
    override fun parse(line: String): RoleLevel {
        val parts = line.split("\t")
        return RoleLevel(
            id = parts[0].trim().toInt(),
            lvExp = parts[1].trim().toLong(),
            lvAggrandizement = parts[2].trim().toLong()
        )
    }
}
