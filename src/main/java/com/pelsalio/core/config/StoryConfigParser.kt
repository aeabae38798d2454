package com.pelsalio.core.config

import com.pelsalio.core.model.story.Story

/**
 * 故事配置解析器
 */
class StoryConfigParser : ConfigParser<Story> {
    /**
     * Reads 7 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Story {
        val parts = line.split("\t")
        return Story(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            unlockId = parts[2].trim().toInt(),
            desc = parts[3].trim(),
            pic = parts[4].trim(),
            showCard = parts[5].toIntList(),
            sellId = parts[6].trim().toInt(),
        )
    }
}
