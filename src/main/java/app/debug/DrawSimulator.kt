/*
 * Turns a batch of draw awards into a statistics dialog. runDrawFlow checks for an active
 * activity, times MelmeZo.fetchDrawAward and hands the award to simulateDrawBatch, which
 * runDrawSimulation also calls directly with caller-supplied timing. The batch step merges allies,
 * skills and heroes into MelmeZoDebugEntry lists, counts them per quality, builds the text and
 * shows it on the main dispatcher. Every percentage is taken against the number of draws, not
 * against the summed item counts.
 */
package app.debug

import app.battle.GameUiState
import app.battle.SnackMessages
import app.lorvidor.MelmeZo
import app.navigation.TimeUtils
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.quality
import dialog.CommonAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

suspend fun runDrawSimulation(draws: Int, elapsedMs: Long, award: Award) {
    simulateDrawBatch(draws, elapsedMs, award)
}

/**
 * Prints qualities 4 down to 1 in a fixed order; a missing quality shows 0, and any quality
 * outside 1 to 4 is not printed.
 */
private fun StringBuilder.appendRateStats(title: String, counts: Map<Int, Int>, total: Int) {
    append(title)
    append("品质概率：\n")
    counts[4].let {
        append("红色: ${it ?: 0} (${formatPercent(it ?: 0, total)}%)\n")
    }
    counts[3].let {
        append("橙色: ${it ?: 0} (${formatPercent(it ?: 0, total)}%)\n")
    }
    counts[2].let {
        append("蓝色: ${it ?: 0} (${formatPercent(it ?: 0, total)}%)\n")
    }
    counts[1].let {
        append("绿色: ${it ?: 0} (${formatPercent(it ?: 0, total)}%)\n\n")
    }
}

/**
 * Skips the whole section, title included, when the group has no entries.
 */
private fun StringBuilder.appendResultStats(title: String, entries: List<MelmeZoDebugEntry>, total: Int) {
    if (entries.isEmpty()) {
        return
    }
    append(title)
    append("：\n")
    entries.forEach { entry ->
        append("${entry.name}: ${entry.count} (${formatPercent(entry.count, total)}%)\n")
    }
    append("\n")
}

/**
 * Gives a percent rounded to four decimals: 1 of 3 is 33.3333… times 10000 = 333333.33, rounded to
 * 333333, then divided back to 33.3333. A zero or negative total returns "0.0" instead of dividing
 * by zero.
 */
private fun formatPercent(value: Int, total: Int): String {
    if (total <= 0) {
        return "0.0"
    }
    return ((value.toDouble() / total.toDouble() * 100 * 10000).roundToInt() / 10000.0).toString()
}

private suspend fun simulateDrawBatch(draws: Int, elapsedMs: Long, award: Award) {
    val allies = award.outAllies.groupAllies()
    val skills = award.outSkills.groupSkills()
    // Heroes arrive as Skill objects, so they reuse the skill grouping.
    val heroes = award.outHeroes.groupSkills()
    val total = allies + skills + heroes
    val totalCount = total.sumOf { it.count }
    val message = buildString {
        append("活动抽卡$draws 抽测试完成\n")
        append("耗时：${elapsedMs}ms\n")
        append("累计结果：$totalCount / $draws\n")
        append("结果种类：${total.size}\n\n")
        appendRateStats("军团卡", allies.countByQuality(), draws)
        appendRateStats("战术卡", skills.countByQuality(), draws)
        appendRateStats("史诗人物", heroes.countByQuality(), draws)
        if (total.isEmpty()) {
            append("未抽到任何结果")
        } else {
            appendResultStats("军团卡统计", allies, draws)
            appendResultStats("战术卡统计", skills, draws)
            appendResultStats("史诗人物统计", heroes, draws)
        }
    }
    // Only the dialog assignment runs on the main dispatcher; the text is built before the switch.
    withContext(Dispatchers.Main) {
        GameUiState.dialogState.value = CommonAlert(
            title = "活动抽卡概率统计",
            content = message,
            onlyConfirm = true
        )
    }
}

suspend fun runDrawFlow(count: Int) {
    if (count <= 0) return
    if (MelmeZo.findActiveActivity() == null) {
        withContext(Dispatchers.Main) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.monthly_draw_no_activity))
        }
        return
    }
    // The elapsed time covers only the fetch, not the grouping or the text building.
    val start = TimeUtils.now()
    val award = MelmeZo.fetchDrawAward(count)
    val elapsed = TimeUtils.now() - start
    simulateDrawBatch(count, elapsed, award)
}

/**
 * Merges entries with the same id, taking name and quality from the first one and summing num: id
 * 7 with num 2 and 3 becomes one entry of count 5. The result is sorted by count descending, with
 * ties broken by id ascending.
 */
private fun List<Ally>.groupAllies(): List<MelmeZoDebugEntry> = groupBy { it.id }.map { (id, entries) ->
    MelmeZoDebugEntry(id = id, name = entries.first().name, quality = entries.first().quality, count = entries.sumOf { it.num })
}.sortedWith(compareByDescending<MelmeZoDebugEntry> { it.count }.thenBy { it.id })

/**
 * Totals the counts per quality key, which appendRateStats then reads.
 */
private fun List<MelmeZoDebugEntry>.countByQuality(): Map<Int, Int> = groupBy { it.quality }.mapValues { entry ->
    entry.value.sumOf { it.count }
}

private fun List<Skill>.groupSkills(): List<MelmeZoDebugEntry> = groupBy { it.id }.map { (id, entries) ->
    MelmeZoDebugEntry(id = id, name = entries.first().name, quality = entries.first().quality(), count = entries.sumOf { it.num })
}.sortedWith(compareByDescending<MelmeZoDebugEntry> { it.count }.thenBy { it.id })
