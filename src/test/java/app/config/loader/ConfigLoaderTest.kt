/*
 * Tests that unpack the shipped table archive, load every table into a GameConfigManager through
 * ConfigLoader, and check what the game relies on: each table non-empty, chosen values, and
 * references between tables and to drawables. loadShippedTables sets ConfigLoader.tableDir before
 * loading, so each test works on freshly unpacked files; the malformed-row test then appends to
 * one of them and loads again. The last test builds a GameCore on the loaded tables and fights two
 * battle events with BattleController, reading the result from BattleHost.failed.
 */
package app.config.loader

import android.app.Application
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.GameCore
import com.pelsalio.core.config.GameConfigManager
import com.pelsalio.core.logic.BattleHost
import com.pelsalio.core.logic.battle.BattleController
import com.pelsalio.core.logic.enemy.DefaultAllyCreator
import com.pelsalio.core.logic.enemy.DefaultEnemyCreator
import com.pelsalio.core.model.property.Property
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs under a plain android.app.Application, not the game's own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigLoaderTest {

    /** Unpacks the shipped archive as AudioExtractJob does, then loads every table. */
    private fun loadShippedTables(): GameConfigManager {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, "uncompress")
        // Copies the asset to the cache, then unpacks it into filesDir/uncompress.
        File(app.cacheDir, "impossible.mp3").copyToFile(app.assets.open("impossible.mp3"))
            .unpack(dir.absolutePath, "unused")
        // Set before loadAll, which reads the unpacked tables from this directory.
        ConfigLoader.tableDir = dir
        // loadAll suspends, so it is run with runBlocking before the manager is returned.
        return GameConfigManager().also { runBlocking { ConfigLoader.loadAll(it) } }
    }

    @Test
    fun everyTableLoadsFromTheShippedArchiveIntoTheCoreLists() {
        val config = loadShippedTables()
        // Each config entry's fileName is also its pool key, and it names a failing table in the
        // message.
        for (entry in ConfigLoader.configs) {
            assertTrue(entry.fileName, config.getPoolByKeyAny(entry.fileName).isNotEmpty())
        }
        assertEquals(listOf(1001, 1003, 1007, 1009), config.firstAllyIds)
        assertEquals(listOf(2001, 2002), config.firstSkillIds)
        assertEquals(3, config.dailyQuestCount)
        assertEquals(listOf(50, 30, 20), config.luckyWeights)
        // Floor 600's tower award key is 2.
        assertEquals(2, config.getTowerAwardKey(600))
        // Age 65 maps to ending pool 102.
        assertEquals(102, config.getEndingPoolIdByAge(65))

        val bandits = config.eventPool.first { it.id == 1000002 }
        assertEquals("山賊攔路", bandits.name)
        assertEquals(listOf(1000001), bandits.front)
        // The bandits' battle pool is the first id of playPara1, holding enemy races 1110 and
        // 1111.
        assertEquals(listOf(1110, 1111), config.getPoolById(bandits.playPara1.first()).pool)
        // A negotiation stakes a carried hero, so it follows an event whose win brings one (pool type 4).
        config.eventPool.filter { it.play == 11 }.forEach { talk ->
            assertTrue(talk.name, talk.front.any { id -> config.eventPool.any { it.id == id && it.winReward.any { p -> 4 in config.getPoolById(p).type } } })
        }
        assertTrue(config.eventPool.first { it.id == 1000004 }.isEnd)
        assertEquals(40, config.getRaceById(1110).attribute1)
        assertEquals(1001, config.getAllyById(1002).mainId)
        assertEquals(7, config.signPool.count { it.type == 1 })
        // Ten VIP levels, 1 to 10, with rising thresholds from 10 to 2000.
        assertEquals((1..10).toList(), config.vipPool.map { it.level })
        assertEquals(listOf(10, 50, 100, 200, 300, 500, 800, 1000, 1500, 2000), config.vipPool.map { it.num })
        assertEquals(2, config.guidePool.first { it.id == 2 }.priority)
    }

    @Test
    fun theTablesReferOnlyToRowsAndPicturesThatExist() {
        val config = loadShippedTables()
        val pools = config.poolPool.map { it.id }.toSet()
        val races = config.racePool.map { it.id }.toSet()
        // Drawable names are the field names of AppResources.drawable, read by reflection.
        val drawables = AppResources.drawable::class.java.fields.map { it.name }.toSet()
        fun pic(name: String) = assertTrue(name, name in drawables)

        config.eventPool.forEach { event ->
            (event.winReward + event.loseReward).forEach { assertTrue("event ${event.id}", it in pools) }
            // Front ids of 0 are skipped; each other id must be an existing event.
            event.front.filter { it != 0 }.forEach { id -> assertTrue(config.eventPool.any { it.id == id }) }
            // A battle event (play 22) names its enemy pool first in playPara1.
            if (event.play == 22) assertTrue(event.playPara1.first() in pools)
            if (event.dialogId != 0) assertTrue(config.dialogPool.any { it.mainId == event.dialogId })
            // storyBag 0 or 1000 need no story; any other value must match a story's unlockId.
            assertTrue(event.storyBag in listOf(0, 1000) || config.storyPool.any { it.unlockId == event.storyBag })
            pic(event.pic)
        }
        config.poolPool.forEach { pool ->
            pool.pool.forEachIndexed { i, id ->
                if (pool.type[i] == 1 && id >= 100) assertTrue("pool ${pool.id}", id in races)
            }
        }
        config.allyPool.forEach { assertTrue(it.id in races) }
        config.racePool.forEach { pic(it.pic) }
        // getUnlockById is called only as a lookup; the test relies on it failing when the row is
        // absent.
        config.storyPool.forEach { story -> pic(story.pic); config.getUnlockById(story.unlockId) }
        config.sellPool.forEach { assertTrue("sell ${it.id}", it.itemId in pools); pic(it.pic) }
        config.towerPool.forEach { tower ->
            assertTrue(tower.playPara2 in pools)
            assertTrue(config.sellPool.any { it.id == tower.reward })
        }
        config.tcgCardPool.forEach { pic(it.pic) }
        config.skillPool.forEach { pic(it.icon) }
        config.talentPool.forEach { pic(it.icon); config.getSkillById(it.talentSkill) }
        config.giftPool.forEach { pic(it.icon); assertTrue(it.poolId in pools) }
        config.badgePool.forEach { pic(it.pic) }
        (config.signPool.map { it.reward } + config.gameTaskPool.map { it.reward } +
            config.lorviDorPool.map { it.reward } + config.drawPool.map { it.pool } +
            config.luckyPool.map { it.reward } + config.tcgAwardPool.map { it.reward } +
            config.vipPool.filter { it.effectType == 1 }.map { it.effectId } + config.lorviDorPool.map { it.themeReward } +
            config.turnTablePool.flatMap { listOf(it.reward1, it.reward2, it.reward3, it.reward4) }).forEach {
            // Every reward pool named by the sign, quest, pass, draw, lucky, card, VIP and
            // turntable tables must exist.
            assertTrue("reward pool $it", it in pools)
        }
        config.firstAllyIds.forEach { config.getAllyById(it) }
        config.firstSkillIds.forEach { config.getSkillById(it) }
    }

    /** The rows the code reads by a fixed id: menu and icon unlocks, the carry slots, the passes' unlocks, the VIP card, badges and stories. */
    @Test
    fun everyIdTheCodeNamesHasItsRow() {
        // 46 fixed unlock ids: 16 listed singly plus three runs of ten.
        val config = loadShippedTables()
        (listOf(2, 3, 5, 6, 7, 8, 9, 13, 16, 17, 18, 19, 22, 10001, 10002, 10011) + (101..110) + (201..210) + (301..310))
            .forEach { config.getUnlockById(it) }
        // The VIP card's skill must exist.
        config.getSkillById(config.vipRaceCard)
        (1..11).forEach { id -> assertTrue(config.badgePool.any { it.id == id }) }
        // One story for each of the five reputation slots, which are shown by story id.
        (1..5).forEach { id -> assertTrue(config.storyPool.any { it.id == id }) }
        // One start and one yearly value for each of the five resources the run's screen shows.
        assertEquals(listOf(5, 5), listOf(config.initResources.size, config.initExtraResources.size))
        // A talent's level is stored under its mainId and read back under its skill's mainId.
        config.talentPool.forEach { assertEquals(it.mainId, config.getSkillById(it.talentSkill).mainId) }
    }

    @Test
    fun aMalformedRowFailsTheWholeLoad() {
        val config = loadShippedTables()
        // The second field is not a number, so parsing this row must throw.
        File(ConfigLoader.tableDir, "pvp.txt").appendText("4\tnot a number\t0\t0\t0\n")
        try {
            runBlocking { ConfigLoader.loadAll(config) }
            // Reached only if the load passes; any exception other than NumberFormatException also
            // fails the test.
            fail("a malformed row must fail the load")
        } catch (e: NumberFormatException) {
        }
    }

    /** The starting allies fight the enemies of a battle event's pool; true when the player loses. */
    private fun fight(eventId: Int): Boolean? = runBlocking {
        // BattleHost records the outcome, read back as failed.
        val host = BattleHost()
        val core = GameCore(host, loadShippedTables())
        // Allies are built from the races of the starting ally ids, with default properties.
        val allies = core.firstAllyIds.map { DefaultAllyCreator.create(core.getRaceById(it), Property()) }
        val event = core.eventPool.first { it.id == eventId }
        // Enemies are the races in the event's battle pool.
        val enemies = core.getPoolById(event.playPara1.first()).pool
            .map { DefaultEnemyCreator.create(core.getRaceById(it), Property()) }
        BattleController((allies + enemies).toMutableList()).startBattle()
        // null, false or true; null equals neither expected value below.
        host.failed
    }

    @Test
    fun theBanditsCanBeBeatenAndTheDemonKingCannot() {
        // The starting allies beat the bandits (1000002) but lose to 1000003.
        assertEquals(false, fight(1000002))
        assertEquals(true, fight(1000003))
    }
}
