package com.pelsalio.core.config

import com.pelsalio.core.model.event.Event

/**
 * 事件配置表解析器
 */
class EventConfigParser : ConfigParser<Event> {
    /**
     * Reads 43 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Event {
        // Splitting on single tabs keeps empty cells between adjacent tabs, so column indexes stay
        // aligned when a cell is blank; for example "7\t\tx" gives ["7", "", "x"].
        val parts = line.split("\t")
        // isEnd is true only when the trimmed cell is exactly "1"; "0", "2" or "true" all give
        // false.
        return Event(
            id = parts[0].trim().toInt(),
            name = parts[1].trim(),
            age = parts[2].toIntList(),
            appear = parts[3].trim().toInt(),
            same = parts[4].trim().toInt(),
            front = parts[5].toIntList(),
            disappear = parts[6].toIntList(),
            condition = parts[7].trim().toInt(),
            play = parts[8].trim().toInt(),
            playPara1 = parts[9].toIntList(),
            playPara2 = parts[10].toDoubleList(),
            winReward = parts[11].toIntList(),
            loseReward = parts[12].toIntList(),
            dialogId = parts[13].trim().toInt(),
            dialogType = parts[14].trim().toInt(),
            showText = parts[15].trim(),
            startText = parts[16].trim(),
            winText = parts[17].trim(),
            loseText = parts[18].trim(),
            isEnd = parts[19].trim() == "1",
            endType = parts[20].trim().toInt(),
            storyDesc1 = parts[21].trim(),
            storyDesc2 = parts[22].trim(),
            storyBag = parts[23].trim().toInt(),
            eventAttribute1 = parts[24].trim().toInt(),
            eventAttribute2 = parts[25].trim().toInt(),
            eventAttribute3 = parts[26].trim().toInt(),
            eventAttribute4 = parts[27].trim().toDouble(),
            eventAttribute5 = parts[28].trim().toDouble(),
            eventAttribute6 = parts[29].trim().toDouble(),
            eventAttribute7 = parts[30].trim().toDouble(),
            eventAttribute8 = parts[31].trim().toInt(),
            pic = parts[32].trim(),
            regularDialog = parts[33].trim(),
            regularNPCName = parts[34].trim(),
            regularNPCPic = parts[35].trim(),
            endTitle = parts[36].trim(),
            bgPic = parts[37].trim(),
            tag = parts[38].trim(),
            storyBagLimit = parts[39].trim().toInt(),
            isMainLine = parts[40].trim().toInt(),
            isHard = parts[41].trim().toInt(),
            isRepeat = parts[42].trim().toInt(),
        )
    }
}
