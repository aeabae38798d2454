package com.pelsalio.core.config

import com.pelsalio.core.model.question.Question

/**
 * 考试题目配置表解析器
 */
class QuestionConfigParser : ConfigParser<Question> {
    /**
     * Reads 10 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Question {
        val parts = line.split("\t")
        return Question(
            id = parts[0].trim().toInt(),
            mainId = parts[1].trim().toInt(),
            question = parts[2].trim(),
            answer1 = parts[3].trim(),
            answer2 = parts[4].trim(),
            answer3 = parts[5].trim(),
            npcPic = parts[6].trim(),
            npcName = parts[7].trim(),
            correct = parts[8].trim().toInt(),
            name = parts[9].trim(),
        )
    }
}
