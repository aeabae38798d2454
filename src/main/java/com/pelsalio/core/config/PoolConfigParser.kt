package com.pelsalio.core.config

import com.pelsalio.core.model.pool.Pool

/**
 * 奖池配置表解析器
 */
class PoolConfigParser : ConfigParser<Pool> {
    /**
     * Reads 6 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Pool {
        val parts = line.split("\t")
        return Pool(
            id = parts[0].trim().toInt(),
            type = parts[1].toIntList(),
            pool = parts[2].toIntList(),
            num = parts[3].toIntList(),
            rate = parts[4].toIntList(),
            quality = parts[5].toIntList(),
        )
    }
}
