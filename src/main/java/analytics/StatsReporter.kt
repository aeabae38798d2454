/*
 * Records gameplay statistics in KeyValueStore, turning each game action into entries whose keys
 * join a prefix, an EventType code and a suffix such as a variant number, type, element or id.
 * Almost every write is made twice, once under the "az" prefix and once under the "k_)az" prefix,
 * so both key families get the same value. markStartGame writes only an "az" key, and
 * clearStartGameFlags touches only a "k_)az" key plus the key that savedTotal reads. Three store
 * calls are used: putInt for current values such as ages and levels, addValue for counts passed
 * in, and resetValue with only a key. Beyond the store, the object keeps in-memory title fields
 * for age thresholds and a list of task sub type ids that selects extra award keys.
 */
package analytics

import app.lorvidor.MelmeZo
import app.datastore.KeyValueStore
import app.game.TeamManager
import talent.TalentUpgradeManager
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isBattle
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isBattleSkill

/**
 * highSubTypeIds is evaluated when this object initializes, so GameCore.instance and its
 * gameTaskPool must be ready before the first use of StatsReporter.
 */
object StatsReporter {
    /**
     * Each title field holds the team name recorded when age passed its threshold. They start
     * empty and are never written to the store here, so they hold only what this process has
     * recorded.
     */
    var title100 = ""
    var title200 = ""
    var title300 = ""
    var title500 = ""
    /**
     * Reads the value under key "ks8x" on every access, and clearStartGameFlags resets that same
     * key.
     */
    val savedTotal: Int
        get() = KeyValueStore.getInt("ks8x")

    /**
     * Stores the chosen index under suffix "_1" and the sum of all talent levels under "_2". For
     * example, levels of 2, 3 and 0 store a total of 5.
     */
    fun reportTalentUp(index: Int) {
        KeyValueStore.putInt("az" + EventType.TALENT_UP.code + "_1", index)
        KeyValueStore.putInt("k_)az" + EventType.TALENT_UP.code + "_1", index)
        val total = TalentUpgradeManager.levels.values.sum()
        KeyValueStore.putInt("az" + EventType.TALENT_UP.code + "_2", total)
        KeyValueStore.putInt("k_)az" + EventType.TALENT_UP.code + "_2", total)
    }

    fun reportTowerBattle() {
        KeyValueStore.resetValue("az" + EventType.TOWER_BATTLE.code)
        KeyValueStore.resetValue("k_)az" + EventType.TOWER_BATTLE.code)
    }

    /**
     * Passes index to the "_1" draw key and also to the shared DRAW key, which reportDrawTwo,
     * reportDrawThree and reportDraw also feed.
     */
    fun reportDrawOne(index: Int) {
        KeyValueStore.addValue("az" + EventType.DRAW.code + "_1", index)
        KeyValueStore.addValue("k_)az" + EventType.DRAW.code + "_1", index)
        KeyValueStore.addValue("az" + EventType.DRAW.code, index)
        KeyValueStore.addValue("k_)az" + EventType.DRAW.code, index)
    }

    /**
     * Same as reportDrawOne, but the variant key uses suffix "_3".
     */
    fun reportDrawThree(index: Int) {
        KeyValueStore.addValue("az" + EventType.DRAW.code + "_3", index)
        KeyValueStore.addValue("k_)az" + EventType.DRAW.code + "_3", index)
        KeyValueStore.addValue("az" + EventType.DRAW.code, index)
        KeyValueStore.addValue("k_)az" + EventType.DRAW.code, index)
    }

    /**
     * Same as reportDrawOne, but the variant key uses suffix "_2".
     */
    fun reportDrawTwo(index: Int) {
        KeyValueStore.addValue("az" + EventType.DRAW.code + "_2", index)
        KeyValueStore.addValue("k_)az" + EventType.DRAW.code + "_2", index)
        KeyValueStore.addValue("az" + EventType.DRAW.code, index)
        KeyValueStore.addValue("k_)az" + EventType.DRAW.code, index)
    }

    /** Draws of the monthly draw (MelmeZo) count toward the shared DRAW total only. */
    fun reportDraw(count: Int) {
        KeyValueStore.addValue("az" + EventType.DRAW.code, count)
        KeyValueStore.addValue("k_)az" + EventType.DRAW.code, count)
    }

    /**
     * Adds 1 to the overall lost-ally key and 1 to a key suffixed with the ally's type. For
     * example, type 3 gives suffix "_1_3".
     */
    fun reportLoseAlly(ally: Ally) {
        KeyValueStore.addValue("az" + EventType.LOSE_ITEM.code + "_1", 1)
        KeyValueStore.addValue("k_)az" + EventType.LOSE_ITEM.code + "_1", 1)
        KeyValueStore.addValue("az" + EventType.LOSE_ITEM.code + "_1_" + ally.type, 1)
        KeyValueStore.addValue("k_)az" + EventType.LOSE_ITEM.code + "_1_" + ally.type, 1)
    }

    fun reportAdventureProps(adventureProps: AdventureProps) {
        // Targets 1 through 7 are written, each under "_" plus the target number.
        // getPropertyByTarget is called once per prefix.
        for (index in 1..7) {
            KeyValueStore.putInt("az" + EventType.ADV_PROP.code + "_" + index, adventureProps.getPropertyByTarget(index))
            KeyValueStore.putInt("k_)az" + EventType.ADV_PROP.code + "_" + index, adventureProps.getPropertyByTarget(index))
        }
    }

    /**
     * Stores age under both prefixes, then passes it to MelmeZo.setAgeTaskProgress before any
     * threshold is checked.
     */
    fun reportAge(age: Int) {
        KeyValueStore.putInt("k_)az" + EventType.AGE.code + "_1", age)
        KeyValueStore.putInt("az" + EventType.AGE.code + "_1", age)
        MelmeZo.setAgeTaskProgress(age)
        // Thresholds are checked independently, so one call can fire several. At age 250 with a
        // new team name, the 100 and 200 branches run and the 300 and 500 branches do not. A
        // branch fires again only when the current team name differs from the one it recorded.
        if (age >= 100 && title100 != TeamManager.nameState.value) {
            title100 = TeamManager.nameState.value
            KeyValueStore.resetValue("k_)az" + EventType.AGE.code + "_100")
            KeyValueStore.resetValue("az" + EventType.AGE.code + "_100")
        }
        if (age >= 200 && title200 != TeamManager.nameState.value) {
            title200 = TeamManager.nameState.value
            KeyValueStore.resetValue("k_)az" + EventType.AGE.code + "_200")
            KeyValueStore.resetValue("az" + EventType.AGE.code + "_200")
        }
        if (age >= 300 && title300 != TeamManager.nameState.value) {
            title300 = TeamManager.nameState.value
            KeyValueStore.resetValue("k_)az" + EventType.AGE.code + "_300")
            KeyValueStore.resetValue("az" + EventType.AGE.code + "_300")
        }
        if (age >= 500 && title500 != TeamManager.nameState.value) {
            title500 = TeamManager.nameState.value
            KeyValueStore.resetValue("k_)az" + EventType.AGE.code + "_500")
            KeyValueStore.resetValue("az" + EventType.AGE.code + "_500")
        }
    }

    /**
     * The four buy methods differ only in their suffix number, and each passes an amount of 1.
     */
    fun reportBuyTwo() {
        KeyValueStore.addValue("az" + EventType.BUY.code + "_2", 1)
        KeyValueStore.addValue("k_)az" + EventType.BUY.code + "_2", 1)
    }

    fun reportBuyOne() {
        KeyValueStore.addValue("az" + EventType.BUY.code + "_1", 1)
        KeyValueStore.addValue("k_)az" + EventType.BUY.code + "_1", 1)
    }

    fun reportBuyFour() {
        KeyValueStore.addValue("az" + EventType.BUY.code + "_4", 1)
        KeyValueStore.addValue("k_)az" + EventType.BUY.code + "_4", 1)
    }

    fun reportBuyThree() {
        KeyValueStore.addValue("az" + EventType.BUY.code + "_3", 1)
        KeyValueStore.addValue("k_)az" + EventType.BUY.code + "_3", 1)
    }

    /**
     * index picks the suffix, so each country level has its own key.
     */
    fun reportCountryLevel(index: Int) {
        KeyValueStore.addValue("az" + EventType.COUNTRY_LEVEL.code + "_" + index, 1)
        KeyValueStore.addValue("k_)az" + EventType.COUNTRY_LEVEL.code + "_" + index, 1)
    }

    /**
     * Calls resetValue on keys built from both event.play and event.id.
     */
    fun reportDoneEvent(event: Event) {
        KeyValueStore.resetValue("az" + EventType.DONE_EVENT.code + "_" + event.play)
        KeyValueStore.resetValue("k_)az" + EventType.DONE_EVENT.code + "_" + event.play)
        KeyValueStore.resetValue("az" + EventType.DONE_EVENT.code + "_" + event.id)
        KeyValueStore.resetValue("k_)az" + EventType.DONE_EVENT.code + "_" + event.id)
    }

    /**
     * Unlike reportDoneEvent, only event.play is used here.
     */
    fun reportEnterEvent(event: Event) {
        KeyValueStore.resetValue("az" + EventType.ENTER_EVENT.code + "_" + event.play)
        KeyValueStore.resetValue("k_)az" + EventType.ENTER_EVENT.code + "_" + event.play)
    }

    /**
     * Shifts index by the event's play value: play 21 keeps it, play 23 adds 4, and any other play
     * adds 2. For example, index 1 with play 23 writes suffix "_5", and with play 22 it writes
     * "_3".
     */
    fun reportFatalPlay(index: Int, event: Event) {
        var newIndex = index
        if(event.play !=21){
            if(event.play == 23) newIndex +=4 else newIndex +=2
        }
        KeyValueStore.addValue("az" + EventType.FATAL_PLAY.code + "_" + newIndex, 1)
        KeyValueStore.addValue("k_)az" + EventType.FATAL_PLAY.code + "_" + newIndex, 1)
    }

    /**
     * Splits an award into groups, each with its own suffix: allies "_1", adventure skills "_2",
     * battle skills "_3", heroes "_4", element counts "_5_n" and badge counts "_8_n". An empty
     * group is skipped, so its keys are not touched.
     */
    fun reportAward(award: Award) {
        if (award.allies.isNotEmpty()) {
            KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_1", award.allies.size)
            KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_1", award.allies.size)
            award.allies.forEach {
                KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_1_" + it.type, award.allies.size)
                KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_1_" + it.type, award.allies.size)
            }
            // Only allies whose id appears in highSubTypeIds get an id-suffixed key.
            val list = award.allies.filter { highSubTypeIds.contains(it.id) }
            list.forEach {
                KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_1_" + it.id, award.allies.size)
                KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_1_" + it.id, award.allies.size)
            }
        }
        // Skills are split by the isAdventure and isBattle filters independently. A skill matching
        // neither is not counted, and one matching both is counted in both groups.
        val skills1 = award.skills.filter { it.isAdventure }
        if (skills1.isNotEmpty()) {
            KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_2", skills1.size)
            KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_2", skills1.size)
            skills1.forEach {
                KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_2_" + it.elementType, skills1.size)
                KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_2_" + it.elementType, skills1.size)
            }
            val list = skills1.filter { highSubTypeIds.contains(it.id) }
            list.forEach {
                KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_" + it.id, skills1.size)
                KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_" + it.id, skills1.size)
            }
        }
        val skills2 = award.skills.filter { it.isBattle }
        if(skills2.isNotEmpty()){
            KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_3", skills2.size)
            KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_3", skills2.size)
            skills2.forEach {
                KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_3_" + it.elementType, skills2.size)
                KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_3_" + it.elementType, skills2.size)
            }
            val skills3 = skills2.filter { highSubTypeIds.contains(it.id) }
            skills3.forEach {
                KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_3_" + it.id, skills2.size)
                KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_3_" + it.id, skills2.size)
            }
        }
        val heroes = award.heroes
        if (heroes.isNotEmpty()) {
            KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_4", heroes.size)
            KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_4", heroes.size)
            heroes.forEach {
                KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_4_" + it.elementType, heroes.size)
                KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_4_" + it.elementType, heroes.size)
            }
            // Unlike allies and skills, every hero gets an id key, with no highSubTypeIds filter.
            heroes.forEach {
                KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_4_" + it.id, heroes.size)
                KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_4_" + it.id, heroes.size)
            }
        }
        val elements = award.elements
        // The any check skips the loop when every count is zero. Inside, only positive counts are
        // written, and the 0-based position becomes a 1-based suffix. For example, elements [0, 4,
        // 2] send 4 under "_5_2" and 2 under "_5_3".
        if (elements.any { it != 0 }) {
            elements.forEachIndexed { index, total ->
                if (total > 0) {
                    KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_5_" + (index + 1), total)
                    KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_5_" + (index + 1), total)
                }
            }
        }
        val badges = award.badges
        // Badges follow the same 1-based layout under "_8_".
        if (badges.any { it != 0 }) {
            badges.forEachIndexed { index, total ->
                if (total > 0) {
                    KeyValueStore.addValue("az" + EventType.GAIN_ITEM.code + "_8_" + (index + 1), total)
                    KeyValueStore.addValue("k_)az" + EventType.GAIN_ITEM.code + "_8_" + (index + 1), total)
                }
            }
        }
        // Calls resetValue on the "_26" keys once for each entry in award.tcgs, so an empty list
        // makes no call.
        repeat(award.tcgs.size) {
            KeyValueStore.resetValue("az" + EventType.GAIN_ITEM.code + "_26")
            KeyValueStore.resetValue("k_)az" + EventType.GAIN_ITEM.code + "_26")
        }
    }

    /**
     * The total receives the list size, and each enemy adds 1 under its race type. For example,
     * three enemies, two of race 2 and one of race 5, send 3 to the total, 1 twice to "_2" and 1
     * to "_5".
     */
    fun reportKills(enemies: List<Role>) {
        KeyValueStore.addValue("az" + EventType.KILL.code, enemies.size)
        KeyValueStore.addValue("k_)az" + EventType.KILL.code, enemies.size)
        enemies.forEach {
            KeyValueStore.addValue("az" + EventType.KILL.code + "_" + it.race.raceType, 1)
            KeyValueStore.addValue("k_)az" + EventType.KILL.code + "_" + it.race.raceType, 1)
        }
    }

    /**
     * Skill losses use suffix "_4", plus a second key for each element type.
     */
    fun reportLoseSkill(target: Skill) {
        KeyValueStore.addValue("az" + EventType.LOSE_ITEM.code + "_4", 1)
        KeyValueStore.addValue("k_)az" + EventType.LOSE_ITEM.code + "_4", 1)
        KeyValueStore.addValue("az" + EventType.LOSE_ITEM.code + "_4_" + target.elementType, 1)
        KeyValueStore.addValue("k_)az" + EventType.LOSE_ITEM.code + "_4_" + target.elementType, 1)
    }

    fun reportReputationLevels(reputationLevels: List<Int>) {
        // List positions become 1-based suffixes: levels [3, 7] store 3 under "_1" and 7 under
        // "_2". Suffixes beyond the list size are not written.
        reputationLevels.forEachIndexed { index, i ->
            KeyValueStore.putInt("az" + EventType.REPUTATION_LEVEL.code + "_" + (index+1), i)
            KeyValueStore.putInt("k_)az" + EventType.REPUTATION_LEVEL.code + "_" + (index+1), i)
        }
    }

    /**
     * The "az" flag set by markStartGame is not reset here.
     */
    fun clearStartGameFlags() {
        KeyValueStore.resetValue("k_)az" + EventType.START_GAME.code + "_2")
        KeyValueStore.resetValue("ks8x")
    }

    /**
     * Stores 1 under the "az" prefix only, with no mirrored "k_)az" key.
     */
    fun markStartGame() {
        KeyValueStore.putInt("az" + EventType.START_GAME.code + "_1", 1)
    }

    // Task sub types above 10000, collected once from the task pool
    val highSubTypeIds = GameCore.instance.gameTaskPool.map { it.subType }.flatten().filter { it > 10000 }
}
