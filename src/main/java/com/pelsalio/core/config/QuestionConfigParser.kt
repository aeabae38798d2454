package com.pelsalio.core.config

import com.pelsalio.core.model.question.Question

/**
 * 考试题目配置表解析器
 */
class QuestionConfigParser : ConfigParser<Question> {
    /**
     * Needs ten tab-separated columns. Only id, grade and equal are parsed as integers, and all
     * other cells are kept as trimmed text.
     */
    override fun parse(line: String): Question {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val grade = fields[1].trim().toInt()
        val topic = fields[2].trim()        
        val option1 = fields[3].trim()
        val option2 = fields[4].trim()
        val option3 = fields[5].trim()
        val option4 = fields[6].trim()
        // The answer is stored as text, not converted to an option number.
        val answer = fields[7].trim()    
        val equal = fields[8].trim().toInt()
        val analysis = fields[9].trim()

        return Question(
            id=id,
            grade=grade,
            topic=topic,
            option1=option1,
            option2=option2,
            option3=option3,
            option4=option4,
            answer=answer,
            equal=equal,
            analysis=analysis
        )
    }
}
