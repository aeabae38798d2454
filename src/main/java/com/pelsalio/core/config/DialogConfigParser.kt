package com.pelsalio.core.config

import com.pelsalio.core.model.dialog.Dialog

class DialogConfigParser : ConfigParser<Dialog> {
    override fun parse(line: String): Dialog {
        val parts = line.split("\t")
        // branchIds cannot be blank, because splitting an empty column gives one empty string and
        // toInt throws. Text columns keep escaped newlines.
        return Dialog(
            id = parts[0].trim().toInt(),
            type = parts[1].trim().toInt(),
            nextId = parts[2].trim().toInt(),
            speaker = parts[3].trim(),
            content = parts[4].trim(),
            optionLabel = parts[5].trim(),
            completionCondition = parts[6].trim(),
            category = parts[7].trim().toInt(),
            titleEn = parts[8].trim(),
            titleZh = parts[9].trim(),
            branchIds = parts[10].trim().split(",").map { it.toInt() }
        )
    }
}
