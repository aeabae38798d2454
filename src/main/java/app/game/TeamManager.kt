/*
 * Keeps the team for one run in a singleton: carried heroes (carriedSkills), carried cards
 * (skillInventory), carried allies, resources, reputations, badges and the per-race, per-skill and
 * extra property bonuses. Most of these are Compose state, so the UI recomposes when they change.
 * reloadState rebuilds all of it from the selected entries of SettingsHolder's loaders, then calls
 * resetAdventureState for a fresh player Role; refreshTeam runs reloadState and then teaches the
 * carried heroes to that role. equipSkill and unequipSkill keep skillInventory, each ally's
 * equipSkills and resourceLoader in step through equipAllyUuid. Entries are changed by writing a
 * copy back at their index.
 */
package app.game

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import analytics2.Analytics
import app.award.KeyedBooleanState
import app.award.SecureIntList
import app.game.CounterAdjustFlaggedTask
import app.game.CounterAdjustTask
import app.game.EventPlayIdsRemoveTask
import app.game.PropsUpdateTask
import app.game.RoleHpSyncTask
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.game.ValueAddTask
import app.game.ValueAdjustTask
import app.battle.trigger.createAllyRole as createTriggerAllyRole
import app.battle.trigger.triggerSkills
import app.battle2.createAllyRole
import app.debug.JustinianDebugLog
import app.debug.toDebugString
import app.reward.RewardManager
import app.save.SetupManager
import app.screen.effect.dialogUpgradeEffect
import app.screen.effect.flashEffect
import app.screen.effect.starupEffect
import app.skill2.SkillEffects
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.enemy.DefaultAllyCreator
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.level.ReputationLevel
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.role.RoleExtraInfo
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.EMPTY_BADGE
import com.pelsalio.core.model.sell.EMPTY_REPUTATION
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isBattleSkill
import com.pelsalio.core.model.skill.isHeroSkill
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import request.UnlockManager
import talent.TalentUpgradeManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

object TeamManager {
    /**
     * When on, refreshTeam skips teaching carried heroes, and reloadState marks them effected =
     * false, so markSkillEffected can later teach them one at a time.
     */
    val skipLearnFlag = KeyedBooleanState("mo97")

    /**
     * Pairs of Dp values by key; reloadState clears this map at the start of each run.
     */
    val sizeByKey = mutableMapOf<String, Pair<Dp, Dp>>()

    /**
     * Heroes carried into the run; advanceOneYear ages them and drops any whose life exceeds its
     * template's life.
     */
    val carriedSkills = mutableStateListOf<Skill>()
    /**
     * Cards in the run, both battle and adventure; equipAllyUuid holds the uuid of the carrying
     * ally in carriedAllies, and an empty string means unequipped.
     */
    val skillInventory = mutableStateListOf<Skill>()
    /**
     * In-run allies; most operations match them by uuid, but toggleCarriedAlly matches by id.
     */
    val carriedAllies = mutableStateListOf<Ally>()
    /**
     * Indexed by resource number and refilled from gameCore.initResources by reloadState.
     */
    val initResources = SecureIntList(mutableStateListOf())
    /**
     * Refilled from gameCore.initExtraResources by reloadState, and granted as an Award by each
     * advanceOneYear.
     */
    val extraResources = SecureIntList(mutableStateListOf())
    /**
     * Reset to EMPTY_REPUTATION by reloadState; reputationLevelList and reputationLevelIds map
     * each value to a level.
     */
    val reputations = CopyOnWriteArrayList<Int>()
    val badges = CopyOnWriteArrayList<Int>()

    /**
     * Only resetLoading in this object writes it, and only to false.
     */
    val loadingState = mutableStateOf(false)
    val panelState = mutableStateOf(false)
    /**
     * On once refreshTeam builds a life's team, off when reloadFromData loads the bare roster for
     * pvp and tower: while on, allies carry the adventure's property bonuses.
     */
    val bonusEnabled = mutableStateOf(false)

    /**
     * resetAdventureState replaces it with AdventureProps.createNew(); gainSkill reads its age.
     */
    val advPropsState = mutableStateOf(EMPTY_ADV_PROPS)
    val basePropertyState = mutableStateOf(EMPTY_PROPERTY)

    /**
     * toRole reads slot raceType - 1, so race types 1 to 5 map to slots 0 to 4, while
     * addRaceProperty takes the slot number directly.
     */
    val raceProperties: MutableList<Property> = mutableListOf(
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY
    )
    /**
     * Position i pairs with skillProperties[i]; getRaceProperty picks the first of these ids found
     * in the ally's race skillId list.
     */
    private val raceSkillIds = listOf(89006, 89007, 89008, 89009, 89010)
    /**
     * Slots 0 to 4; addSkillProperty takes a 1-based index into them.
     */
    val skillProperties: MutableList<Property> = mutableListOf(
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY
    )

    /**
     * resetNameState draws a fresh random name.
     */
    val nameState = mutableStateOf(randomCountryName())

    val slotValues = mutableStateListOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    /**
     * Accumulated by addExerciseProperty and cleared by reloadState.
     */
    val exerciseState = mutableStateOf(EMPTY_PROPERTY)

    /**
     * Nine slots, written only through addExtraProperty, which ignores indexes outside 0 to 8.
     */
    val extraProperties: MutableList<Property> = mutableListOf(
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY
    )

    fun resetLoading() {
        loadingState.value = false
    }

    /**
     * Each read builds new Roles through toRole for the living battle allies in
     * selectedToBattleTime order, so the stats follow bonusEnabled at the moment of reading.
     */
    val activeBattleRoles: List<Role>
        get() = battleAllies.filter { !it.isDead() }.map { toRole(it) }

    /**
     * Throws IndexOutOfBoundsException for an index outside badges, which reloadState fills from
     * EMPTY_BADGE.
     */
    fun getBadge(index: Int): Int {
        return badges[index]
    }

    fun addSkillProperty(index: Int, property: Property) {
        // The index is 1-based: index 1 adds to skillProperties[0], and 0 or 6 are ignored.
        val listIndex = index - 1
        if (listIndex < 0 || listIndex >= skillProperties.size) return
        skillProperties[listIndex] = skillProperties[listIndex] + property
    }

    fun resetPanel() {
        panelState.value = false
    }

    /**
     * Order matters here: the award is granted first, then heroes age, then heroes past their
     * lifespan are removed, then inventory cards age, and finally the player state advances with
     * oneYearPass.
     */
    suspend fun advanceOneYear() {
        RewardManager.grantAward(Award(elements = extraResources))
        // nextYear returns an aged copy; for a hero whose template life is 60, an aged life of 61
        // is expired and a life of 60 stays.
        val aged = carriedSkills.map { it.nextYear() }
        // heroes that outlived their lifespan leave the team
        val expired = aged.filter { it.life > SettingsHolder.instance.gameCore.getHeroById(it.id).life }
        carriedSkills.clear()
        carriedSkills.addAll(aged.filter { it.life <= SettingsHolder.instance.gameCore.getHeroById(it.id).life })
        // These heroes are already out of carriedSkills; removeSkill still records each one with
        // SetupManager.addSkill and removes its skill effects.
        expired.forEach {
            SettingsHolder.instance.playerState.value.forgetSkill(it)
            removeSkill(it)
        }
        // Every inventory card ages, and none is dropped here, whatever its life.
        val aged2 = skillInventory.map { it.nextYear() }
        skillInventory.clear()
        skillInventory.addAll(aged2)
        SettingsHolder.instance.playerState.value.oneYearPass()
    }

    /**
     * Consumes the first starUpNum other cards sharing ally's mainId. It refuses, returning null,
     * when there are too few, or when any other card of that mainId has a higher star. Consumed
     * cards are removed with delete = false, so SetupManager.addAlly (the loss record) is not called for them.
     */
    suspend fun upgradeAllyStar(ally: Ally): Ally? {
        // A card qualifies when it shares the mainId and has a different uuid; with starUpNum 2
        // and three qualifying cards, the first two in list order are consumed.
        val alliesWithSameType = carriedAllies.filter { it.mainId == ally.mainId && it.uuid != ally.uuid }
        val requiredAllies = alliesWithSameType.take(ally.starUpNum)
        if (requiredAllies.size < ally.starUpNum) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.card_not_enough))
            return null
        }
        // This is the same set as above; if any of them has a higher star, the upgrade is blocked.
        val alliesWithDifferentType = carriedAllies.filter { it.mainId == ally.mainId && it.uuid != ally.uuid }

        if (alliesWithDifferentType.any { it.star > ally.star }) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.ally_up_tips))
            return null
        }

        // The consumed cards are removed before the ally's index is looked up, because the removal
        // shifts positions in carriedAllies and also unequips their cards.
        requiredAllies.forEach { removeAllyFromGame(it, false) }
        Analytics.trackShare(ally.id, ally.star)
        // If the ally itself is not carried, the consumed cards stay removed and null is returned.
        val allyIndex = carriedAllies.indexOfFirst { it.uuid == ally.uuid }
        if (allyIndex != -1) {
            // the upgraded ally takes the average hp of all consumed cards
            val gHp = (requiredAllies.sumOf { it.gameHp } + carriedAllies[allyIndex].gameHp) / (requiredAllies.size + 1)
            carriedAllies[allyIndex] = carriedAllies[allyIndex].starUp().copy(gameHp = gHp, inGame = true)
            GameCore.instance.onBattleEffect(SoundEffect.UpgradeItem)
            flashEffect(dialogUpgradeEffect, starupEffect)
            return carriedAllies[allyIndex]
        }
        return null
    }

    //添加属性到基础属性
    fun addBaseProperty(propertyByEnum: Property) {
        basePropertyState.value = basePropertyState.value + propertyByEnum
    }

    fun addRaceProperty(race: Int, property: Property) {
        // Takes the 0-based slot directly; any race outside 0 to 4 throws.
        raceProperties[race] = raceProperties[race] + property
    }

    //从存档数据加载
    fun reloadFromData() {
        // Turning the bonus off makes toRole build bare race stats. Every initializer entry is
        // loaded, not just the selected ones, and every card is unequipped; carriedSkills is left
        // as it is.
        bonusEnabled.value = false
        carriedAllies.clear()
        carriedAllies.addAll(SettingsHolder.instance.initializer.data.map { it.copyToGame() })
        skillInventory.clear()
        skillInventory.addAll(SettingsHolder.instance.resourceLoader.data.map { it.copyToGame().copy(equipAllyUuid = "") })
    }

    /**
     * Returns the skill unchanged when it is already effected or is not in carriedSkills. The
     * sound plays before the lookup, so it also plays when the skill is not found.
     */
    suspend fun markSkillEffected(skill: Skill): Skill {
        if (skill.effected) {
            return skill
        }
        GameCore.instance.onBattleEffect(SoundEffect.UpgradeItem)
        val index = carriedSkills.indexOfFirst { it.uuid == skill.uuid }
        if (index == -1) {
            return skill
        }
        // The list entry is checked again because the argument may be an older copy.
        if (!carriedSkills[index].effected) {
            // The year is reset to 1 before initYear; triggerSkills runs only after the player has
            // learned the hero.
            carriedSkills[index] = carriedSkills[index].copy(effected = true, year = 1).initYear()
            SettingsHolder.instance.playerState.value.learnSkill(
                carriedSkills[index],
                SettingsHolder.instance.playerState.value
            )

            triggerSkills(null)
        }
        return carriedSkills[index]
    }

    fun getRaceProperty(ally: Ally): Property {
        // For a race whose skillId list contains 89008, raceIndex is 2 and skillProperties[2] is
        // returned.
        val raceIndex = raceSkillIds.indexOfFirst { it in ally.race.skillId }
        return if (raceIndex >= 0 && raceIndex < skillProperties.size) {
            skillProperties[raceIndex]
        } else {
            EMPTY_PROPERTY
        }
    }

    fun refreshTeam() {
        // reloadState must run first: it clears everything and replaces the player role, so the
        // learning below goes into the new role.
        reloadState()
        bonusEnabled.value = true
        val role = SettingsHolder.instance.playerState.value
        if (!skipLearnFlag.value) {
            carriedSkills.forEach { role.learnSkill(it, role.roleIdentifier) }
        }
    }

    fun reloadState() {
        sizeByKey.clear()
        raceProperties.clear()
        // The lists are rebuilt to fixed sizes of 5, 5 and 9, so index access elsewhere stays in
        // range.
        repeat(5) { raceProperties.add(EMPTY_PROPERTY) }
        skillProperties.clear()
        repeat(5) { skillProperties.add(EMPTY_PROPERTY) }
        extraProperties.clear()
        repeat(9) { extraProperties.add(EMPTY_PROPERTY) }
        advPropsState.value = EMPTY_ADV_PROPS
        basePropertyState.value = EMPTY_PROPERTY
        exerciseState.value = EMPTY_PROPERTY
        carriedAllies.clear()
        skillInventory.clear()
        carriedSkills.clear()
        initResources.clear()
        initResources.addAll(SettingsHolder.instance.gameCore.initResources)
        extraResources.clear()
        extraResources.addAll(SettingsHolder.instance.gameCore.initExtraResources)
        reputations.clear()
        reputations.addAll(EMPTY_REPUTATION)
        badges.clear()
        badges.addAll(EMPTY_BADGE)
        // Selected cards start the run with no one-game enhancements and with new = false.
        val selectedSkills = SettingsHolder.instance.resourceLoader.data.filter { it.selected }
            .map { it.copy(enhancementOneGame = emptyList(), new = false) }
        skillInventory.addAll(selectedSkills.map { skill ->
            // skills equipped to allies that were not taken along are unequipped
            if (skill.equipAllyUuid.isNotEmpty() &&
                !SettingsHolder.instance.initializer.data.filter { it.selected }.map { it.uuid }
                    .contains(skill.equipAllyUuid)
            ) {
                skill.copy(equipAllyUuid = "")
            } else {
                skill
            }
        })
        carriedSkills.addAll(SettingsHolder.instance.dataLoader.data.filter { it.selected }.map {
            // Carried heroes are aged one year on entry, and effected is the opposite of
            // skipLearnFlag.
            it.copy(new = false, effected = !skipLearnFlag.value).nextYear()
        })
        carriedAllies.addAll(SettingsHolder.instance.initializer.data.filter { it.selected }.map { ally ->
            val equipped = skillInventory.filter { it.selected }.filter { it.equipAllyUuid == ally.uuid }
            // Keeps up to skillNum cards in inventory order: with skillNum 2 and three equipped,
            // the third is unequipped in skillInventory and the ally keeps the first two.
            val kept = equipped.take(ally.skillNum)
            // skills beyond the ally's slot count are unequipped
            equipped.takeLast(equipped.size - kept.size).forEach { skill ->
                val index = skillInventory.indexOfFirst { it.uuid == skill.uuid }
                if (index != -1) {
                    skillInventory[index] = skillInventory[index].copy(equipAllyUuid = "")
                }
            }
            ally.copy(new = false, equipSkills = kept, inGame = true)
        })
        // Runs last, so the player role is replaced only after every list has been rebuilt.
        resetAdventureState()
    }

    val livingAllies: List<Ally>
        get() = carriedAllies.filter { !it.isDead() }

    fun launchBattleRoles(allies: List<Role>) {
        // Launched on the main dispatcher through globalScope and not awaited, so the caller
        // continues at once.
        GameApp.globalScope.launch(Dispatchers.Main) {
            RoleHpSyncTask(allies)
        }
    }

    /**
     * Each of the four dispatchMain functions switches to Main and passes its values in the order
     * (newValue, oldValue), the reverse of its own parameters.
     */
    suspend fun dispatchMainFirst(oldValue: Int, newValue: Int) {
        withContext(Dispatchers.Main) {
            CounterAdjustFlaggedTask(newValue, oldValue)
        }

    }

    suspend fun dispatchMainSecond(oldValue: Int, newValue: Int) {
        withContext(Dispatchers.Main) {
            CounterAdjustTask(newValue, oldValue)
        }
    }

    suspend fun dispatchMainThird(oldValue: Int, newValue: Int) {
        withContext(Dispatchers.Main) {
            ValueAdjustTask(newValue, oldValue)
        }
    }

    suspend fun dispatchMainFourth(oldValue: Int, newValue: Int) {
        withContext(Dispatchers.Main) {
            ValueAddTask(newValue, oldValue)
        }
    }

    suspend fun updateAllyHp(role: Role, currentHp: Int) {
        val uuid = role.extraInfo.allyUuid
        val index = carriedAllies.indexOfFirst { it.uuid == uuid }
        if (index != -1) {
            // hp is stored as a percentage of originProperty.hp, capped at 100: 450 of 600 becomes
            // 75, and 700 of 600 becomes 100.
            carriedAllies[index] = carriedAllies[index].copy(gameHp = if (currentHp >= role.originProperty.hp) 100 else (currentHp * 100 / role.originProperty.hp))
            // At 0 hp the ally is removed with delete = true, so SetupManager.addAlly records the
            // loss.
            if (currentHp == 0) {
                removeAllyFromGame(carriedAllies[index])
            }

        }
    }

    val sortedAllies: List<Ally>
        get() = carriedAllies.sortedByDescending { it.selectedToBattle }

    val adventureSkills: List<Skill>
        get() = skillInventory.filter { it.isAdventure }

    /**
     * Throws when idx is outside reputations, which reloadState fills from EMPTY_REPUTATION.
     */
    fun getReputation(idx: Int): Int {
        return reputations[idx]
    }

    val carriedSkillList: List<Skill>
        get() = carriedSkills

    val skillInventoryList: List<Skill>
        get() = skillInventory

    /**
     * Each read builds new Roles from the race and talent levels through the trigger module's
     * createAllyRole plus the equipped cards; gameHp and property bonuses are not used.
     */
    val toBattleRoles: List<Role>
        get() = battleAllies.map {
            val role = createTriggerAllyRole(
                it.race,
                TalentUpgradeManager.levels
            )
            role.setPropertyToDefault()
            it.equipSkills.forEach { sk ->
                role.learnSkill(sk, role.roleIdentifier)
            }
            role
        }

    fun unequipBattleSkills() {
        // unequipSkill throws when the carrying ally is not in carriedAllies, so every matching
        // card's ally must still be carried.
        skillInventory.filter { it.isBattleSkill && it.equipAllyUuid.isNotEmpty() }.forEach {
            unequipSkill(it)
        }
    }

    fun getInitResource(resource: Int): Int {
        return initResources[resource]
    }

    fun toBattleRoleCopies(): List<Role> {
        // Works like toBattleRoles, but uses app.battle2's createAllyRole.
        return battleAllies.map {
            val role = createAllyRole(
                it.race,
                TalentUpgradeManager.levels
            )
            role.setPropertyToDefault()
            it.equipSkills.forEach { sk ->
                role.learnSkill(
                    sk,
                    role.roleIdentifier
                )
            }
            role
        }
    }

    fun autoEquipAllies(filter: (Ally) -> Boolean) {
        // Every current battle ally is deselected first; toggleBattleMember never blocks a
        // deselect.
        battleAllies.forEach { toggleBattleMember(it) }
        repeat(3) {
            // The quality sort runs last and is stable, so quality ranks first and star breaks
            // ties: quality 3 star 1 beats quality 2 star 5. If fewer than three allies match,
            // fewer are added.
            sortedAllies.filter { !it.selectedToBattle }.filter { filter(it) }.sortedByDescending { it.star }.sortedByDescending { it.quality }
                .firstOrNull { !it.isDead() }?.let {
                    toggleBattleMember(it)
                }
        }
    }

    fun resetNameState() {
        nameState.value = randomCountryName()
    }

    fun getExtraResource(extra: Int): Int {
        return extraResources[extra]
    }

    val reputationLevelList: List<ReputationLevel>
        get() = reputations.map { AdventureProps.getReputationLevelData(it) }

    val reputationLevelIds: List<Int>
        get() = reputations.map { AdventureProps.getReputationLevel(it) }

    fun removeBattleSkillsFromInventory() {
        // Battle cards are taken out and appended again with new = false, so they move to the end
        // of skillInventory.
        skillInventory.filter { it.isBattleSkill }.apply {
            skillInventory.removeAll { it.isBattleSkill }
            skillInventory.addAll(map { it.copy(new = false) })
        }
    }

    fun removeAdventureSkills() {
        // As above, adventure cards move to the end with new = false.
        skillInventory.filter { it.isAdventure }.apply {
            skillInventory.removeAll { it.isAdventure }
            skillInventory.addAll(map { it.copy(new = false) })
        }
    }

    fun resetAdventureState() {
        // Replaces both the adventure props and the player Role, so anything the old role learned
        // is dropped.
        AdventureProps.createNew().apply {
            advPropsState.value = this
            // talent skills matching the upgraded talent levels
            val skills = TalentUpgradeManager.levels.map { entry ->
                SettingsHolder.instance.gameCore.skillPool.firstOrNull { it.mainId == entry.key && it.level == entry.value }
            }.filterNotNull()

            SettingsHolder.instance.playerState.value =
                Role(
                    extraInfo = RoleExtraInfo(
                        allyUuid = UUID.generateUUID().toString()
                    ),
                    roleIdentifier = Identifier.player()
                ).apply {
                    skills.forEach {
                        learnSkill(it, roleIdentifier)
                    }
                }
        }
    }

    suspend fun applyAdventureProps(props: AdventureProps) {
        withContext(Dispatchers.Main) {
            PropsUpdateTask(props)
        }
    }

    suspend fun saveAdventureProps(props: AdventureProps) {
        withContext(Dispatchers.Main) {
            EventPlayIdsRemoveTask(props)
        }
    }

    suspend fun removeAllyFromGame(ally: Ally, delete: Boolean = true) {
        // Only the inventory side is unequipped, since the ally and its own equipSkills are
        // removed right after.
        skillInventory.filter { it.equipAllyUuid == ally.uuid }.forEach {
            skillInventory.indexOfFirst { s -> s.uuid == it.uuid }.apply {
                if (this != -1) {
                    skillInventory[this] = skillInventory[this].copy(equipAllyUuid = "")
                }
            }
        }

        carriedAllies.removeAll { it.uuid == ally.uuid }
        // upgradeAllyStar passes false so that consumed cards are not recorded as lost.
        if (delete) {
            SetupManager.addAlly(ally)
        }
    }

    /**
     * Indexes are positions in battleAllies. The two allies swap their selectedToBattleTime, which
     * swaps their order: times 10 and 20 become 20 and 10.
     */
    fun swapBattleAllies(index: Int, newIndex: Int) {
        val allies = battleAllies
        if (allies.isEmpty() || allies.getOrNull(index) == null || allies.getOrNull(newIndex) == null) {
            return
        }
        val select = carriedAllies.indexOfFirst { it.uuid == allies[index].uuid }.let {
            if (it == -1) {
                // An ally that cannot be found contributes time 0.
                0.toLong()
            } else {
                carriedAllies[it].selectedToBattleTime
            }

        }
        // The second ally's old time is read before it is overwritten, so the first ally receives
        // the value it had before the swap.
        var index2 = 0L
        val secondIndex = carriedAllies.indexOfFirst { it.uuid == allies[newIndex].uuid }
        if (secondIndex != -1) {
            index2 = carriedAllies[secondIndex].selectedToBattleTime
            carriedAllies[secondIndex] = carriedAllies[secondIndex].copy(selectedToBattleTime = select)
        }
        val firstIndex = carriedAllies.indexOfFirst { it.uuid == allies[index].uuid }
        if (firstIndex != -1) {
            carriedAllies[firstIndex] = carriedAllies[firstIndex].copy(selectedToBattleTime = index2)
        }
    }

    fun toggleCarriedAlly(target: Ally) {
        // Matched by id, so any carried ally with the target's id is removed. selectToGame is
        // called both when removing and when adding.
        carriedAllies.indexOfFirst { it.id == target.id }.apply {
            if (this != -1) {
                carriedAllies.removeAt(this)
                SettingsHolder.instance.initializer.selectToGame(target)
            } else {
                // The cap is UnlockManager.countGroup301Unlocked(); at the cap a message is shown
                // and nothing is added.
                if (carriedAllies.size >= UnlockManager.countGroup301Unlocked()) {
                    SnackMessages.showSnackMessage(
                        GameApp.instance.getWrapString(R.string.carry_to_game) + UnlockManager.countGroup301Unlocked() + GameApp.instance.getWrapString(R.string.ally_to_game_tips)
                    )
                    return
                }
                SettingsHolder.instance.initializer.selectToGame(target)
                carriedAllies.add(target.copyToGame())
            }
        }

    }

    fun toggleCarriedHero(target: Skill) {
        val index = carriedSkills.indexOfFirst { it.id == target.id }
        if (index != -1) {
            carriedSkills.removeAt(index)
            SettingsHolder.instance.dataLoader.equipSkill(target)
            // Removing a hero replaces the player role through resetAdventureState.
            resetAdventureState()
            return
        }
        // The cap is countGroup101Unlocked(); on removal, the player role is reset and the loader
        // entry is toggled.
        if (carriedSkills.size >= UnlockManager.countGroup101Unlocked()) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.carry_to_game) + UnlockManager.countGroup101Unlocked() + GameApp.instance.getWrapString(R.string.hero_to_game_tips)
            )
            return
        }
        SettingsHolder.instance.dataLoader.equipSkill(target)
        carriedSkills.add(target.copyToGame())
    }

    fun toggleBattleMember(ally: Ally) {
        // at most three living allies can be selected for battle
        if (!isSelectedToBattle(ally) && battleAllies.filter { !it.isDead() }.size >= 3) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.battle_member_limitation))
            return
        }
        carriedAllies.indexOfFirst { it.uuid == ally.uuid }.apply {
            if (this != -1) {
                carriedAllies[this] = carriedAllies[this].switchSelectToBattle()
            }
        }
    }

    fun isSelectedToBattle(ally: Ally): Boolean {
        return carriedAllies.any { it.uuid == ally.uuid && it.selectedToBattle }
    }

    fun isAllyDead(ally: Ally): Boolean {
        // Returns false for an ally that is not carried.
        val index = carriedAllies.indexOfFirst { it.uuid == ally.uuid }
        if (index != -1) {
            return carriedAllies[index].isDead()
        }
        return false
    }

    fun toRole(ally: Ally): Role {
        // With the bonus on, the property is base + raceProperties[raceType - 1] + getRaceProperty
        // + exerciseProperty, so raceType must be between 1 and 5.
        if (bonusEnabled.value) {
            val propertyPlus =
                basePropertyState.value + raceProperties[ally.raceType - 1] + getRaceProperty(ally)
            val role = DefaultAllyCreator.create(
                SettingsHolder.instance.gameCore.getRaceById(ally.id),
                propertyPlus + (ally.exerciseProperty ?: Property())
            ).copy(extraInfo = RoleExtraInfo(ally.uuid, quality = ally.quality))
            role.setPropertyToDefault()
            // hp comes from the gameHp percentage with a floor of 1: 800 hp at 50 gives 400, and
            // at 0 gives 1.
            role.setCurrentHp(max(1, role.originProperty.hp * ally.gameHp / 100))
            ally.equipSkills.forEach { eq ->
                role.learnSkill(eq, role.roleIdentifier)
            }
            return role
        }
        // without the bonus the ally fights with its bare race stats
        val role = DefaultAllyCreator.create(
            SettingsHolder.instance.gameCore.getRaceById(ally.id),
            Property()
        ).copy(extraInfo = RoleExtraInfo(ally.uuid, quality = ally.quality))
        role.setPropertyToDefault()
        return role
    }

    val battleAllies: List<Ally>
        get() = carriedAllies.filter { it.selectedToBattle }.sortedBy { it.selectedToBattleTime }

    /**
     * No cap is checked here; the hero is queued in SetupManager and the player learns it at once.
     */
    suspend fun addSkillToGame(
        skill: Skill
    ) {
        val gameSkill = skill.copyToGame()
        carriedSkills.add(gameSkill)
        SetupManager.queueSkill(gameSkill)
        val role = SettingsHolder.instance.playerState.value
        role.learnSkill(gameSkill, role.roleIdentifier)
    }

    fun equipSkill(skill: Skill, ally: Ally): Ally {
        // Rejects a card whose mainId is already on the ally. The count against skillNum is
        // applied only by reloadState.
        if (ally.equipSkills.any { it.mainId == skill.mainId }) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.same_skill_tips))
            return ally
        }
        val equipped = skill.copy(equipAllyUuid = ally.uuid)
        val inventoryIndex = skillInventory.indexOfFirst { it.uuid == skill.uuid }
        if (inventoryIndex != -1) {
            skillInventory[inventoryIndex] = equipped
            // The equip is also written into resourceLoader, so the link survives the next
            // reloadState.
            SettingsHolder.instance.resourceLoader.data.indexOfFirst { it.uuid == equipped.uuid }.apply {
                if (this != -1) SettingsHolder.instance.resourceLoader.replace(
                    SettingsHolder.instance.resourceLoader.data[this].copy(equipAllyUuid = equipped.equipAllyUuid)
                )
            }
        }
        GameCore.instance.onBattleEffect(SoundEffect.EquipAnything)
        val allyIndex = carriedAllies.indexOfFirst { it.uuid == ally.uuid }
        // If the ally is not carried, the inventory and loader updates above still happen, and the
        // original ally is returned.
        if (allyIndex != -1) {
            carriedAllies[allyIndex] = carriedAllies[allyIndex].copy(
                equipSkills = carriedAllies[allyIndex].equipSkills.toMutableList().apply {
                    add(equipped)
                }
            )
            SettingsHolder.instance.initializer.save()
            return carriedAllies[allyIndex]
        }
        return ally
    }

    fun unequipSkill(skill: Skill): Ally {
        val inventoryIndex = skillInventory.indexOfFirst { it.uuid == skill.uuid }
        if (inventoryIndex != -1) {
            skillInventory[inventoryIndex] = skill.copy(equipAllyUuid = "")
            SettingsHolder.instance.resourceLoader.data.indexOfFirst { it.uuid == skill.uuid }.apply {
                if (this != -1) SettingsHolder.instance.resourceLoader.replace(
                    SettingsHolder.instance.resourceLoader.data[this].copy(equipAllyUuid = "")
                )
            }

        }
        // The ally is found through the argument's equipAllyUuid, so the argument must still hold
        // it. If the ally is not found, the inventory and loader have already been cleared when
        // the exception is thrown.
        val allyIndex = carriedAllies.indexOfFirst { it.uuid == skill.equipAllyUuid }
        if (allyIndex != -1) {
            carriedAllies[allyIndex] = carriedAllies[allyIndex].copy(
                equipSkills = carriedAllies[allyIndex].equipSkills.toMutableList().apply {
                    // Removal is by id, so every equipped copy with that id goes.
                    removeAll { it.id == skill.id }
                }
            )

            SettingsHolder.instance.initializer.save()
        } else {
            throw IllegalStateException("军团卡没找到")
        }

        return carriedAllies[allyIndex]
    }

    fun unequipAllSkills(ally: Ally): Ally {
        // Peek allies and allies with an empty uuid are returned untouched; only battle cards are
        // unequipped.
        if (ally.peek) {
            return ally
        }
        if (ally.uuid.isEmpty()) {
            return ally
        }
        // toList takes a snapshot, because unequipSkill rewrites skillInventory during the loop.
        skillInventory.filter { it.isBattleSkill && it.equipAllyUuid == ally.uuid }.toList().forEach {
            unequipSkill(it)
        }
        return sortedAllies.firstOrNull { it.uuid == ally.uuid } ?: ally
    }

    fun refreshAllies() {
        // Clearing and re-adding copies with new = false keeps the order.
        carriedAllies.toList().let { allies ->
            carriedAllies.clear()
            carriedAllies.addAll(allies.map { it.copy(new = false) })
        }
    }

    fun refreshCarriedSkills() {
        carriedSkills.toList().let { skills ->
            carriedSkills.clear()
            carriedSkills.addAll(skills.map { it.copy(new = false) })
        }
    }

    fun toggleSkillInventory(target: Skill) {
        // Matched by id; the cap is countGroup201Unlocked(); resourceLoader.equip is called in
        // both directions.
        skillInventory.indexOfFirst { it.id == target.id }.apply {
            if (this != -1) {
                skillInventory.removeAt(this)
                SettingsHolder.instance.resourceLoader.equip(target)
            } else {
                if (skillInventory.size >= UnlockManager.countGroup201Unlocked()) {
                    SnackMessages.showSnackMessage(
                        GameApp.instance.getWrapString(R.string.carry_to_game) + UnlockManager.countGroup201Unlocked() + GameApp.instance.getWrapString(R.string.skill_to_game_tips)
                    )
                    return
                }
                SettingsHolder.instance.resourceLoader.equip(target)
                skillInventory.add(target.copyToGame())
            }
        }
    }

    fun run() {
    }

    suspend fun hurtAlly(ally: Ally, damage: Int) {
        // If the hit kills the ally, it is removed with delete = true; the damage sound plays even
        // when the ally is not found.
        carriedAllies.indexOfFirst { it.uuid == ally.uuid }.apply {
            if (this != -1) {
                carriedAllies[this] = carriedAllies[this].hurt(damage)
                if (carriedAllies[this].isDead()) {
                    removeAllyFromGame(carriedAllies[this])
                }

            }
        }

        GameCore.instance.onBattleEffect(SoundEffect.Damage1)
    }

    fun reliveAlly(ally: Ally, revive: Boolean = true) {
        // The sound depends only on revive: ReliveAlly when true, HealAlly when false, and it
        // plays whether or not the ally was found.
        val index = carriedAllies.indexOfFirst { it.uuid == ally.uuid }
        if (index != -1) {
            carriedAllies[index] = carriedAllies[index].relive()
        }
        if (revive) {
            GameCore.instance.onBattleEffect(SoundEffect.ReliveAlly)
            return
        }
        GameCore.instance.onBattleEffect(SoundEffect.HealAlly)
    }

    suspend fun removeSkill(skill: Skill) {
        // Effects are removed for the grave entry that matches id, and also uuid when the skill
        // has one; if there is no match, the passed skill is used.
        carriedSkills.removeAll { it.uuid == skill.uuid }
        SetupManager.addSkill(skill)
        SettingsHolder.instance.playerState.value
            .forgetSkill(skill)
        SkillEffects.removeSkillEffects(
            SettingsHolder.instance.playerState.value.graveSkills.find { grave ->
                if (skill.uuid.isEmpty()) {
                    grave.id == skill.id
                } else {
                    grave.id == skill.id && grave.uuid == skill.uuid
                }
            } ?: skill
        )
    }

    suspend fun removeAdventureSkill(skill: Skill) {
        skillInventory.removeAll { it.uuid == skill.uuid }
        SetupManager.addTypedSkill(skill)
        SettingsHolder.instance.playerState.value.forgetSkill(skill)
        // Grave entries are matched by id only; when none matches, no effects are removed.
        val grave = SettingsHolder.instance.playerState.value.graveSkills.firstOrNull { it.id == skill.id } ?: return
        SkillEffects.removeSkillEffects(grave)
    }

    fun addExerciseProperty(property: Property) {
        exerciseState.value += property
    }

    fun addAllyExerciseProperty(target: Role, diff: Property) {
        // The ally is found through the Role's extraInfo.allyUuid, which toRole sets; the result
        // feeds toRole's bonus path.
        val index = carriedAllies.indexOfFirst { it.uuid == target.extraInfo.allyUuid }
        if (index != -1) {
            val property = (carriedAllies[index].exerciseProperty ?: Property()) + diff
            carriedAllies[index] = carriedAllies[index].copy(exerciseProperty = property)
        }
    }

    fun addExtraProperty(extraRace: Int, property: Property) {
        if (extraRace < 0 || extraRace >= extraProperties.size) {
            return
        }
        extraProperties[extraRace] = extraProperties[extraRace] + property
    }

    suspend fun addAllyToGame(ally: Ally) {
        // No cap is checked; the ally is queued in SetupManager.
        carriedAllies.add(ally.copyToGame())
        SetupManager.queueAlly(ally)
    }

    fun refreshBattleAllies() {
        // Each battle ally is toggled off, so every ally ends up deselected.
        battleAllies.forEach {
            toggleBattleMember(it)
        }
    }

    suspend fun gainSkill(skill: Skill) {
        // For this mainId, state is logged through JustinianDebugLog before and after the card is
        // added.
        if (skill.mainId == 31004) {
            JustinianDebugLog.log(
                "GAIN_CATHOLIC_BEFORE",
                "准备获得天主教 target=${skill.toDebugString()}, beforeHas31004=${JustinianDebugLog.hasChurch()}"
            )
        }
        // Hero cards keep their own year; any other card takes the current adventure age before
        // copyToGame.
        val gained = (if (skill.isHeroSkill) skill else skill.copy(year = advPropsState.value.age)).copyToGame()
        skillInventory.add(gained)
        if (gained.mainId == 31004) {
            JustinianDebugLog.log(
                "GAIN_CATHOLIC_AFTER",
                "已加入局内冒险卡 天主教=${gained.toDebugString()}, afterHas31004=${JustinianDebugLog.hasChurch()}, skillGameData=${skillInventory.joinToString { it.toDebugString() }}"
            )
        }
        SetupManager.queueTypedSkill(gained)
        // Adventure cards are learned by the player at once; other cards wait in skillInventory
        // until they are equipped.
        if (gained.isAdventure) {
            val role = SettingsHolder.instance.playerState.value
            role.learnSkill(gained, role.roleIdentifier)
        }
    }

    /** Event battles take the living allies' roles; PvP takes the bare race and talent roles. */
    val allSkills get() = skillInventory + carriedSkills
}
