/*
 * Sets up a battle event and, when the event resolves, picks one random skill for the first enemy
 * and shows it above the battle layout. onEventResolved builds the enemies from a race pool and
 * draws the skill from a second pool. It then writes the skill into selectedSkill, the Compose
 * state that drawContent reads. The overlay is therefore hidden until resolution. The constructor
 * flags are returned unchanged by isWon, isReady and playIndex.
 */
package app.event.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource

import app.battle.SettingsHolder
import app.battle.trigger.createEnemyRole
import app.battle.trigger.EventContentView
import theme.Dimens
import app.ui.event.BattleLayout
import app.ui.skill.skillCard

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.RANDOM

class CurseEnemyBattlePlayHandler(
    private val isActive: Boolean = false,
    private val isEnabled: Boolean = false,
    private val level: Int = 24,
) : EventContentView() {
    /**
     * Stays null until onEventResolved runs, and setting it triggers recomposition so the skill
     * row appears.
     */
    private val selectedSkill = mutableStateOf<Skill?>(null)

    @Composable
    override fun drawContent(event: Event) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            BattleLayout(event)
            // Read once into a local so the null check smart-casts and skillCard receives a
            // non-null skill.
            val currentSkill = selectedSkill.value
            if (currentSkill != null) {
                // Box draws later children above earlier ones, so this row sits over BattleLayout,
                // centered and then shifted down by Dimens.verticalOffset in pixels.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .graphicsLayer { translationY = Dimens.verticalOffset.toPx() },
                ) {
                    Text(
                        stringResource(
                            R.string.curse_scene
                        ) + "\uff1a",
                        style = MaterialTheme.typography.h3
                    )
                    skillCard(skill = currentSkill, color = Color.White)
                }
            }
        }
    }

    override val playIndex: Int get() = level

    override fun isWon(): Boolean = isActive

    override fun isReady(): Boolean = isEnabled

    override fun onEventResolved(event: Event) {
        // Only the first entry of playPara1 is used, as a pool id, and each entry of that pool is
        // read as a race id that becomes one enemy role.
        val enemyGroup = SettingsHolder.instance.gameCore.getPoolById(event.playPara1.first().toInt()).pool
        val enemies = enemyGroup.map {
            SettingsHolder.instance.gameCore.getRaceById(it.toInt())
        }.map {
            createEnemyRole(it, event)
        }.toMutableList()
        SettingsHolder.instance.setEnemies(
            enemies
        )
        // The skill pool comes from the first entry of playPara2, and shuffled(RANDOM).first()
        // picks one id uniformly, for example one of three ids with equal chance.
        val skillPool = SettingsHolder.instance.gameCore.getPoolById(event.playPara2.first().toInt())
        val skill = SettingsHolder.instance.gameCore.getSkillById(
            skillPool.pool.shuffled(RANDOM).first().toInt()
        )
        enemies[0].learnSkill(skill, enemies[0])
        selectedSkill.value = skill
    }
}
