package com.pelsalio.core.config

import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEffectType

/**
 * 技能配置表解析器
 */
class SkillConfigParser : ConfigParser<Skill> {
    /**
     * Needs twenty-six columns. List cells are commas without spaces; a blank list cell gives an
     * empty list, and a non-numeric entry in a numeric list throws.
     */
    override fun parse(line: String): Skill {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val mainId = fields[1].trim().toInt()
        val name = fields[2].trim()
        val level = fields[3].trim().toInt()
        val skillType = fields[4].trim().toInt()
        val elementType = fields[5].trim().toInt()
        val desc = fields[6].trim()
        val icon = fields[7].trim()
        val target = fields[8].trim().toInt()
        val triggerType = fields[9].trim().toInt()
        val rate = fields[10].trim().toDouble()
        val coolDown = fields[11].trim().toInt()
        val grave = fields[12].trim().toInt()
        val special = fields[13].trim().toInt()
        val conditionLogic = fields[14].trim().toInt()
        val activeCondition = fields[15].toIntList()
        val activeConditionNum = fields[16].toIntList()
        // Each code is wrapped in SkillEffectType. The effect type, sub type, number, reference
        // and combined buff lists line up only by position, and their lengths are not checked here.
        val effectType = fields[17].toIntList().map { SkillEffectType(it) }
        val subType = fields[18].toIntList()
        val effectNum = fields[19].toIntList()
        // References stay strings, so unlike the numeric lists this one never fails to parse.
        val effectReference = fields[20].toStringList()
        val combinedBuffId = fields[21].toIntList()
        val buffContinue = fields[22].trim().toInt()
        val buffLayer = fields[23].trim().toInt()
        // Inverted: a cell of 0 gives isDispel = true, and any other value gives false.
        val notDispel = fields[24].trim().toInt()
        val skillTagIds = fields[25].toIntList()

        return Skill(
            id = id,
            mainId = mainId,
            name = name,
            level = level,
            skillType = skillType,
            elementType = elementType,
            desc = desc,
            icon = icon,
            target = target,
            triggerType = triggerType,
            rate = rate,
            coolDown = coolDown,
            grave = grave,
            special = special,
            conditionLogic = conditionLogic,
            activeCondition = activeCondition,
            activeConditionNum = activeConditionNum,
            effectType = effectType,
            subType = subType,
            effectNum = effectNum,
            effectReference = effectReference,
            combinedBuffId = combinedBuffId,
            buffContinue = buffContinue,
            buffLayer = buffLayer,
            isDispel = notDispel == 0,
            skillTagIds = skillTagIds
        )
    }
}
