package com.pelsalio.core.config

import com.pelsalio.core.model.talent.Talent

/**
 * 天赋配置解析器
 */
class TalentConfigParser : ConfigParser<Talent> {
    override fun parse(line: String): Talent {
        // Needs twelve tab-separated columns, or IndexOutOfBoundsException is thrown. An empty
        // attributeType cell splits to one empty string, which fails toInt.
        val fields = line.split("\t")
        return Talent(
            id = fields[0].trim().toInt(),
            type = fields[1].trim().toInt(),
            talentLevel = fields[2].trim().toInt(),
            talentName = fields[3].trim(),
            needLevel = fields[4].trim().toInt(),
            maxLevel = fields[5].trim().toInt(),
            attributeType = fields[6].trim().split(",").map { it.toInt() },
            value1 = fields[7].trim().toInt(),
            value2 = fields[8].trim().toInt(),
            value3 = fields[9].trim().toInt(),
            value4 = fields[10].trim().toInt(),
            describe = fields[11].trim()
        )
    }
}
