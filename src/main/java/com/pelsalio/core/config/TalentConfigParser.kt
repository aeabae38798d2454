package com.pelsalio.core.config

import com.pelsalio.core.model.talent.Talent

/**
 * 天赋配置解析器
 */
class TalentConfigParser : ConfigParser<Talent> {
    /**
     * Reads 12 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Talent {
        val parts = line.split("\t")
        return Talent(
            id = parts[0].trim().toInt(),
            mainId = parts[1].trim().toInt(),
            type = parts[2].trim().toInt(),
            name = parts[3].trim(),
            level = parts[4].trim().toInt(),
            levelLimit = parts[5].trim().toInt(),
            position = parts[6].toIntList(),
            talentSkill = parts[7].trim().toInt(),
            cost = parts[8].trim().toInt(),
            conditionType = parts[9].trim().toInt(),
            conditionNum = parts[10].trim().toInt(),
            icon = parts[11].trim(),
        )
    }
}
