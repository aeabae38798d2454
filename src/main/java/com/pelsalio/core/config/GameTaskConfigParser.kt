package com.pelsalio.core.config

import com.pelsalio.core.model.task.GameTask

/**
 * 游戏任务配置解析器
 */
class GameTaskConfigParser : ConfigParser<GameTask> {

    /**
     * Columns 0..9 are required. itemallowed and event cannot be empty, because "" splits to [""]
     * and fails toInt.
     */
    override fun parse(line: String): GameTask {
        val parts = line.split("\t")
        return GameTask(
            id = parts[0].trim().toInt(),
            refreshtype = parts[1].trim().toInt(),
            startdialogue = parts[2].trim(),
            querydialogue = parts[3].trim(),
            confirmtype = parts[4].trim().toInt(),
            itemallowed = parts[5].trim().split(",").map { it.toInt() },
            submitcondition = parts[6].trim().toInt(),
            changenum = parts[7].trim().toInt(),
            replacefailedprob = parts[8].trim().toInt(),
            event = parts[9].trim().split(",").map { it.toInt() }
        )
    }
}
