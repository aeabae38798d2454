package com.pelsalio.core.config

import com.pelsalio.core.model.Guide

/**
 * 引导配置解析器
 * 分隔符：\t，多值字段使用逗号分隔
 */
class GuideConfigParser : ConfigParser<Guide> {
    /**
     * Reads 9 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Guide {
        val parts = line.split("\t")
        return Guide(
            id = parts[0].trim().toInt(),
            triggerTiming = parts[1].trim().toInt(),
            triggerTurns = parts[2].toIntList(),
            triggerLogic = parts[3].trim().toInt(),
            triggerParams = parts[4].toIntList(),
            text = parts[5].trim().decodeEscapedNewlines(),
            priority = parts[6].trim().toInt(),
            position = parts[7].trim().toInt(),
            cooldownSeconds = parts[8].trim().toInt(),
        )
    }
}
