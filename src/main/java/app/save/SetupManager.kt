package app.save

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
    val instance get() = this

     var records = GameRecords()

    // The records under the names the save and the ending dialog read them by.
    val state get() = records
    fun setState(value: GameRecords) { records = value }
    fun getGameSaveState() = records
    fun setupGameState() = reset()

    suspend fun addRoles(rs : List<Role>){

        // An empty list records and fires nothing.
        for(r in rs){
            records.defeatedEnemyRaces.add(r.race.raceType)
            SpecialSkills.defeatEnemy.copy(elementType = r.race.raceType).trigger()
        }
    }
    suspend fun addAlly(r: Ally){
        records.lostAllyRaces.add(r.raceType)
        // The record stores r.raceType, but the skill's element type comes from the config race
        // looked up by r.id.
        SettingsHolder.instance.config().getRaceById(r.id).also {
            SpecialSkills.loseLegionCard.copy(elementType = it.raceType).trigger()
        }
        StatsReporter.reportLoseAlly(r)
    }

    suspend fun addSkill(r: Skill){

        records.lostEpicHeroTypes.add(r.elementType)
        SpecialSkills.loseEpicHero.copy(elementType = r.elementType).trigger()
        StatsReporter.reportLoseSkill(r)
    }

    suspend fun addTypedSkill(r : Skill){
        // A skill that is neither adventure nor battle is neither recorded nor triggered, and
        // adventure is checked first.
        if(r.isAdventure){
            records.lostAdventureCardTypes.add(r.elementType)
            SpecialSkills.loseAdventureCard.copy(elementType = r.elementType).trigger()
        }else if(r.isBattle){
            records.lostTacticCardTypes.add(r.elementType)
            SpecialSkills.loseTacticCard.copy(elementType = r.elementType).trigger()
        }

    }

    suspend fun queueSkill(r: Skill){

        records.gainedEpicHeroTypes.add(r.elementType)
        SpecialSkills.gainEpicHero.copy(elementType = r.elementType).trigger()
    }
    suspend fun queueAlly(r: Ally){

        records.gainedAllyRaces.add(r.raceType)
        SettingsHolder.instance.config().getRaceById(r.id).also {
            SpecialSkills.gainLegionCard.copy(elementType = it.raceType).trigger()
        }

    }

    suspend fun queueTypedSkill(r : Skill){
        if(r.isAdventure){
            records.gainedAdventureCardTypes.add(r.elementType)
            SpecialSkills.gainAdventureCard.copy(elementType = r.elementType).trigger()
        }else if(r.isBattle){
            records.gainedTacticCardTypes.add(r.elementType)
            SpecialSkills.gainTacticCard.copy(elementType = r.elementType).trigger()
        }
    }

    /**
     * This swaps in a new GameRecords instead of clearing the old one, so any reference taken
     * earlier keeps the old counts.
     */
    fun reset(){
        records = GameRecords()
    }

    /**
     * The record is added before the skill fires, so handlers triggered here already see this
     * execution in records.
     */
    suspend fun addElementType(type : Int){

        records.executedEnemyTypes.add(type)

        SpecialSkills.executeEnemy.copy(elementType = type).trigger()
    }
}
