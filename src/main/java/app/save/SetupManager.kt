/*
 * Keeps one shared GameRecords of type ids. For each event it appends the id to the matching list,
 * then awaits the trigger of a skill template copied with that id as elementType. The records
 * object is swapped wholesale by setState or reset. The lose methods for allies and skills also
 * report to StatsReporter; the gain methods do not.
 */
package app.save

import app.skill2.executeEnemy
import app.skill2.gainTacticCard
import app.skill2.gainAdventureCard
import app.skill2.gainLegionCard
import app.skill2.gainEpicHero
import app.skill2.loseEpicHero
import app.skill2.loseTacticCard
import app.skill2.loseAdventureCard
import app.skill2.loseLegionCard
import app.skill2.defeatEnemy
import analytics.StatsReporter
import app.battle.SettingsHolder
import app.battle.trigger.trigger
import app.skill2.SpecialSkills
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isBattle

/**
 * Records gained and lost cards, allies and defeated enemies,
 * firing the matching special skill for each recorded event.
 */
object SetupManager {

     var records = GameRecords()

    fun setState(value: GameRecords) { records = value }

    suspend fun addRoles(rs : List<Role>){

        // Each role adds its own entry and trigger, so two roles of one race are recorded and
        // fired twice; an empty list does nothing.
        for(r in rs){
            records.defeatedEnemyRaces.add(r.race.raceType)
            defeatEnemy.copy(elementType = r.race.raceType).trigger()
        }
    }
    suspend fun addAlly(r: Ally){
        records.lostAllyRaces.add(r.raceType)
        // The recorded race comes from the ally's own raceType, while the triggered one is looked
        // up through the game core by the ally's id.
        SettingsHolder.instance.gameCore.getRaceById(r.id).also {
            loseLegionCard.copy(elementType = it.raceType).trigger()
        }
        StatsReporter.reportLoseAlly(r)
    }

    suspend fun addSkill(r: Skill){

        records.lostEpicHeroTypes.add(r.elementType)
        loseEpicHero.copy(elementType = r.elementType).trigger()
        StatsReporter.reportLoseSkill(r)
    }

    suspend fun addTypedSkill(r : Skill){
        // Adventure is tested first, so a skill flagged as both counts only as adventure; one
        // flagged as neither is neither recorded nor triggered.
        if(r.isAdventure){
            records.lostAdventureCardTypes.add(r.elementType)
            loseAdventureCard.copy(elementType = r.elementType).trigger()
        }else if(r.isBattle){
            records.lostTacticCardTypes.add(r.elementType)
            loseTacticCard.copy(elementType = r.elementType).trigger()
        }

    }

    suspend fun queueSkill(r: Skill){

        records.gainedEpicHeroTypes.add(r.elementType)
        gainEpicHero.copy(elementType = r.elementType).trigger()
    }
    suspend fun queueAlly(r: Ally){

        records.gainedAllyRaces.add(r.raceType)
        SettingsHolder.instance.gameCore.getRaceById(r.id).also {
            gainLegionCard.copy(elementType = it.raceType).trigger()
        }

    }

    suspend fun queueTypedSkill(r : Skill){
        if(r.isAdventure){
            records.gainedAdventureCardTypes.add(r.elementType)
            gainAdventureCard.copy(elementType = r.elementType).trigger()
        }else if(r.isBattle){
            records.gainedTacticCardTypes.add(r.elementType)
            gainTacticCard.copy(elementType = r.elementType).trigger()
        }
    }

    /**
     * Replaces the object instead of clearing its lists, so a reference to the earlier records
     * keeps its old contents.
     */
    fun reset(){
        records = GameRecords()
    }

    suspend fun addElementType(type : Int){

        // Unlike the other methods, this takes a raw type id directly, with no object to read it
        // from.
        records.executedEnemyTypes.add(type)

        executeEnemy.copy(elementType = type).trigger()
    }
}
