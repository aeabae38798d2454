package com.pelsalio.core.config

import com.pelsalio.core.model.Tower

/**
 * 爬塔配置解析器
 */
class TowerConfigParser : ConfigParser<Tower> {
    override fun parse(line: String): Tower {
        // Needs fourteen tab-separated columns. Id lists like "101,102" become [101, 102], and an
        // empty list cell throws.
        val fields = line.split("\t")
        // Only the four item probabilities parse as Double. Every other numeric cell must be an
        // integer.
        return Tower(
            id = fields[0].trim().toInt(),
            floor = fields[1].trim().toInt(),
            monsterIds = fields[2].trim().split(",").map { it.toInt() },
            bossIds = fields[3].trim().split(",").map { it.toInt() },
            reward = fields[4].trim().toInt(),
            gold = fields[5].trim().toInt(),
            exp = fields[6].trim().toInt(),
            needPower = fields[7].trim().toInt(),
            itemProbability1 = fields[8].trim().toDouble(),
            itemProbability2 = fields[9].trim().toDouble(),
            itemProbability3 = fields[10].trim().toDouble(),
            itemProbability4 = fields[11].trim().toDouble(),
            needXianyuMod = fields[12].trim().toInt(),
            needXianyuValue = fields[13].trim().toInt()
        )
    }
}
