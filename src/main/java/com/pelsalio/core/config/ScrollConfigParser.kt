package com.pelsalio.core.config

import com.pelsalio.core.model.skill.Scroll

/**
 * 卷轴配置表解析器
 */
class ScrollConfigParser : ConfigParser<Scroll> {
    override fun parse(line: String): Scroll {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val skillId = fields[1].trim().toInt()
        val name = fields[2].trim()
        val num1 = fields[3].trim().toInt()
        val num2 = fields[4].trim().toInt()
        val num3 = fields[5].trim().toInt()
        val num4 = fields[6].trim().toInt()
        val synthesise = fields[7].trim().toInt()
        val priceId = fields[8].trim().toInt() 
        val priceNum = fields[9].trim()
        // Only desc goes through decodeEscapedNewlines, and name is stored as written.
        val desc = fields[10].trim().decodeEscapedNewlines()

        // The unnamed 0 fills the Scroll parameter after desc, so it never comes from the row.
        // priceNum stays text.
        return Scroll(
            id = id, 
            skillId = skillId,
            name = name,
            num1 = num1,
            num2 = num2,
            num3 = num3,
            num4 = num4,
            synthesise = synthesise,
            priceId = priceId,
            desc = desc,
            0,
            priceNum = priceNum
        )
    }
}
