/*
 * Keeps a bounded, numbered in-memory log for one skill and renders it, together with the current
 * team inventory, as a text report. log, clearLogs and buildReport are synchronized on the object,
 * so the list and the counter change together.
 */
package app.debug

import android.util.Log
import app.game.TeamManager

object JustinianDebugLog {

    const val TAG = "JustinianDebugLog"
    const val JUSTINIAN_MAIN_ID = 4145
    const val CHURCH_MAIN_ID = 31004
    const val MAX_LOG_SIZE = 500

    private val logs = mutableListOf<String>()
    private var logCount = 0

    fun hasChurch(): Boolean {
        val inventory = TeamManager.skillInventory
        return inventory.any { it.mainId == CHURCH_MAIN_ID }
    }

    @Synchronized
    fun log(code: String, message: String) {
        // Trimming never lowers the counter, so numbers keep rising past the cap; padding fills
        // only to four digits, and numbers past 9999 grow wider.
        logs.add("[JST-${(++logCount).toString().padStart(4, '0')}][$code] $message")
        // Keep only the newest entries
        while (logs.size > MAX_LOG_SIZE) {
            // Removes from the front, so the 501st entry pushes out the oldest one.
            logs.removeAt(0)
        }
        Log.d(TAG, "[JST-${logCount.toString().padStart(4, '0')}][$code] $message")
    }

    @Synchronized
    fun clearLogs() {
        logs.clear()
        // Numbering restarts at 0001 after a clear.
        logCount = 0
    }

    @Synchronized
    fun buildReport(): String {
        val sb = StringBuilder()
        sb.appendLine("查士丁尼大帝专属日志")
        sb.appendLine("说明：31004=天主教，4145=查士丁尼大帝")
        sb.appendLine("当前是否持有天主教=${hasChurch()}")
        val manager = TeamManager
        sb.appendLine("当前局内冒险卡=${manager.skillInventory.joinToString { inventorySkill -> inventorySkill.toDebugString() }}")
        sb.appendLine("当前局内史诗人物=${manager.carriedSkills.joinToString { skill -> skill.toDebugString() }}")
        sb.appendLine("----")
        if (logs.isEmpty()) {
            sb.append("暂无查士丁尼专属日志")
        } else {
            sb.append(logs.joinToString("\n"))
        }
        return sb.toString()
    }
}
