/*
 * Keeps a fixed table of config file names, each paired with its own parser instance, and loads
 * them into a ConfigHolder. loadAll starts one coroutine per entry on the IO dispatcher, has each
 * entry load itself, and then stores its value in the holder under the entry's file name. Because
 * these stores run in parallel, the holder receives setGameConfig calls from several threads at
 * once. The object also offers two small file helpers: one writes bytes to a path, and one unpacks
 * an archive into a folder using a password.
 */
package app.config.loader

import com.pelsalio.core.config.AllyConfigParser
import com.pelsalio.core.config.BadgeConfigParser
import com.pelsalio.core.config.LorviDorConfigParser
import com.pelsalio.core.config.BuffConfigParser
import com.pelsalio.core.config.CommonConfigParser
import com.pelsalio.core.config.ConfigHolder
import com.pelsalio.core.config.DayRewardConfigParser
import com.pelsalio.core.config.DialogConfigParser
import com.pelsalio.core.config.DrawItemConfigParser
import com.pelsalio.core.config.DrawTypeConfigParser
import com.pelsalio.core.config.EventConfigParser
import com.pelsalio.core.config.GameTaskConfigParser
import com.pelsalio.core.config.GiftConfigParser
import com.pelsalio.core.config.GuideConfigParser
import com.pelsalio.core.config.HeroConfigParser
import com.pelsalio.core.config.LuckyConfigParser
import com.pelsalio.core.config.PoolConfigParser
import com.pelsalio.core.config.PvpConfigParser
import com.pelsalio.core.config.RaceConfigParser
import com.pelsalio.core.config.ReputationLevelConfigParser
import com.pelsalio.core.config.ScrollConfigParser
import com.pelsalio.core.config.SellConfigParser
import com.pelsalio.core.config.SignConfigParser
import com.pelsalio.core.config.SkillConfigParser
import com.pelsalio.core.config.StoryConfigParser
import com.pelsalio.core.config.TalentConfigParser
import com.pelsalio.core.config.TcgAwardConfigParser
import com.pelsalio.core.config.TcgCardConfigParser
import com.pelsalio.core.config.TcgCardTypeConfigParser
import com.pelsalio.core.config.TowerConfigParser
import com.pelsalio.core.config.TurnTableConfigParser
import com.pelsalio.core.config.UnlockConfigParser
import com.pelsalio.core.config.VipConfigParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.io.File

object ConfigLoader {

    /**
     * Returns the object itself, so code that goes through instance and code that names
     * ConfigLoader directly share the same state.
     */
    val instance: ConfigLoader
        get() = this

    /**
     * The folder the tables are read from. AudioExtractJob unpacks them there and sets it before
     * loadAll runs.
     */
    lateinit var tableDir: File

    /**
     * The position of an entry in this list does not set the order of loading, since loadAll
     * starts every entry at once. One parser class can serve several files; SkillConfigParser, for
     * example, backs six of them. Each of those files still gets its own parser instance. The file
     * names are all distinct, and this matters because they are the keys handed to the holder.
     */
    val configs: List<ConfigEntry<*>> = listOf(
        ConfigEntry("buff.txt", BuffConfigParser()),
        ConfigEntry("skill.txt", SkillConfigParser(), visible = false),
        ConfigEntry("halo_skill.txt", SkillConfigParser()),
        ConfigEntry("talent_skill.txt", SkillConfigParser()),
        ConfigEntry("hero_skill.txt", SkillConfigParser(), visible = false),
        ConfigEntry("special_skill.txt", SkillConfigParser()),
        ConfigEntry("adventure_skill.txt", SkillConfigParser()),
        ConfigEntry("race.txt", RaceConfigParser()),
        ConfigEntry("reputation_level.txt", ReputationLevelConfigParser()),
        ConfigEntry("population_level.txt", ReputationLevelConfigParser()),
        ConfigEntry("common.txt", CommonConfigParser()),
        ConfigEntry("talent.txt", TalentConfigParser()),
        ConfigEntry("sell.txt", SellConfigParser(), visible = true),
        ConfigEntry("task.txt", GameTaskConfigParser()),
        ConfigEntry("unlock.txt", UnlockConfigParser()),
        ConfigEntry("gift.txt", GiftConfigParser()),
        ConfigEntry("tcg_card_type.txt", TcgCardTypeConfigParser()),
        ConfigEntry("tcg_card.txt", TcgCardConfigParser()),
        ConfigEntry("tcg_award.txt", TcgAwardConfigParser()),
        ConfigEntry("scroll.txt", ScrollConfigParser(), visible = false),
        ConfigEntry("ally.txt", AllyConfigParser(), visible = false),
        ConfigEntry("dialog.txt", DialogConfigParser()),
        ConfigEntry("event.txt", EventConfigParser()),
        ConfigEntry("pool.txt", PoolConfigParser()),
        ConfigEntry("badge.txt", BadgeConfigParser()),
        ConfigEntry("sign.txt", SignConfigParser()),
        ConfigEntry("vip.txt", VipConfigParser()),
        ConfigEntry("combinedbuff.txt", BuffConfigParser()),
        ConfigEntry("hero.txt", HeroConfigParser()),
        ConfigEntry("story.txt", StoryConfigParser()),
        ConfigEntry("warpass.txt", LorviDorConfigParser()),
        ConfigEntry("dayreward.txt", DayRewardConfigParser()),
        ConfigEntry("warpass2.txt", LorviDorConfigParser()),
        ConfigEntry("minibattlepass.txt", LorviDorConfigParser()),
        ConfigEntry("turntable.txt", TurnTableConfigParser()),
        ConfigEntry("lucky.txt", LuckyConfigParser()),
        ConfigEntry("pvp.txt", PvpConfigParser()),
        ConfigEntry("drawType.txt", DrawTypeConfigParser()),
        ConfigEntry("draw.txt", DrawItemConfigParser()),
        ConfigEntry("tower.txt", TowerConfigParser()),
        ConfigEntry("guide.txt", GuideConfigParser()),
    )

    suspend fun loadAll(holder: ConfigHolder) {
        withContext(Dispatchers.IO) {
            // Each async starts running as soon as it is created, so all entries load at the same
            // time.
            val jobs = configs.map { entry ->
                async {
                    entry.load()
                    // Storing the value in the same coroutine, after load returns, ensures the
                    // holder never receives the value of an entry whose load has not finished.
                    holder.setGameConfig(entry.fileName, entry.value)
                }
            }
            // loadAll returns only once every entry is stored. If any load throws, awaitAll
            // rethrows that failure and the shared withContext scope cancels the entries still
            // running.
            jobs.awaitAll()
        }
    }

    /**
     * The file is created or overwritten in full. Its parent folder must already exist, or the
     * write fails with an exception.
     */
    fun writeBytes(path: String, bytes: ByteArray) {
        File(path).writeBytes(bytes)
    }

    /**
     * Restores a cloud save, a plain zip written by MoreSingletons.zipFile, into destDir.
     */
    fun decryptFile(srcPath: String, destDir: String, password: String) {
        File(srcPath).unpack(destDir, password)
    }
}
