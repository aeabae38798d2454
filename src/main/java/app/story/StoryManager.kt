/*
 * Keeps the story list and the list of finished-run endings as Compose snapshot lists. Both are
 * restored from the key-value store by loadState and written back as encrypted JSON whenever they
 * change. loadState merges saved selections onto the game core's story pool, so the core must be
 * ready before it runs. It should also run before toggleStory or createEnding touch the lists.
 * createEnding builds a narrative record from the run's events and team state, and toggleStory
 * flips a story's selection on the main dispatcher.
 */
package app.story

import androidx.compose.runtime.mutableStateListOf
import analytics2.Analytics
import app.battle.SettingsHolder
import app.battle.showSnackMessage
import app.battle.trigger.formatPlayId
import app.battle.trigger.isPlayType101
import app.battle.trigger.isPlayType102
import app.battle.trigger.isPlayType103
import app.battle.trigger.isPlayType31
import app.battle.trigger.isSpecialPlay
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.navigation.DamageNumberRes
import app.navigation.ScoreCalculator
import app.navigation.TextCipher
import app.save.SaveManager
import request.UnlockManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.story.Story
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object StoryManager {
    /**
     * Order matters here: loadState selects the first three entries by index when nothing is
     * selected.
     */
    @get:JvmName("storyList") val stories = mutableStateListOf<Story>()
    /**
     * Persisted under the "de" key; createEnding stops adding new entries once there are 199.
     */
    @get:JvmName("endingList") val endings = mutableStateListOf<Ending>()
    /**
     * isDifficult is fixed to false, so this currently always yields "normal".
     */
    fun getDifficulty(): String = if (isDifficult) "difficult" else "normal"
    @get:JvmName("difficultyState") val difficulty get() = getDifficulty()
    @get:JvmName("unlockedStoryIdsState") val unlockedStoryIds get() = getUnlockedStoryIds()

    private fun compareEnding(ending: Ending, it: Ending): Boolean =
        it.uuid == ending.uuid

    /**
     * An ending's uuid is the ally uuid passed to its constructor in createEnding, so this matches
     * the ending left by the same ally.
     */
    private fun compareAlly(role: Role, it: Ending): Boolean =
        it.uuid == role.extraInfo.allyUuid

    /**
     * Removes every ending with a matching uuid, then rewrites the whole list; if encryption
     * returns null, an empty string is stored, which loadState reads as no endings.
     */
    fun removeEnding(ending: Ending) {
        endings.removeAll {
            compareEnding(ending, it)
        }
        val data = TextCipher.encryptText(Json.encodeToString<List<Ending>>(endings))
        KeyValueStore.putString("de", data ?: "")
    }

    // Events of story bag 1000 are always available; others need their story selected
    fun hasUnlockedStory(event: Event) = event.storyBag == 1000
            || selectedStories.map { it.unlockId }.contains(event.storyBag)

    val selectedStories: List<Story>
        get() = stories.filter { it.selected }

    fun getEndings() = endings

    fun getStoryPic(index: Int) =
        DamageNumberRes.getDrawableIdByName(stories[index].pic)

    fun getStories() = stories

    /**
     * Keeps the order of stories; two stories sharing an unlockId would both contribute it.
     */
    fun getUnlockedStoryIds(): List<Int> =
        stories
            .filter {
                UnlockManager.isUnlockConditionMet(
                    SettingsHolder.instance.gameCore.getUnlockById(it.unlockId)
                )
            }
            .map { it.unlockId }

    /**
     * Appends to both lists without clearing them, so it expects them to be empty when called.
     */
    fun loadState() {
        // A missing or empty value, or a failed decryption, yields an empty list; the key tag is
        // stripped from the decrypted text before decoding.
        val storedStories = KeyValueStore.getAll()["d0"] as String?
        val localStories = storedStories?.takeIf { it.isNotEmpty() }
            ?.let {
                KeyValueStore.json.decodeFromString<List<Story>?>(
                    TextCipher.decryptText(it)?.replace(KeyValueStore.keyTag("d0"), "") ?: ""
                )
            }.orEmpty()

        // Saved entries are replaced by their current pool versions, keeping only the saved
        // selected flag; ids no longer in the pool are dropped. Example: saved [A selected, X]
        // with X absent from the pool gives [pool A, selected].
        stories.addAll(
            localStories
                .map { existingStory ->
                    SettingsHolder.instance.gameCore.storyPool
                        .find { poolStory -> poolStory.id == existingStory.id }
                        ?.copy(selected = existingStory.selected)
                }
                .filterNotNull()
        )

        if (stories.isEmpty()) {
            stories.addAll(SettingsHolder.instance.gameCore.storyPool)
        }

        // Adds pool stories that the saved list lacks, as the pool defines them.
        SettingsHolder.instance.gameCore.storyPool.forEach {
            if (stories.find { story -> story.id == it.id } == null)
                stories.add(it)
        }

        // With nothing selected, the first three stories are toggled on, which requires at least
        // three entries.
        if (!stories.any { it.selected }) {
            stories[0] = stories[0].switchSelection()
            stories[1] = stories[1].switchSelection()
            stories[2] = stories[2].switchSelection()
        }

        val storedEndings = KeyValueStore.getAll()["de"] as String?
        endings.addAll(
            storedEndings?.takeIf { it.isNotEmpty() }
                ?.let {
                    KeyValueStore.json.decodeFromString<List<Ending>?>(
                        TextCipher.decryptText(it)?.replace(KeyValueStore.keyTag("de"), "") ?: ""
                    )
                }.orEmpty()
        )
    }

    val isDifficult get() = false

    fun createEnding(
        role: Role,
        usedEvents: List<Event>,
        succeededEvents: List<Event>
    ): Ending? {
        // Returns null when every used event is a special play; this also guarantees that
        // usedEvents.last() and the later reduce have at least one element.
        val hasNormalEvents = usedEvents.any { !it.isSpecialPlay() }
        if (!hasNormalEvents) return null
        // The same ally's earlier ending is dropped in memory before the later null returns; the
        // store is only rewritten near the end.
        endings.removeAll { compareAlly(role, it) }


        // maxByOrNull keeps the first index on ties, and empty reputations abort the method.
        val reputationMax = TeamManager.reputations.withIndex().maxByOrNull { it.value } ?: return null
        val lastPlayedEvent = usedEvents.last()
        // A succeeded event of each path type 101, 102 and 103 is required; the first match of
        // each is used.
        val path1Event = succeededEvents.find { it.isPlayType101() } ?: return null
        val path2Event = succeededEvents.find { it.isPlayType102() } ?: return null
        val path3Event = succeededEvents.find { it.isPlayType103() } ?: return null

        fun getSummarySyntax(
            path1: String,
            path2: String,
            path3: String
        ) =
            path1 + "，" + path2 + "，" + path3

        // Combines the reached age with the top ten account ranks into the percentage shown in
        // scoreText and stored as rank.
        val score = ScoreCalculator.calculate(
            TeamManager.advPropsState.value.age,
            GameApp.instance.accountState.value.ranks.take(10)
        )

        val kingName = TeamManager.nameState.value
        val stageText =
            GameApp.instance.getWrapString(R.string.lasted) + TeamManager.advPropsState.value.age +
                    GameApp.instance.getWrapString(R.string.age)
        val scoreText =
            GameApp.instance.getWrapString(R.string.score_rank) + "$score%" +
                    GameApp.instance.getWrapString(R.string.score_rank2)
        val jobDesc1 = "$kingName，$stageText，$scoreText"
        val startYear = GameApp.instance.getWrapString(R.string.year_zero)
        val duration = GameApp.instance.accountId + GameApp.instance.getWrapString(R.string.build)
        val countryName = TeamManager.nameState.value
        val elements = getSummarySyntax(
            path1Event.storyDesc1,
            path2Event.storyDesc1,
            path3Event.storyDesc1
        )
        val jobDesc2 = "$startYear，$duration" + "【$countryName】，$elements。\n\n"

        // Year numbers count only non-special, non-31 events, while type 31 events get year 0 and
        // no year prefix. Example: [E1, T31, E2] gives years 1, 0, 2. indexOf uses equality, so
        // equal events share the first one's year.
        val eventDesc =
            usedEvents
                .filter { !it.isSpecialPlay() && !it.isPlayType31() }
                .let { yearEvents ->
                    usedEvents
                        .filter { !it.isSpecialPlay() }
                        .map { playedEvent ->
                            val eventYear =
                                if (playedEvent.isPlayType31()) 0 else yearEvents.indexOf(playedEvent) + 1
                            val yearText = GameApp.instance.getWrapString(
                                R.string.the
                            ) + formatPlayId(eventYear) +
                                    GameApp.instance.getWrapString(com.pelsalio.core.R.string.year) + "，"
                            // Only a position greater than 0 in slotValues adds a country line, so
                            // a match at index 0 or no match (-1) adds nothing.
                            val populationLevel = TeamManager.slotValues.indexOf(eventYear)
                            val countryText = if (populationLevel > 0)
                                "\n" + GameApp.instance.getWrapString(
                                    R.string.your_country_became
                                ) + "【" + AdventureProps.getPopulationLevelData(
                                    populationLevel
                                ).name + "】"
                            else
                                ""
                            // Succeeded events use storyDesc1 and failed ones use storyDesc2; the
                            // value "0" means no text.
                            val desc = succeededEvents
                                .any { it.id == playedEvent.id }
                                .let {
                                    if (it)
                                        playedEvent.storyDesc1
                                    else
                                        playedEvent.storyDesc2
                                }
                                .takeIf { it != "0" } ?: ""
                            (if (playedEvent.isPlayType31()) "" else yearText) + desc + countryText
                        }
                        .reduce { acc, next ->
                            "$acc\n$next"
                        }
                }

        val finalDesc = jobDesc1 + "\n\n" + jobDesc2 + eventDesc
        // The title string depends on whether age reached 999, and the score is stored as a Double
        // rank.
        val ending =
            Ending(
                role.extraInfo.allyUuid,
                if (TeamManager.advPropsState.value.age >= 999)
                    GameApp.instance.getWrapString(R.string.all_win)
                else
                    GameApp.instance.getWrapString(R.string.die_good),
                lastPlayedEvent.endTitle,
                0,
                TeamManager.advPropsState.value.age,
                TeamManager.carriedAllies.size,
                role.level,
                TeamManager.carriedSkills.size,
                reputationMax.index,
                reputationMax.value,
                TeamManager.advPropsState.value.art,
                finalDesc,
                TeamManager.slotValues,
                TeamManager.nameState.value,
                path2Event.name,
                path3Event.name,
                rank = score.toDouble(),
                difficulty = getDifficulty()
            )
        // At 199 or more endings, the new ending is returned but neither added nor persisted.
        if (endings.size >= 199) {
            GameApp.instance.getWrapString(R.string.story_records_max_tips)
                .showSnackMessage()
            return ending
        }
        endings.add(
            ending
        )
        KeyValueStore.putString(
            "de",
            TextCipher.encryptText(Json.encodeToString<List<Ending>>(endings)) ?: ""
        )
        return ending
    }

    fun toggleStory(story: Story) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            if (!SaveManager.hasSavedGame()) {
                if (story.selected) {
                    // Counts the selected stories including this one. Deselecting is allowed only
                    // when more than three are selected, so at least three remain: with 4
                    // selected, one can go; with 3, the request is refused.
                    val leftNum = stories.filter { it.selected }.size
                    if (leftNum > 3) {
                        "${GameApp.instance.getWrapString(R.string.story_blocked)}"
                            .showSnackMessage()
                        // The second argument is 0 for deselecting and 1 for selecting.
                        Analytics.trackUnlock(story.id, 0)
                    } else {
                        GameApp.instance.getWrapString(R.string.story_at_least_one)
                            .showSnackMessage()
                        return@launch
                    }
                } else {
                    GameApp.instance.getWrapString(R.string.story_added).showSnackMessage()
                    Analytics.trackUnlock(story.id, 1)
                }
                // An id not found in the list leaves stories and storage unchanged, even though
                // the message and tracking have already fired.
                stories.indexOfFirst { it.id == story.id }.takeIf { index -> index != -1 }?.let {
                    stories[it] = stories[it].switchSelection()
                    val data = TextCipher.encryptText(Json.encodeToString<List<Story>>(stories))
                    KeyValueStore.putString("d0", data ?: "")
                }
            } else {
                GameApp.instance.getWrapString(R.string.finish_game_tips).showSnackMessage()
            }
        }
    }
}
