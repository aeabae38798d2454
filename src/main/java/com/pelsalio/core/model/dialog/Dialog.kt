/*
 * Dialog config record; type and mainId classify it, and the fixed ids 10000, 19999 and 20000 mark
 * a quiz's start, correct and wrong entries.
 */
package com.pelsalio.core.model.dialog

import com.pelsalio.core.model.ConfigData

data class Dialog(
    override val id: Int = 0,                //对话id
    val mainId: Int = 0,          //为1时是影片对话
    val type: Int = 0,            //1 地牢对话   3 问答对话
    val desc: String = "",
    val answer1: String = "",
    val answer2: String = "",
    val answer3: String = "",
    val correct: Int = 0,
    val npcPic: String = "",
    val npcName: String = "",
    val condition: List<Int> = emptyList()
) : ConfigData {

    /**
     * A dialog with mainId 1 counts as a movie dialog, not a dungeon dialog, even when its type is
     * 1.
     */
    fun isDungeonDialog() = type == 1 && mainId != 1

    fun isMovieDialog() = mainId == 1

    fun isQuestionDialog() = type == 3

    fun isAnswerBegin() = id == 10000

    fun isAnswerWrong() = id == 20000

    fun isAnswerCorrect() = id == 19999

    //是否为结尾对白
    fun isAfter() = id % 1000 > 100
}
