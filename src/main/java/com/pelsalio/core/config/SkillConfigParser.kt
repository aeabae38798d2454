package com.pelsalio.core.config

import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEffectType

/**
 * 技能配置表解析器
 */
class SkillConfigParser : ConfigParser<Skill> {
    /**
     * Needs twenty-seven columns. Numeric list cells must be commas without spaces, and a blank
     * numeric list cell throws.
     */
    override fun parse(line: String): Skill {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val type = fields[1].trim().toInt()
        val element = fields[2].trim().toInt()
        val group = fields[3].trim().toInt()
        val level = fields[4].trim().toInt()
        val name = fields[5].trim()
        val desc = fields[6].trim()
        val target = fields[7].trim().toInt()
        val cdprob = fields[8].trim().toDouble()
        val time = fields[9].trim().split(",").map { it.toInt() }
        val cd = fields[10].trim().split(",").map { it.toInt() }
        val cost = fields[11].trim().toInt()
        // Each code is wrapped in SkillEffectType. The effect type, min, max, prob and tag lists
        // line up only by position, and their lengths are not checked here.
        val effectType = fields[12].trim().split(",").map { SkillEffectType(it.toInt()) }
        val effectNumMinimum = fields[13].trim().split(",").map { it.toInt() }
        val effectNumMaximum = fields[14].trim().split(",").map { it.toInt() }
        val effectProb = fields[15].trim().split(",").map { it.toDouble() }
        // Tags stay strings, so unlike the numeric lists this one never fails to parse.
        val effectTag = fields[16].trim().split(",").map { it }
        val value1 = fields[17].trim().toInt()
        val value2 = fields[18].trim().toInt()
        val value3 = fields[19].trim().toInt()
        val material = fields[20].trim()
        val coin = fields[21].trim().toInt()
        val studyTime = fields[22].trim().toInt()
        val tag = fields[23].trim().toInt()
        val pray = fields[24].trim().split(",").map { it.toInt() }
        // Inverted: a cell of 0 gives notice = true, and any other value gives false.
        val notice = fields[25].trim().toInt()
        val location = fields[26].trim().split(",").map { it.toInt() }

        return Skill(
            id = id,
            type = type,
            element = element,
            group = group,
            level = level,
            name = name,
            desc = desc,
            target = target,
            cdprob = cdprob,
            time = time,
            cd = cd,
            cost = cost,
            effectType = effectType,
            effectNumMinimum = effectNumMinimum,
            effectNumMaximum = effectNumMaximum,
            effectProb = effectProb,
            effectTag = effectTag,
            value1 = value1,
            value2 = value2,
            value3 = value3,
            material = material,
            coin = coin,
            studyTime = studyTime,
            tag = tag,
            pray = pray,
            notice = notice == 0,
            location = location
        )
    }
}
