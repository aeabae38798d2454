/*
 * Builds an enemy Role for a race and event by adding the event's difficulty property to the
 * team's exercise state and a race-indexed extra property, then handing that total to
 * DefaultEnemyCreator.
 */
package app.battle.trigger

import app.game.TeamManager
import app.story.StoryManager
import com.pelsalio.core.logic.enemy.DefaultEnemyCreator
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.role.Role

/**
 * 创建敌人角色
 */
fun createEnemyRole(race: Race, event: Event): Role {
    StoryManager.isDifficult
    val diffProperty = event.getDiffProperty()
    val eventActIds = emptyList<Int>()
    val passiveIds = emptyList<Int>()

    // 训练属性
    val exercise = TeamManager.exerciseState.value
    // 按种族类型取的额外属性，没有则为空属性
    val raceActivated = TeamManager.extraProperties.getOrElse(race.raceType - 1) {
        EMPTY_PROPERTY
    }
    val raceProperty = diffProperty + (exercise + raceActivated)

    return DefaultEnemyCreator.create(
        race = race, diffProperty = raceProperty, extraSkills = eventActIds + passiveIds
    )
}
