package com.pelsalio.core.config

import com.pelsalio.core.model.pool.Pool

/**
 * 奖池配置表解析器
 */
class PoolConfigParser : ConfigParser<Pool> {
    /**
     * Expects at least six tab-separated columns. A shorter row throws IndexOutOfBoundsException.
     */
    override fun parse(line: String): Pool {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        // List cells must be commas with no spaces, e.g. "10,20". A blank cell or "10, 20" throws
        // NumberFormatException.
        val premiumRates = fields[1].trim().split(",").map { it.toInt() }
        val premiumValues = fields[2].trim().split(",").map { it.toInt() }
        val normalRates = fields[3].trim().split(",").map { it.toInt() }
        val normalValues = fields[4].trim().split(",").map { it.toInt() }
        val idleValues = fields[5].trim().split(",").map { it.toInt() }

        return Pool(
            id=id,
            premiumRates=premiumRates,
            premiumValues=premiumValues,
            normalRates=normalRates,
            normalValues=normalValues,
            idleValues=idleValues
        )
    }
}
