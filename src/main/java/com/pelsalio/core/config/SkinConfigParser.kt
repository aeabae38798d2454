package com.pelsalio.core.config

import com.pelsalio.core.model.skin.Skin

/**
 * 皮肤配置表解析器
 */
class SkinConfigParser : ConfigParser<Skin> {
    /**
     * Needs six tab-separated columns, and a shorter row throws IndexOutOfBoundsException.
     */
    override fun parse(line: String): Skin {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val name = fields[1].trim()
        val proficiency = fields[2].trim().toInt()
        val primaryAttr = fields[3].trim().split(",").map { it.toInt() }
        // The minimums are parsed as an integer list, but secondaryAttrMax stays raw trimmed text.
        val secondaryAttrMin = fields[4].trim().split(",").map { it.toInt() }
        val secondaryAttrMax = fields[5].trim()

        return Skin(
            id = id,
            name = name,
            proficiency = proficiency,
            primaryAttr = primaryAttr,
            secondaryAttrMin = secondaryAttrMin,
            secondaryAttrMax = secondaryAttrMax
        )
    }
}
