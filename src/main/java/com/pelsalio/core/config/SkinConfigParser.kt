package com.pelsalio.core.config

import com.pelsalio.core.model.skin.Skin

/**
 * 皮肤配置表解析器
 */
class SkinConfigParser : ConfigParser<Skin> {
    /**
     * Reads 6 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Skin {
        val parts = line.split("\t")
        return Skin(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            type = parts[2].trim().toInt(),
            effectType = parts[3].toIntList(),
            effectNum = parts[4].toIntList(),
            pic = parts[5].trim(),
        )
    }
}
