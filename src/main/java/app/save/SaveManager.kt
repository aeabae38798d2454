/*
 * Keeps one saved game and one pending event across two stores: a plain JSON cache read through
 * getCache() and written through persist(), and an encrypted store read with getAll() and written
 * with putString(). Saving and reading go through the cache. The encrypted store is read only when
 * the cache has nothing usable; its entries are then copied into the cache and overwritten with
 * blanks, so that copy happens once. saveGame snapshots EventSelector, TeamManager, SetupManager
 * and SettingsHolder into a SaveData and clears the pending event, and saveEvent records that
 * event afterwards. restoreGame reverses this: it reloads every collection, pads short lists and
 * navigates to event selection.
 */
package app.save

import app.battle.SettingsHolder
import app.battle.trigger.EventSelector
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.navigation.NavRouter
import app.navigation.TextCipher
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import sound.SoundPlayer

object SaveManager {
    /**
     * Both stores use these same keys, and the keyTag of each key is stripped from decrypted text
     * before it is decoded.
     */
    private const val keySaveData = "qn"
    private const val keySaveEvent = "qq"

    // Overwrites the encrypted store with a placeholder event and an empty save.
    fun writeBlankEventSave() {
        // Event(id = -1) is the placeholder for no pending event, and resetSave, loadSavedEvent
        // and saveGame write the same JSON.
        val blankEvent = Event(id = -1)
        val raw = Json.encodeToString(blankEvent)
        val encoded = TextCipher.encryptText(raw)
        // If encryption yields null, an empty string is stored, and every reader skips it through
        // takeIf { it.isNotEmpty() }.
        KeyValueStore.putString(keySaveEvent, encoded.orEmpty())
        // An empty save entry makes migrateLegacySave return null at its first step, so the
        // migration cannot repeat.
        KeyValueStore.putString(keySaveData, "")
    }

    /**
     * The cache gets the blank event JSON and an empty save, each persisted only when it differs
     * from the cached value, and then writeBlankEventSave blanks the encrypted store; afterwards
     * loadSavedGame returns null and hasSavedGame is false.
     */
    fun resetSave() {
        val blankEvent = Event(id = -1)
        val blankRaw = Json.encodeToString(blankEvent)
        if (KeyValueStore.getCache()[keySaveEvent] != blankRaw) {
            KeyValueStore.getCache()[keySaveEvent] = blankRaw
            KeyValueStore.persist(keySaveEvent, blankRaw)
        }
        if (KeyValueStore.getCache()[keySaveData] != "") {
            KeyValueStore.getCache()[keySaveData] = ""
            KeyValueStore.persist(keySaveData, "")
        }
        writeBlankEventSave()
    }

    /**
     * An empty cached entry, or one that decodes to null (the text "null"), falls back to
     * migrateLegacySave; a malformed cached string throws from decodeFromString instead of falling
     * back.
     */
    fun loadSavedGame(): SaveData? {
        val cachedData = KeyValueStore.getCache()[keySaveData]?.takeIf { it.isNotEmpty() }
        if (cachedData != null) {
            val saveData = KeyValueStore.json.decodeFromString<SaveData?>(cachedData)
            if (saveData != null) {
                return saveData
            }
        }
        return migrateLegacySave()
    }

    fun loadSavedEvent(): Event? {
        // A cached placeholder Event(id = -1) is non-null and is returned here as is; restoreGame
        // then relies on createOrNull to reject unusable events.
        var event = KeyValueStore.getCache()[keySaveEvent]?.takeIf { it.isNotEmpty() }?.let {
            KeyValueStore.json.decodeFromString<Event?>(it)
        }
        if (event != null) {
            return event
        }

        // Fall back to the encrypted store and move its event into the cache.
        val raw = KeyValueStore.getAll()[keySaveEvent]?.takeIf { it.isNotEmpty() }
        if (raw != null) {
            // The decrypted text carries the key's keyTag, which must be removed before the JSON
            // can be decoded.
            val eventText = TextCipher.decryptText(raw)
                ?.replace(KeyValueStore.keyTag(keySaveEvent), "").orEmpty()
            event = KeyValueStore.json.decodeFromString<Event?>(eventText)
        }
        if (event == null) {
            return null
        }

        // Re-encoding with the default Json makes the cache hold the same text that saveEvent
        // would write, so the comparison skips a persist when nothing changed.
        val normalizedEvent = Json.encodeToString(event)
        if (KeyValueStore.getCache()[keySaveEvent] != normalizedEvent) {
            KeyValueStore.getCache()[keySaveEvent] = normalizedEvent
            KeyValueStore.persist(keySaveEvent, normalizedEvent)
        }
        val blankRaw = Json.encodeToString(Event(id = -1))
        // Overwriting the encrypted copy with an encrypted blank means later calls find the event
        // in the cache and never read the old encrypted one again.
        KeyValueStore.putString(keySaveEvent, TextCipher.encryptText(blankRaw).orEmpty())
        return event
    }

    /**
     * Not a pure query: through loadSavedGame it may run migrateLegacySave, which writes the cache
     * and blanks the encrypted store.
     */
    fun hasSavedGame(): Boolean {
        return loadSavedGame() != null
    }

    /**
     * Returns null with no writes when the encrypted save entry is missing or empty, or decodes to
     * null. Otherwise it copies the save, and the encrypted event if one decodes, into the cache,
     * and then writeBlankEventSave empties both encrypted entries.
     */
    fun migrateLegacySave(): SaveData? {
        val raw = KeyValueStore.getAll()[keySaveData]?.takeIf { it.isNotEmpty() } ?: return null
        val saveData = KeyValueStore.json.decodeFromString<SaveData?>(
            TextCipher.decryptText(raw)
                ?.replace(KeyValueStore.keyTag(keySaveData), "").orEmpty()
        ) ?: return null

        val normalizedData = Json.encodeToString(saveData)
        if (KeyValueStore.getCache()[keySaveData] != normalizedData) {
            KeyValueStore.getCache()[keySaveData] = normalizedData
            KeyValueStore.persist(keySaveData, normalizedData)
        }

        // Copying the event here lets loadSavedEvent find it in the cache later; if the entry is
        // missing or empty, the cached event is left untouched.
        val legacyEvent = KeyValueStore.getAll()[keySaveEvent]?.takeIf { it.isNotEmpty() }?.let {
            KeyValueStore.json.decodeFromString<Event?>(
                TextCipher.decryptText(it)
                    ?.replace(KeyValueStore.keyTag(keySaveEvent), "").orEmpty()
            )
        }
        if (legacyEvent != null) {
            val normalizedEvent = Json.encodeToString(legacyEvent)
            if (KeyValueStore.getCache()[keySaveEvent] != normalizedEvent) {
                KeyValueStore.getCache()[keySaveEvent] = normalizedEvent
                KeyValueStore.persist(keySaveEvent, normalizedEvent)
            }
        }
        writeBlankEventSave()
        return saveData
    }

    /**
     * events becomes selectionEvents. Writing the blank event first drops any pending event, so
     * saveEvent must run after saveGame to keep one.
     */
    fun saveGame(events: List<Event>) {
        val blankEvent = Event(id = -1)
        val blankRaw = Json.encodeToString(blankEvent)
        if (KeyValueStore.getCache()[keySaveEvent] != blankRaw) {
            KeyValueStore.getCache()[keySaveEvent] = blankRaw
            KeyValueStore.persist(keySaveEvent, blankRaw)
        }

        // These vals hold what each holder returns at call time and are serialized below within
        // this same call.
        val roleSnapshot = SettingsHolder.instance.playerState.value
        // SaveData field names differ from their sources: usedEvents gets failedEvents,
        // winEvents gets usedEvents and loseEvents gets poolEvents. restoreGame reads each
        // field back by its SaveData name.
        val usedEvents = EventSelector.failedEvents
        val winSnapshot = EventSelector.usedEvents
        val eventFilters = EventSelector.poolEvents
        val recordsSnapshot = SetupManager.records
        val heroSkillsSnapshot = TeamManager.carriedSkills
        val skillInventorySnapshot = TeamManager.skillInventory
        val alliesSnapshot = TeamManager.carriedAllies
        val elementsSnapshot = TeamManager.initResources
        val extraElementsSnapshot = TeamManager.extraResources
        val reputationsSnapshot = TeamManager.reputations
        val badgesSnapshot = TeamManager.badges
        val isChallengeSnapshot = SettingsHolder.instance.challengeState
        val advPropsSnapshot = TeamManager.advPropsState.value
        val battlePropSnapshot = TeamManager.basePropertyState.value
        val battleRacePropsSnapshot = TeamManager.raceProperties
        val battleArmorPropsSnapshot = TeamManager.skillProperties
        val enemyPropSnapshot = TeamManager.exerciseState.value
        val enemyRacePropsSnapshot = TeamManager.extraProperties
        val countryNameSnapshot = TeamManager.nameState.value
        val worldEventTimesSnapshot = EventSelector.specialAges

        val saveData = SaveData(
            you = roleSnapshot,
            usedEvents = usedEvents,
            winEvents = winSnapshot,
            loseEvents = eventFilters,
            selectionEvents = events,
            records = recordsSnapshot,
            heroGameData = heroSkillsSnapshot,
            skillGameData = skillInventorySnapshot,
            allyGameData = alliesSnapshot,
            isChallenge = isChallengeSnapshot,
            extraElements = extraElementsSnapshot,
            elements = elementsSnapshot,
            reputations = reputationsSnapshot,
            badges = badgesSnapshot,
            adventureProps = advPropsSnapshot,
            battleProp = battlePropSnapshot,
            battleRaceProps = battleRacePropsSnapshot,
            battleArmorProps = battleArmorPropsSnapshot,
            enemyProp = enemyPropSnapshot,
            enemyRaceProps = enemyRacePropsSnapshot,
            countryName = countryNameSnapshot,
            worldEventTime = worldEventTimesSnapshot,
        )

        val serializedData = Json.encodeToString(saveData)
        // When the JSON is identical to the cached value, nothing changed and the persist is
        // skipped.
        if (KeyValueStore.getCache()[keySaveData] == serializedData) {
            return
        }
        KeyValueStore.getCache()[keySaveData] = serializedData
        KeyValueStore.persist(keySaveData, serializedData)
    }

    fun restoreGame() {
        // With no save, this returns without touching any state and without navigating.
        val saveData = loadSavedGame() ?: return
        SettingsHolder.instance.playerState.value = saveData.you

        // Only the usedEvents entries keep their saved uuid; the win and failed lists take
        // whatever create() gives.
        EventSelector.commitResults(
            used = saveData.usedEvents.map { it.create().copy(uuid = it.uuid) },
            win = saveData.winEvents.map { it.create() },
            failed = saveData.loseEvents.map { it.create() },
        )
        EventSelector.eventChoicesList.clear()
        // Choices pass through createUUID() instead of keeping any saved identifier.
        EventSelector.eventChoicesList.addAll(
            saveData.selectionEvents.map { it.create().createUUID() }
        )
        SetupManager.setState(saveData.records)
        TeamManager.carriedSkills.clear()
        // mapNotNull drops skills whose create() returns null, so the restored list can be shorter
        // than the saved one; extraInfo and life come from the save, not from create().
        TeamManager.carriedSkills.addAll(
            saveData.heroGameData.mapNotNull { skillLiveData ->
                skillLiveData.create()?.copy(
                    extraInfo = skillLiveData.extraInfo,
                    life = skillLiveData.life,
                )
            }
        )
        TeamManager.skillInventory.clear()
        // The inventory is rebuilt with the same drop-and-copy rule as carriedSkills.
        TeamManager.skillInventory.addAll(
            saveData.skillGameData.mapNotNull { skillLiveData ->
                skillLiveData.create()?.copy(
                    extraInfo = skillLiveData.extraInfo,
                    life = skillLiveData.life,
                )
            }
        )
        TeamManager.carriedAllies.clear()
        // Allies are not null-filtered; each saved entry yields one create() result.
        TeamManager.carriedAllies.addAll(saveData.allyGameData.map { it.create() })
        TeamManager.initResources.clear()
        TeamManager.initResources.addAll(saveData.elements)
        TeamManager.extraResources.clear()
        TeamManager.extraResources.addAll(saveData.extraElements)
        TeamManager.reputations.clear()
        TeamManager.reputations.addAll(saveData.reputations)
        // Pads with zeros up to the size of storyPool but never trims. Example: 3 saved values and
        // a pool of 5 give the 3 values followed by 0, 0; 6 saved values stay at 6.
        while (TeamManager.reputations.size < SettingsHolder.instance.gameCore.storyPool.size) {
            TeamManager.reputations.add(0)
        }
        TeamManager.badges.clear()
        TeamManager.badges.addAll(saveData.badges)
        // Padded to the size of badgePool by the same rule as reputations.
        while (TeamManager.badges.size < SettingsHolder.instance.gameCore.badgePool.size) {
            TeamManager.badges.add(0)
        }
        TeamManager.advPropsState.value = saveData.adventureProps
        TeamManager.basePropertyState.value = saveData.battleProp
        TeamManager.raceProperties.clear()
        TeamManager.raceProperties.addAll(saveData.battleRaceProps)
        // Pads with EMPTY_PROPERTY to at least 5 entries, the same for skillProperties, and to 9
        // for extraProperties below; longer saved lists are kept whole.
        while (TeamManager.raceProperties.size < 5) {
            TeamManager.raceProperties.add(EMPTY_PROPERTY)
        }
        TeamManager.skillProperties.clear()
        TeamManager.skillProperties.addAll(saveData.battleArmorProps)
        while (TeamManager.skillProperties.size < 5) {
            TeamManager.skillProperties.add(EMPTY_PROPERTY)
        }
        TeamManager.exerciseState.value = saveData.enemyProp
        TeamManager.extraProperties.clear()
        TeamManager.extraProperties.addAll(saveData.enemyRaceProps)
        while (TeamManager.extraProperties.size < 9) {
            TeamManager.extraProperties.add(EMPTY_PROPERTY)
        }
        TeamManager.nameState.value = saveData.countryName
        // ageState is not part of SaveData; each restore sets it from
        // SoundPlayer.pickRandomMusicId().
        EventSelector.ageState.value = SoundPlayer.pickRandomMusicId()
        EventSelector.specialAges.clear()
        EventSelector.specialAges.addAll(saveData.worldEventTime)
        SettingsHolder.instance.challengeState = saveData.isChallenge

        // Runs after all state is restored. A missing event, or one for which createOrNull returns
        // null, falls through to plain navigation.
        val savedEvent = loadSavedEvent()?.createOrNull()
        if (savedEvent != null) {
            NavRouter.navigate("event_select")
            EventSelector.selectEvent(savedEvent)
            // The event's current resultShown value, read through getStateFor, is passed to
            // resolveEvent.
            EventSelector.resolveEvent(
                savedEvent,
                EventSelector.getStateFor(savedEvent).resultShown.value,
            )
            return
        }
        NavRouter.navigate("event_select")
    }

    /**
     * Only the cache is written here; loadSavedEvent reads the event back, and saveGame or
     * resetSave replace it with the blank.
     */
    fun saveEvent(event: Event) {
        val serializedEvent = Json.encodeToString(event)
        if (KeyValueStore.getCache()[keySaveEvent] == serializedEvent) {
            return
        }
        KeyValueStore.getCache()[keySaveEvent] = serializedEvent
        KeyValueStore.persist(keySaveEvent, serializedEvent)
    }
}
