package com.pelsalio.core.config

import com.pelsalio.core.model.skill.Scroll

/**
 * 英雄表配置解析器
 * 分隔符：\t
 * 列顺序：id, 类型, 对应表id, 基础时间, 等级上限, 可学次数, 冷却时间, 学习条件, 触发率, 使用说明, 调整中描述, 视频路径
 */
class HeroConfigParser : ConfigParser<Scroll> {

    /**
     * Strict parse: columns 0..11 are required. The numeric ones throw on blank or non-integer
     * text.
     */
    override fun parse(line: String): Scroll {
        val parts = line.split("\t")
        return Scroll(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            correspondingid = parts[2].trim(),
            basetime = parts[3].trim().toInt(),
            levelcap = parts[4].trim().toInt(),
            canlearn = parts[5].trim().toInt(),
            cdtime = parts[6].trim().toInt(),
            learncondition = parts[7].trim().toInt(),
            triggerrate = parts[8].trim().toInt(),
            instructions = parts[9].trim().decodeEscapedNewlines(),
            orientoscreen = parts[10].trim().toInt(),
            videos = parts[11].trim(),
        )
    }
}
