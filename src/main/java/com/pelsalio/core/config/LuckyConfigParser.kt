package com.pelsalio.core.config

import com.pelsalio.core.model.Lucky

/**
 * 气运表解析器
 */
class LuckyConfigParser: ConfigParser<Lucky> {
    /**
     * Columns 0..3 are required; typeId, propertyType and add must be integers.
     */
    override fun parse(line: String): Lucky {
        val parts = line.split("\t")
        return Lucky(
            typeId = parts[0].trim().toInt(),
            name = parts[1].trim(),
            propertyType = parts[2].trim().toInt(),
            add = parts[3].trim().toInt()
        )
    }
}
