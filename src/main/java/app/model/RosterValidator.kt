/*
 * Checks whether the player's stored progress matches the redeem codes recorded for it, and also
 * holds empty hooks for roster events. checkIntegrity reads every key of the third preference data
 * store and decodes the 32-character key names into codes with CharCipher. For each of eleven
 * ally, skill and hero groups, it sums the slot counts derived from owned items' star or level,
 * then compares that sum with how many decoded codes belong to the group's code list. Both checks
 * return false at once for a restricted account. When they flag a case, they set the boolean
 * "p0k1" in Talent2 and return true.
 */
package app.model

import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.PreferenceStores
import app.datastore.KeyValueStore as Talent2
import app.reward.VipManager
import com.example.codes.getAlly1Codes
import com.example.codes.getAlly2Codes
import com.example.codes.getAlly3Codes
import com.example.codes.getAlly3_a_Codes
import com.example.codes.getAlly4Codes
import com.example.codes.getHero1Codes
import com.example.codes.getHero2Codes
import com.example.codes.getHero3Codes
import com.example.codes.getHero4Codes
import com.example.codes.getSkill1Codes
import com.example.codes.getSkill2Codes
import com.example.codes.getSkill3Codes
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.Vip
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.talent.Talent
import com.pelsalio.core.model.task.GameTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * The object keeps no state between calls apart from the file-name list, so each check reads
 * SettingsHolder, PreferenceStores and VipManager afresh every time it runs.
 */
object RosterValidator {
    // <editor-fold desc="Constants">
    val dataFileNames = listOf(
        "ally.txt",
        "scroll.txt",
        "skill.txt",
        "vip.txt",
        "gift.txt",
        "talent.txt",
        "talent_skill.txt",
        "sell.txt",
        "hero.txt",
        "dayreward.txt",
        "hero_skill.txt",
        "warpass.txt",
        "warpass2.txt",
        "minibattlepass.txt",
        "drawType.txt",
    )
    // </editor-fold>

    // <editor-fold desc="Callbacks">
    suspend fun onStart() {
    }

    /**
     * Empty, as are onStart and every handle method below, so calling any of them has no effect.
     */
    fun reset() {
    }
    // </editor-fold>

    // <editor-fold desc="Platform handling">
    suspend fun checkPlatform(): Boolean {
        // A restricted account returns false before anything is written to Talent2.
        if (CharCipher.isRestrictedAccount()) return false
        // This method can return true only when VipManager.hasRequiredHero() is true; otherwise it
        // falls straight through to false.
        if (VipManager.hasRequiredHero()) {
            // The literal does not contain "Lite", so this branch is taken whenever the hero check
            // passes.
            if (!"hykbProductChina".contains("Lite")) {
                // The flag is written before true is returned, so a caller that sees true finds
                // "p0k1" already set.
                Talent2.putBoolean("p0k1", true)
                return true
            }
            // This path runs only if the literal contains "Lite": it shows a message, waits two
            // seconds and then returns false without writing the flag.
            SnackMessages.showSnackMessage("电力作弊")
            delay(timeMillis = 2000L)
        }
        return false
    }
    // </editor-fold>

    // <editor-fold desc="Kind validation">
    suspend fun checkIntegrity(): Boolean {
        // Same early exit as checkPlatform, so a restricted account never reaches the data store.
        if (CharCipher.isRestrictedAccount()) return false
        val dataStore = PreferenceStores.getDataStore3(GameApp.instance)
        // first() suspends until the store emits one snapshot of all preferences, so changes made
        // after that snapshot are not seen by this call.
        val allPreferences = dataStore.data.first()
        // Keys with 32-character names carry an encoded redeem code in their first 27 characters
        val filtered = allPreferences.asMap().keys.filter {
            // Only keys exactly 32 characters long count. An empty store gives an empty codes
            // list, so every group with a positive requirement then falls short.
            it.name.length == 32
        }
        val codes = filtered.map {
            // take(27) drops the last five characters. Two keys that share their first 27
            // characters decode to the same code, and both are counted, because codes is a list,
            // not a set.
            CharCipher.translate(it.name.take(27), CharCipher.substitutionTable())
        }
        // Each matching ally adds indexToSlots(star). For example, two allies whose stars map to 1
        // and 2 slots give ally1Flag 3, which then needs at least 3 decoded codes found in
        // getAlly1Codes().
        val ally1Flag = SettingsHolder.instance.initializer.data.filter { it.isAiFaDianAlly1() }.map { it.star }.map { CharCipher.indexToSlots(it) }.sum()
        // A sum of zero skips the group whatever codes exist, and a surplus of codes is never
        // flagged.
        if (ally1Flag > 0 && codes.count { getAlly1Codes().contains(it) } < ally1Flag) {
            // The literal lacks "Lite", so the else branch runs: it shows a generic message, sets
            // "p0k1" and returns true, and the later groups are not checked.
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("龙骑兵需要${ally1Flag}次兑换，实际${codes.count { getAlly1Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        // The same pattern repeats for each group in a fixed order, so the first group that falls
        // short ends the method and decides the message shown.
        val ally2Flag = SettingsHolder.instance.initializer.data.filter { it.isAiFaDianAlly2() }.map { it.star }.map { CharCipher.indexToSlots(it) }.sum()
        if (ally2Flag > 0 && codes.count { getAlly2Codes().contains(it) } < ally2Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("无敌舰队需要${ally2Flag}次兑换，实际${codes.count { getAlly2Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        val ally3Flag = SettingsHolder.instance.initializer.data.filter { it.isAiFaDianAlly3() }.map { it.star }.map { CharCipher.indexToSlots(it) }.sum()
        // Ally3 accepts codes from either of two joined lists. A code present in both lists still
        // counts once per decoded key, because contains is tested once for each decoded code.
        if (ally3Flag > 0 && codes.count { (getAlly3Codes() + getAlly3_a_Codes()).contains(it) } < ally3Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("虎豹骑需要${ally3Flag}次兑换，实际${codes.count { (getAlly3Codes() + getAlly3_a_Codes()).contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        val ally4Flag = SettingsHolder.instance.initializer.data.filter { it.isAiFaDianAlly4() }.map { it.star }.map { CharCipher.indexToSlots(it) }.sum()
        if (ally4Flag > 0 && codes.count { getAlly4Codes().contains(it) } < ally4Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("女武神需要${ally4Flag}次兑换，实际${codes.count { getAlly4Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        // Skill groups read resourceLoader and weigh each item by level instead of star.
        val skill1Flag = SettingsHolder.instance.resourceLoader.data.filter { it.isAiFaDianSkill1 }.map { it.level }.map { CharCipher.indexToSlots(it) }.sum()
        if (skill1Flag > 0 && codes.count { getSkill1Codes().contains(it) } < skill1Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("荣冠战争需要${skill1Flag}次兑换，实际${codes.count { getSkill1Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        val skill2Flag = SettingsHolder.instance.resourceLoader.data.filter { it.isAiFaDianSkill2 }.map { it.level }.map { CharCipher.indexToSlots(it) }.sum()
        if (skill2Flag > 0 && codes.count { getSkill2Codes().contains(it) } < skill2Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("追魂箭需要${skill2Flag}次兑换，实际${codes.count { getSkill2Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        val skill3Flag = SettingsHolder.instance.resourceLoader.data.filter { it.isAiFaDianSkill3 }.map { it.level }.map { CharCipher.indexToSlots(it) }.sum()
        if (skill3Flag > 0 && codes.count { getSkill3Codes().contains(it) } < skill3Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("金刚夜叉箴言需要${skill3Flag}次兑换，实际${codes.count { getSkill3Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        // Hero groups read dataLoader and also weigh each item by level.
        val hero1Flag = SettingsHolder.instance.dataLoader.data.filter { it.isAiFaDianHero1 }.map { it.level }.map { CharCipher.indexToSlots(it) }.sum()
        if (hero1Flag > 0 && codes.count { getHero1Codes().contains(it) } < hero1Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("达芬奇需要${hero1Flag}次兑换，实际${codes.count { getHero1Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        val hero2Flag = SettingsHolder.instance.dataLoader.data.filter { it.isAiFaDianHero2 }.map { it.level }.map { CharCipher.indexToSlots(it) }.sum()
        if (hero2Flag > 0 && codes.count { getHero2Codes().contains(it) } < hero2Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("赫拉克勒斯需要${hero2Flag}次兑换，实际${codes.count { getHero2Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        val hero3Flag = SettingsHolder.instance.dataLoader.data.filter { it.isAiFaDianHero3 }.map { it.level }.map { CharCipher.indexToSlots(it) }.sum()
        if (hero3Flag > 0 && codes.count { getHero3Codes().contains(it) } < hero3Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("曹操需要${hero3Flag}次兑换，实际${codes.count { getHero3Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        val hero4Flag = SettingsHolder.instance.dataLoader.data.filter { it.isAiFaDianHero4 }.map { it.level }.map { CharCipher.indexToSlots(it) }.sum()
        if (hero4Flag > 0 && codes.count { getHero4Codes().contains(it) } < hero4Flag) {
            if ("hykbProductChina".contains("Lite")) {
                SnackMessages.showSnackMessage("姬发需要${hero4Flag}次兑换，实际${codes.count { getHero4Codes().contains(it) }}次，判定作弊")
                delay(timeMillis = 2000L)
            } else {
                SnackMessages.showSnackMessage("游戏数据可能存在异常,无法登录")
                Talent2.putBoolean("p0k1", true)
                return true
            }
        }
        // Reached only when every group with a positive requirement has enough matching codes;
        // nothing is written in this case.
        return false
    }

    /**
     * These handlers take their items but have empty bodies, so they neither validate nor store
     * anything.
     */
    suspend fun handleAlly(ally: Ally) {
    }

    suspend fun handleSkill(skill: Skill) {
    }

    suspend fun handleVip(vip: Vip) {
    }

    suspend fun handleLorviDor(pass: LorviDor) {
    }

    suspend fun handleLorviDorUpdate(pass: LorviDor) {
    }
    // </editor-fold>

    // <editor-fold desc="Task handling">
    suspend fun handleTask(task: GameTask) {
    }
    // </editor-fold>

    // <editor-fold desc="Sell handling">
    suspend fun handleSell(sell: Sell) {
    }
    // </editor-fold>

    // <editor-fold desc="Talent handling">
    suspend fun handleTalent(talent: Talent) {
    }
    // </editor-fold>
}
