package com.pelsalio.core.config

import com.pelsalio.core.model.event.Event

/**
 * 事件配置表解析器
 */
class EventConfigParser : ConfigParser<Event> {
    /**
     * Strict parse: every one of the 43 tab-separated columns (0..42) must be present, or this
     * throws IndexOutOfBoundsException. A blank numeric cell throws NumberFormatException.
     */
    override fun parse(line: String): Event {
        val parts = line.split("\t")
        // List cells are split on commas after trimming only the whole cell, so "1, 2" fails on "
        // 2". An empty cell yields [""] and throws, so each list needs at least one number.
        return Event(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            type = parts[2].trim().split(",").map { it.toInt() },
            level = parts[3].trim().toInt(),
            cost = parts[4].trim().toInt(),
            want = parts[5].trim().split(",").map { it.toInt() },
            surprise = parts[6].trim().split(",").map { it.toInt() },
            expend = parts[7].trim().toInt(),
            times = parts[8].trim().toInt(),
            luck = parts[9].trim().split(",").map { it.toInt() },
            probability = parts[10].trim().split(",").map { it.toDouble() },
            matk = parts[11].trim().split(",").map { it.toInt() },
            patk = parts[12].trim().split(",").map { it.toInt() },
            gold = parts[13].trim().toInt(),
            diamond = parts[14].trim().toInt(),
            token = parts[15].trim(),
            product = parts[16].trim(),
            story = parts[17].trim(),
            dispatch = parts[18].trim(),
            logoutMotivation = parts[19].trim().toInt() == 1,
            task = parts[20].trim().toInt(),
            npc = parts[21].trim(),
            npcStory = parts[22].trim(),
            npcId = parts[23].trim().toInt(),
            npcMointerId = parts[24].trim().toInt(),
            npcSkillId = parts[25].trim().toInt(),
            npcBuffId = parts[26].trim().toInt(),
            npcLowHp = parts[27].trim().toDouble(),
            npcLossCureTimes = parts[28].trim().toDouble(),
            npcLossGoldTimes = parts[29].trim().toDouble(),
            npcMotivation = parts[30].trim().toDouble(),
            classifyMedicine = parts[31].trim().toInt(),
            award1 = parts[32].trim(),
            award2 = parts[33].trim(),
            award3 = parts[34].trim(),
            award4 = parts[35].trim(),
            award5 = parts[36].trim(),
            rumor = parts[37].trim(),
            event = parts[38].trim(),
            oneTimeEvent = parts[39].trim().toInt(),
            queueEvent = parts[40].trim().toInt(),
            onTechnical = parts[41].trim().toInt(),
            tauntFactor = parts[42].trim().toInt()
        )
    }
}
