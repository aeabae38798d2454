package com.pelsalio.core.config

import com.pelsalio.core.model.Gather

/**
 * 采集表解析器
 * 分隔符：\t
 * 列顺序：采集ID, 地点ID, 采集类型, 采集等级, 采集难度, 荷载, 总采集次数, 时长(秒), 消耗体力, 金币, 经验, 攻击加成, 防御加成, 金币加成, 经验加成, 采集加成
 */
class GatherConfigParser : ConfigParser<Gather> {

    /**
     * Columns 0..15 map in header order. gold, experience, atkFactor and defFactor accept
     * decimals, but goldFactor, expFactor and collectionFactor must be whole numbers, so "1.5"
     * there throws.
     */
    override fun parse(line: String): Gather {
        val parts = line.split("\t")
        return Gather(
            id = parts[0].trim().toInt(),
            locationId = parts[1].trim().split(",").map { it.toInt() },
            gatherType = parts[2].trim().toInt(),
            gatherCap = parts[3].trim().toInt(),
            difficulty = parts[4].trim().toInt(),
            loadCount = parts[5].trim().toInt(),
            totalGatherCount = parts[6].trim().toInt(),
            durationTime = parts[7].trim().toInt(),
            consumptionOfStrength = parts[8].trim().toInt(),
            gold = parts[9].trim().toDouble(),
            experience = parts[10].trim().toDouble(),
            atkFactor = parts[11].trim().toDouble(),
            defFactor = parts[12].trim().toDouble(),
            goldFactor = parts[13].trim().toInt(),
            expFactor = parts[14].trim().toInt(),
            collectionFactor = parts[15].trim().toInt()
        )
    }
}
