/*
 * Shows per-side battle totals taken from the live battle controller. AERoadDialog opens a
 * CommonDialog whose body is StatisticContent. StatisticContent takes the first player role and
 * the first enemy role and passes each, with its four string ids, to SideStatistic. SideStatistic
 * asks the battle for that side's damage and heal results, sums them, and names the skill with the
 * largest total.
 */
package dialog

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleHolder
import com.pelsalio.core.model.role.Role

/**
 * The battle statistics of the last battle, opened from the lose dialog's statistic button while
 * [showAERoad] is true.
 */
@Composable
fun AERoadDialog(showAERoad: MutableState<Boolean>) {
    if (!showAERoad.value) return
    CommonDialog(
        title = stringResource(R.string.battle_statistics),
        onDismiss = { showAERoad.value = false },
        content = StatisticDialogSingletons.statisticDialogContent,
    )
}

/** Damage and healing of each side of the current battle, and each side's best skills. */
@Composable
fun StatisticContent() {
    // With no battle controller, the dialog body stays empty.
    val battle = GameCore.instance.getBattleController() ?: return
    // Only the first role of each list is passed, and it serves as the side key for the by-side
    // queries. An empty list skips that side's four lines.
    battle.getPlayers().firstOrNull()?.let {
        SideStatistic(battle, it, R.string.ally_damage, R.string.ally_heal, R.string.best_dps_skill, R.string.best_heal)
    }
    battle.getEnemies().firstOrNull()?.let {
        SideStatistic(
            battle, it, R.string.enemy_damage, R.string.enemy_heal,
            R.string.best_dps_skill_enemy, R.string.best_heal_enemy,
        )
    }
}

@Composable
private fun SideStatistic(battle: BattleHolder, side: Role, damage: Int, heal: Int, bestDamage: Int, bestHeal: Int) {
    val damages = battle.getDamageResultsBySide(side)
    val heals = battle.getHealResultsBySide(side)
    // Results are grouped by skill name, so two skills that share a name count as one. For
    // example, a skill that hits for 30 and then 50 totals 80 and beats a skill that hits once for
    // 70. With no results, maxByOrNull gives null and the line shows an empty name.
    val bestDamageSkill = damages.groupBy { it.damageSkill.name }
        .maxByOrNull { entry -> entry.value.sumOf { it.damageValue.finalDamage } }?.key
    val bestHealSkill = heals.groupBy { it.healSkill.name }
        .maxByOrNull { entry -> entry.value.sumOf { it.healValue } }?.key
    // The totals are summed again over all results rather than taken from the groups. A side with
    // no results shows 0.
    StatisticLine(stringResource(damage) + ": " + damages.sumOf { it.damageValue.finalDamage })
    StatisticLine(stringResource(heal) + ": " + heals.sumOf { it.healValue })
    StatisticLine(stringResource(bestDamage) + ": " + bestDamageSkill.orEmpty())
    StatisticLine(stringResource(bestHeal) + ": " + bestHealSkill.orEmpty())
}

@Composable
private fun StatisticLine(text: String) {
    Text(text = text, color = Color.Black, style = MaterialTheme.typography.h4)
}
