/*
 * Builds tab-separated config rows by hand, parses them with SkillConfigParser and
 * CommonConfigParser, and checks the parsed values and what GameConfigManager returns once tables
 * are set by file name. One test instead parses every real skill table under src/main/data. It
 * checks that the adventure, hero and talent skills there use only the extra effect types in a
 * fixed list. A last test checks how Property.getDiffPropertyByBuffId changes a base Property.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.skill.SkillEffectType
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isBattleSkill
import com.pelsalio.core.model.skill.isHeroSkill
import com.pelsalio.core.model.skill.isTalentSkill
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/**
 * Config tables read through the parsers the loader uses, into the holder the core reads them from.
 */
class ConfigTablesTest {

    /**
     * Cells are joined with tabs, and each value goes through toString, so 80.5 stays 80.5.
     */
    private fun row(vararg cells: Any) = cells.joinToString("\t")

    /**
     * The cell after conditions is conditions with every 1 turned into 50, so "1,-2" gives
     * "50,-2"; the tests pass skillType 1 for battle skills and 5 for adventure ones.
     */
    private fun skillRow(id: Int, mainId: Int, skillType: Int, conditions: String, notDispel: Int) = row(
        id, mainId, "火球", 1, skillType, 2, "造成%d1伤害", "icon_$id", 1, 3, 80.5, 2, -3, 0, 1,
        conditions, conditions.replace("1", "50"), "1,3", "2,4001", "120,30", "1,16", "", 2, 1, notDispel, "1,3",
    )

    @Test
    fun skillRowBecomesSkillWithAlignedEffectLists() {
        val skill = SkillConfigParser().parse(skillRow(101, 10, 1, "1,-2", 0))

        assertEquals(101, skill.id)
        assertEquals(10, skill.mainId)
        assertEquals(80.5, skill.rate, 0.0)
        assertEquals(-3, skill.grave)
        assertEquals(listOf(1, -2), skill.activeCondition)
        assertEquals(listOf(50, -2), skill.activeConditionNum)
        assertEquals(listOf(SkillEffectType(1), SkillEffectType(3)), skill.effectType)
        assertEquals(listOf(2, 4001), skill.subType)
        assertEquals(listOf(120, 30), skill.effectNum)
        assertEquals(listOf("1", "16"), skill.effectReference)
        // A blank list cell is an empty list, and a 0 in the last column keeps the skill dispellable.
        assertEquals(emptyList<Int>(), skill.combinedBuffId)
        assertTrue(skill.isDispel)
        assertTrue(skill.isBattleSkill)
        assertFalse(SkillConfigParser().parse(skillRow(102, 10, 5, "", 1)).isDispel)
    }

    /**
     * The x in the conditions cell "1,x" cannot be read as a number, and the test passes only if
     * that exception escapes parse.
     */
    @Test(expected = NumberFormatException::class)
    fun nonNumericNumberCellIsRejected() {
        SkillConfigParser().parse(skillRow(101, 10, 1, "1,x", 0))
    }

    @Test
    fun holderMergesSkillTablesAndReadsCommonValuesById() {
        val holder = GameConfigManager()
        val parser = SkillConfigParser()
        holder.setGameConfig("skill.txt", listOf(parser.parse(skillRow(101, 10, 1, "", 0))))
        holder.setGameConfig("adventure_skill.txt", listOf(parser.parse(skillRow(501, 50, 5, "", 0))))
        // The other four skill tables get empty lists, so only 101 and 501 can reach the pool.
        listOf("special_skill.txt", "halo_skill.txt", "hero_skill.txt", "talent_skill.txt")
            .forEach { holder.setGameConfig(it, emptyList()) }
        val common = CommonConfigParser()
        // The test expects getDrawEnsurePool to read row 2004's value cell "30" as the Int 30,
        // while row 2003 holds "1".
        holder.setGameConfig("common.txt", listOf(common.parse(row(2003, "x", "1", 0)), common.parse(row(2004, "保底", "30", 0))))

        assertEquals(listOf(101, 501), holder.getSkillPool().map { it.id })
        assertTrue(holder.getSkillById(501).isAdventure)
        assertEquals(30, holder.getDrawEnsurePool())
    }

    @Test
    fun lifeSkillRowsHoldOnlyExtraEffectTypesTheCodeRuns() {
        // The types SkillEffects.applyExtraEffects runs on the player's adventure, hero and talent skills; 0 is none.
        val handled = listOf(0, 101, 102, 201, 212, 251, 261, 300, 400, 602) +
            (202..211) + (213..223) + (262..270) + (2511..2515) + (701..705)
        val parser = SkillConfigParser()
        // The path is relative to the working directory, so the test runs from the module root;
        // listFiles gives null when the folder is missing, and !! then throws. Each file's first
        // line, a header, is dropped along with blank lines.
        val unknown = File("src/main/data").listFiles { f -> f.name.endsWith("skill.txt") }!!
            .flatMap { it.readLines().drop(1).filter(String::isNotBlank).map(parser::parse) }
            .filter { it.isAdventure || it.isHeroSkill || it.isTalentSkill }
            .flatMap { s -> s.effectType.filter { it.type !in handled }.map { "${s.id}:${it.type}" } }
        // Comparing with an empty list makes a failure print every offending pair, so a skill 501
        // with type 999 shows as 501:999.
        assertEquals(emptyList<String>(), unknown)
    }

    @Test
    fun propertyBuffRaisesOrLowersTheStatItNames() {
        val base = Property(attack = 100, hp = 500)

        // getDiffPropertyByBuffId sees only the id and the value, never base, so the diff is a
        // fixed amount: 2001 with 30 adds 30 to attack 100, and 2103 with 80 takes hp from 500 to
        // 420.
        assertEquals(130, (base + Property.getDiffPropertyByBuffId(2001, 30.0)).attack)
        assertEquals(420, (base + Property.getDiffPropertyByBuffId(2103, 80.0)).hp)
        // Buffs outside the property ranges leave every stat alone.
        assertEquals(base, base + Property.getDiffPropertyByBuffId(4001, 50.0))
    }
}
