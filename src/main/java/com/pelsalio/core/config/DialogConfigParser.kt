package com.pelsalio.core.config

import com.pelsalio.core.model.dialog.Dialog

class DialogConfigParser : ConfigParser<Dialog> {
    /**
     * Reads 11 tab-separated columns, in the order of the fields named below. List cells are
     * comma-separated; a blank list cell gives an empty list.
     */
    override fun parse(line: String): Dialog {
        val parts = line.split("\t")
        return Dialog(
            id = parts[0].trim().toInt(),
            mainId = parts[1].trim().toInt(),
            type = parts[2].trim().toInt(),
            desc = parts[3].trim(),
            answer1 = parts[4].trim(),
            answer2 = parts[5].trim(),
            answer3 = parts[6].trim(),
            correct = parts[7].trim().toInt(),
            npcPic = parts[8].trim(),
            npcName = parts[9].trim(),
            condition = parts[10].toIntList(),
        )
    }
}
