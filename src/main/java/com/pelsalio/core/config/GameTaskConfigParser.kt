package com.pelsalio.core.config

import com.pelsalio.core.model.task.GameTask

/**
 * 游戏任务配置解析器
 */
class GameTaskConfigParser : ConfigParser<GameTask> {
    /**
     * Reads 12 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): GameTask {
        val parts = line.split("\t")
        return GameTask(
            id = parts[0].trim().toInt(),
            taskType = parts[1].trim().toInt(),
            name = parts[2].trim(),
            desc = parts[3].trim(),
            type = parts[4].trim().toInt(),
            subType = parts[5].toIntList(),
            num = parts[6].trim().toInt(),
            reward = parts[7].trim().toInt(),
            order = parts[8].trim().toInt(),
            talent = parts[9].toIntList(),
            done = parts[10].trim() == "1",
            needRemoveCount = parts[11].trim().toInt(),
        )
    }
}
