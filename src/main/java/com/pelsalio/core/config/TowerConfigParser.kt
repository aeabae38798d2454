package com.pelsalio.core.config

import com.pelsalio.core.model.Tower

/**
 * 爬塔配置解析器
 */
class TowerConfigParser : ConfigParser<Tower> {
    /**
     * Reads 14 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Tower {
        val parts = line.split("\t")
        return Tower(
            id = parts[0].trim().toInt(),
            layer = parts[1].trim().toInt(),
            type = parts[2].toIntList(),
            playPara1 = parts[3].toIntList(),
            playPara2 = parts[4].trim().toInt(),
            eventAttribute1 = parts[5].trim().toInt(),
            eventAttribute2 = parts[6].trim().toInt(),
            eventAttribute3 = parts[7].trim().toInt(),
            eventAttribute4 = parts[8].trim().toDouble(),
            eventAttribute5 = parts[9].trim().toDouble(),
            eventAttribute6 = parts[10].trim().toDouble(),
            eventAttribute7 = parts[11].trim().toDouble(),
            eventAttribute8 = parts[12].trim().toInt(),
            reward = parts[13].trim().toInt(),
        )
    }
}
