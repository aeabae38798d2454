package app.save

import kotlinx.serialization.Serializable

/**
 * What happened in the current life, kept with the save: races and types gained, lost and
 * defeated (SetupManager adds to them), and the great men and techs the ending shows.
 */
@Serializable
data class GameRecords(
    val defeatedEnemyRaces: MutableList<Int> = mutableListOf(),
    val executedEnemyTypes: MutableList<Int> = mutableListOf(),
    val gainedAllyRaces: MutableList<Int> = mutableListOf(),
    val lostAllyRaces: MutableList<Int> = mutableListOf(),
    val gainedEpicHeroTypes: MutableList<Int> = mutableListOf(),
    val lostEpicHeroTypes: MutableList<Int> = mutableListOf(),
    val gainedAdventureCardTypes: MutableList<Int> = mutableListOf(),
    val lostAdventureCardTypes: MutableList<Int> = mutableListOf(),
    val gainedTacticCardTypes: MutableList<Int> = mutableListOf(),
    val lostTacticCardTypes: MutableList<Int> = mutableListOf(),
    val greatMan: MutableList<Int> = mutableListOf(),
    val greatTech: MutableList<Int> = mutableListOf(),
)
