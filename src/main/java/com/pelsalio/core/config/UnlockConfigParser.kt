package com.pelsalio.core.config

import com.pelsalio.core.model.unlock.Unlock

/**
 * 解锁配置解析器
 */
class UnlockConfigParser : ConfigParser<Unlock> {
    /**
     * Reads 10 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Unlock {
        val parts = line.split("\t")
        return Unlock(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            initialLock = parts[2].trim().toInt(),
            conditionType = parts[3].toIntList(),
            conditionNum = parts[4].toIntList(),
            show = parts[5].toIntList(),
            desc = parts[6].trim(),
            url = parts[7].trim(),
            icon = parts[8].trim(),
            googleItemId = parts[9].trim(),
        )
    }
}
