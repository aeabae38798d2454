package com.pelsalio.core.config

import com.pelsalio.core.model.story.Story

/**
 * 故事配置解析器
 */
class StoryConfigParser : ConfigParser<Story> {
    override fun parse(line: String): Story {
        // Columns are tab-separated. conditionIds must hold comma-separated integers, so an empty
        // cell throws NumberFormatException.
        val fields = line.split("\t")
        return Story(
            id = fields[0].trim().toInt(),
            storyName = fields[1].trim(),
            type = fields[2].trim().toInt(),
            title = fields[3].trim(),
            content = fields[4].trim(),
            conditionIds = fields[5].trim().split(",").map { it.toInt() },
            sort = fields[6].trim().toInt()
        )
    }
}
