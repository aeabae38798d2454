package com.pelsalio.core.config

import com.pelsalio.core.model.skill.Scroll

/**
 * 卷轴配置表解析器
 */
class ScrollConfigParser : ConfigParser<Scroll> {
    /**
     * Reads 12 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Scroll {
        val parts = line.split("\t")
        return Scroll(
            id = parts[0].trim().toInt(),
            mainId = parts[1].trim().toInt(),
            name = parts[2].trim(),
            star = parts[3].trim().toInt(),
            starLimit = parts[4].trim().toInt(),
            quality = parts[5].trim().toInt(),
            starUpNum = parts[6].trim().toInt(),
            starUpResourceNum = parts[7].trim().toInt(),
            dropLimit = parts[8].trim().toInt(),
            story = parts[9].trim(),
            life = parts[10].trim().toInt(),
            empire = parts[11].trim(),
        )
    }
}
