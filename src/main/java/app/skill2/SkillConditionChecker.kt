/*
 * Decides whether a skill may fire. It first rolls the skill's rate, then tests each encoded entry
 * in skill.activeCondition against the triggering sourceSkill, team state in TeamManager, event
 * history in EventSelector and saved records from SetupManager. The absolute value of an entry
 * picks a condition family; in ranged families the last two digits pick a type or id, where 0
 * usually means any. The activeConditionNum entry at the same index supplies a threshold, divisor
 * or id, and a negative entry inverts its own result. The per-entry results are kept in order and
 * joined with any or all, depending on skill.special and skill.conditionLogic.
 */
package app.skill2

import app.battle.showSnackMessage
import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.save.GameRecords
import app.save.SetupManager
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.util.chance
import kotlin.math.abs

// The names the conditions read SetupManager's records under.
private val SetupManager.state get() = records
/**
 * Each gained list here has a lost counterpart below it: the 14xxx and 16xxx families read the
 * gained lists, and the 18xxx, 20xxx and 26xxx families read the lost ones.
 */
private val GameRecords.legionCards get() = gainedAllyRaces
private val GameRecords.lostLegionCards get() = lostAllyRaces
/**
 * Read by the 25xxx families; entries are compared with an enemy type suffix from 1 to 5.
 */
private val GameRecords.defeatedEnemies get() = defeatedEnemyRaces
/**
 * Read by the 27xxx families, which compare entries with an enemy id suffix from 0 to 6.
 */
private val GameRecords.executedEnemies get() = executedEnemyTypes
private val GameRecords.epicHeroes get() = gainedEpicHeroTypes
private val GameRecords.lostEpicHeroes get() = lostEpicHeroTypes
private val GameRecords.adventureCards get() = gainedAdventureCardTypes
private val GameRecords.lostAdventureCards get() = lostAdventureCardTypes
private val GameRecords.tacticCards get() = gainedTacticCardTypes
private val GameRecords.lostTacticCards get() = lostTacticCardTypes

/**
 * Evaluates skill trigger conditions.
 */
object SkillConditionChecker {

    /**
     * Returns true when the skill should fire. skillOwner is used only for the rate roll.
     * sourceSkill is the skill whose effect caused this check, or null; every event-driven family
     * needs it non-null and yields false without it, while state-based families such as 12xxx,
     * 23xxx and 30200 ignore it. activeConditionNum must have at least as many entries as
     * activeCondition, because each entry is read by the same index.
     */
    fun checkConditions(skill: Skill, skillOwner: Role, sourceSkill: Skill?): Boolean {
        // Holds one result per activeCondition entry, in list order, after any negation; the
        // return logic at the end combines them.
        val conditionResults = mutableListOf<Boolean>()

        // Rate check
        if (!chance(skillOwner.getChance(skill, skill.triggerType, skill.rate))) {
            // With the debug easySkill flag a failed roll does not stop the check, so the
            // conditions still decide. The roll comes before the special 13 shortcut, so even that
            // shortcut needs a passing roll.
            if (!GameCore.instance.debugConfig.easySkill) {
                return false
            }
        }

        // Special 13 skip for initial value
        if (skill.special == 13 && !skill.specialInitialEffected) {
            // For special 13, before specialInitialEffected is set the conditions are skipped and
            // the skill fires. After that they are evaluated and combined with OR further down.
            return true
        }

        // Parse conditions
        for ((condIdx, originalVal) in skill.activeCondition.withIndex()) {
            // abs removes the sign, which marks inversion; the sign is applied only after the
            // branch has set caseResult. For example, -12001 runs the 12001 branch and its result
            // is then flipped.
            val targetValue = abs(originalVal)
            var caseResult = false

            // No two branches cover the same value, so each code reaches exactly one branch. Codes
            // that match no branch, including 0, go to the else case. caseResult starts false, so
            // a branch that leaves it unset counts as not met.
            when {
                // 10000: met when sourceSkill is an enter-event skill. A num of 0 accepts any
                // event; otherwise num must equal mainIdOf(sourceSkill). 10100 and 10200 below
                // follow the same pattern for event success and event failure.
                targetValue == 10000 -> {
                    if (sourceSkill != null && SpecialSkills.isEnterEvent(sourceSkill)) {
                        if (skill.activeConditionNum[condIdx] == 0 ||
                            skill.activeConditionNum[condIdx] == SpecialSkills.mainIdOf(sourceSkill)) {
                            caseResult = true
                        }
                    }
                }
                targetValue == 10100 -> {
                    if (sourceSkill != null && SpecialSkills.isEventSuccess(sourceSkill)) {
                        if (skill.activeConditionNum[condIdx] == 0 ||
                            skill.activeConditionNum[condIdx] == SpecialSkills.mainIdOf(sourceSkill)) {
                            caseResult = true
                        }
                    }
                }
                targetValue == 10200 -> {
                    if (sourceSkill != null && SpecialSkills.isEventFailure(sourceSkill)) {
                        if (skill.activeConditionNum[condIdx] == 0 ||
                            skill.activeConditionNum[condIdx] == SpecialSkills.mainIdOf(sourceSkill)) {
                            caseResult = true
                        }
                    }
                }
                // 10300 to 10399: the suffix is a minimum count. After an event success that
                // passes the id gate, the code counts usedEvents whose play equals num, or all of
                // them when num is 0. Example: -10303 is not needed; 10303 with num 0 is met once
                // usedEvents holds at least 3 entries.
                targetValue in 10300..10399 -> {
                    val count = abs(originalVal) - 10300
                    if (sourceSkill != null && SpecialSkills.isEventSuccess(sourceSkill)) {
                        if (skill.activeConditionNum[condIdx] == 0 ||
                            skill.activeConditionNum[condIdx] == SpecialSkills.mainIdOf(sourceSkill)) {
                            val playEvents = EventSelector.usedEvents.filter { e ->
                                e.play == skill.activeConditionNum[condIdx] ||
                                skill.activeConditionNum[condIdx] == 0
                            }
                            if (playEvents.size >= count) caseResult = true
                        }
                    }
                }
                // 10400 to 10499: same shape as 10300, but it is gated on event failure and counts
                // poolEvents instead of usedEvents.
                targetValue in 10400..10499 -> {
                    val count = abs(originalVal) - 10400
                    if (sourceSkill != null && SpecialSkills.isEventFailure(sourceSkill)) {
                        if (skill.activeConditionNum[condIdx] == 0 ||
                            skill.activeConditionNum[condIdx] == SpecialSkills.mainIdOf(sourceSkill)) {
                            val playEvents = EventSelector.poolEvents.filter { e ->
                                e.play == skill.activeConditionNum[condIdx] ||
                                skill.activeConditionNum[condIdx] == 0
                            }
                            if (playEvents.size >= count) caseResult = true
                        }
                    }
                }
                // 10500 to 10599: gated on either event success or failure, and it counts
                // failedEvents. A suffix of 0 gives count 0, so any event that passes the gate
                // meets it.
                targetValue in 10500..10599 -> {
                    val count = abs(originalVal) - 10500
                    if ((sourceSkill != null && SpecialSkills.isEventSuccess(sourceSkill)) ||
                        (sourceSkill != null && SpecialSkills.isEventFailure(sourceSkill))) {
                        if (skill.activeConditionNum[condIdx] == 0 ||
                            skill.activeConditionNum[condIdx] == SpecialSkills.mainIdOf(sourceSkill)) {
                            val playEvents = EventSelector.failedEvents.filter { e ->
                                e.play == skill.activeConditionNum[condIdx] ||
                                skill.activeConditionNum[condIdx] == 0
                            }
                            if (playEvents.size >= count) caseResult = true
                        }
                    }
                }
                // 10600: after an event success or failure, num is compared with the full
                // sourceSkill.id, not mainIdOf, so num must hold an exact skill id here.
                targetValue == 10600 -> {
                    if ((sourceSkill != null && SpecialSkills.isEventSuccess(sourceSkill)) ||
                        (sourceSkill != null && SpecialSkills.isEventFailure(sourceSkill))) {
                        if (sourceSkill.id == skill.activeConditionNum[condIdx]) {
                            caseResult = true
                        }
                    }
                }
                // Because caseResult stays false, a negative entry -10700 is always met once the
                // sign is applied.
                targetValue == 10700 -> {
                    // Condition 10700 is never met
                }
                // 11001: on an age-up source, met only when skill.life equals num exactly. A life
                // of 0 never matches; for example, life 3 with num 3 is met.
                targetValue == 11001 -> {
                    if (sourceSkill != null && SpecialSkills.isAgeUp(sourceSkill)) {
                        caseResult = skill.life != 0 && skill.life == skill.activeConditionNum[condIdx]
                    }
                }
                // 11002: on an age-up source, met every num-th life. Life 6 with num 3 gives 6 % 3
                // == 0, so it is met; life 0 is excluded. num must be non-zero, because Int % 0
                // throws ArithmeticException.
                targetValue == 11002 -> {
                    if (sourceSkill != null && SpecialSkills.isAgeUp(sourceSkill)) {
                        caseResult = skill.life != 0 && skill.life % skill.activeConditionNum[condIdx] == 0
                    }
                }
                // 11003: the sign of num picks the direction. num 5 means life < 5, and num -5
                // means life >= 5. Both need an age-up source, so a null sourceSkill always gives
                // false.
                targetValue == 11003 -> {
                    caseResult = if (skill.activeConditionNum[condIdx] > 0) {
                        sourceSkill != null && SpecialSkills.isAgeUp(sourceSkill) &&
                            skill.life < skill.activeConditionNum[condIdx]
                    } else {
                        sourceSkill != null && SpecialSkills.isAgeUp(sourceSkill) &&
                            skill.life >= -(skill.activeConditionNum[condIdx])
                    }
                }
                // 12000: met if any skill in skillInventory, any carried skill or any carried ally
                // has mainId equal to num. return@run leaves the whole run block at the first hit,
                // so later lists are not scanned.
                targetValue == 12000 -> {
                    run {
                        val skillInventory = TeamManager.skillInventory
                        for (ownedSkill in skillInventory) {
                            if (ownedSkill.mainId == skill.activeConditionNum[condIdx]) {
                                caseResult = true
                                return@run
                            }
                        }
                        val carriedSkills = TeamManager.carriedSkills
                        for (carriedSkill in carriedSkills) {
                            if (carriedSkill.mainId == skill.activeConditionNum[condIdx]) {
                                caseResult = true
                                return@run
                            }
                        }
                        val carriedAllies = TeamManager.carriedAllies
                        for (ally in carriedAllies) {
                            if (ally.mainId == skill.activeConditionNum[condIdx]) {
                                caseResult = true
                                return@run
                            }
                        }
                    }
                }
                // 12001: met when no skill in skillInventory has mainId equal to num. An empty
                // inventory is met at once. Carried skills and carried allies are not checked
                // here.
                targetValue == 12001 -> {
                    run {
                        val skillInventory = TeamManager.skillInventory
                        if (skillInventory.isEmpty()) {
                            caseResult = true
                            return@run
                        }
                        for (ownedSkill in skillInventory) {
                            if (ownedSkill.mainId == skill.activeConditionNum[condIdx]) {
                                caseResult = false
                                return@run
                            }
                        }
                        caseResult = true
                    }
                }
                // 12100 to 12199: the suffix is an ally type, and 0 means any type. Met when at
                // least num carried allies match. Example: 12103 with num 2 needs two carried
                // allies of type 3.
                targetValue in 12100..12199 -> {
                    val allyType = abs(originalVal) - 12100
                    val teamAllies = TeamManager.carriedAllies.filter { a ->
                        a.type == allyType || allyType == 0
                    }
                    if (teamAllies.size >= skill.activeConditionNum[condIdx]) caseResult = true
                }
                // 12200 to 12299: counts adventure skills in skillInventory whose elementType
                // equals the suffix, or all of them when the suffix is 0, against the minimum num.
                targetValue in 12200..12299 -> {
                    val skillElement = abs(originalVal) - 12200
                    val adventureSkills = TeamManager.skillInventory.filter { s ->
                        isAdventure(s)
                    }.filter { s ->
                        s.elementType == skillElement || skillElement == 0
                    }
                    if (adventureSkills.size >= skill.activeConditionNum[condIdx]) caseResult = true
                }
                // 12300 to 12399: same as 12200, but it counts inventory skills that are not
                // adventure skills.
                targetValue in 12300..12399 -> {
                    val skillElement = abs(originalVal) - 12300
                    val collectionSkills = TeamManager.skillInventory.filter { s ->
                        !isAdventure(s)
                    }.filter { s ->
                        s.elementType == skillElement || skillElement == 0
                    }
                    if (collectionSkills.size >= skill.activeConditionNum[condIdx]) caseResult = true
                }
                // 12400 to 12499: like 12300, but it counts non-adventure skills in carriedSkills
                // instead of the inventory.
                targetValue in 12400..12499 -> {
                    val skillElement = abs(originalVal) - 12400
                    val carriedCollectionSkills = TeamManager.carriedSkills.filter { s ->
                        !isAdventure(s)
                    }.filter { s ->
                        s.elementType == skillElement || skillElement == 0
                    }
                    if (carriedCollectionSkills.size >= skill.activeConditionNum[condIdx]) caseResult = true
                }
                targetValue in 12500..12599 -> {
                    // The suffix is 1-based, so 12501 reads initResources[0]. The 12600 and
                    // 12700 families index reputations and badges the same way.
                    val resourceType = abs(originalVal) - 12500 - 1
                    // num is a minimum: 12502 with num 10 needs initResources[1] to be at least
                    // 10.
                    if (TeamManager.initResources[resourceType] >= skill.activeConditionNum[condIdx]) caseResult = true
                }
                targetValue in 12600..12699 -> {
                    val fameType = abs(originalVal) - 12600 - 1
                    if (TeamManager.reputations[fameType] >= skill.activeConditionNum[condIdx]) caseResult = true
                }
                targetValue in 12700..12799 -> {
                    val badgeType = abs(originalVal) - 12700 - 1
                    if (TeamManager.badges[badgeType] >= skill.activeConditionNum[condIdx]) caseResult = true
                }
                // 14100 to 14199: after a gain-legion-card event for cardId, count the legionCards
                // entries equal to cardId (all entries when it is 0). Met when that count is a
                // multiple of num, so num 3 fires on the 3rd, 6th and later multiples. An empty
                // record never meets it, and num must be non-zero for the % to work.
                targetValue in 14100..14199 -> {
                    val cardId = abs(originalVal) - 14100
                    if (sourceSkill != null && SpecialSkills.isGainLegionCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.legionCards.size > 0) {
                            val matched = sm.state.legionCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 14200 to 14299: the same every-num-th rule as 14100, applied to gained adventure
                // cards after a gain-adventure-card event.
                targetValue in 14200..14299 -> {
                    val cardId = abs(originalVal) - 14200
                    if (sourceSkill != null && SpecialSkills.isGainAdventureCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.adventureCards.size > 0) {
                            val matched = sm.state.adventureCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 14300 to 14399: the same every-num-th rule, applied to gained tactic cards after
                // a gain-tactic-card event.
                targetValue in 14300..14399 -> {
                    val cardId = abs(originalVal) - 14300
                    if (sourceSkill != null && SpecialSkills.isGainTacticCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.tacticCards.size > 0) {
                            val matched = sm.state.tacticCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 14400 to 14499: the same every-num-th rule, applied to gained epic heroes after
                // a gain-epic-hero event for heroId.
                targetValue in 14400..14499 -> {
                    val heroId = abs(originalVal) - 14400
                    if (sourceSkill != null && SpecialSkills.isGainEpicHero(sourceSkill, heroId)) {
                        val sm = SetupManager
                        if (sm.state.epicHeroes.size > 0) {
                            val matched = sm.state.epicHeroes.filter { h -> h == heroId || heroId == 0 }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 14500 to 14599: gated on a gain-resource event. The count then filters
                // legionCards by the resource suffix and applies the same multiple-of-num rule.
                targetValue in 14500..14599 -> {
                    val resourceType = abs(originalVal) - 14500
                    if (sourceSkill != null && SpecialSkills.isGainResource(sourceSkill, resourceType)) {
                        val sm = SetupManager
                        if (sm.state.legionCards.size > 0) {
                            val matched = sm.state.legionCards.filter { c -> c == resourceType || resourceType == 0 }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 14600 to 14699 and 14700 to 14799: met by the matching gain event alone. num is
                // not read in these branches.
                targetValue in 14600..14699 -> {
                    val fameType = abs(originalVal) - 14600
                    if (sourceSkill != null && SpecialSkills.isGainFame(sourceSkill, fameType)) caseResult = true
                }
                targetValue in 14700..14799 -> {
                    val popType = abs(originalVal) - 14700
                    if (sourceSkill != null && SpecialSkills.isGainPopulation(sourceSkill, popType)) caseResult = true
                }
                // 16100 to 16199: same as 14100, but it uses a minimum instead of a multiple. num
                // 3 is met on the 3rd matching gain and on every gain after it.
                targetValue in 16100..16199 -> {
                    val cardId = abs(originalVal) - 16100
                    if (sourceSkill != null && SpecialSkills.isGainLegionCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.legionCards.size > 0) {
                            val matched = sm.state.legionCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 16200 to 16299: minimum count of matching gained adventure cards, checked after
                // a gain-adventure-card event.
                targetValue in 16200..16299 -> {
                    val cardId = abs(originalVal) - 16200
                    if (sourceSkill != null && SpecialSkills.isGainAdventureCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.adventureCards.size > 0) {
                            val matched = sm.state.adventureCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 16300 to 16399: minimum count of matching gained tactic cards, checked after a
                // gain-tactic-card event.
                targetValue in 16300..16399 -> {
                    val cardId = abs(originalVal) - 16300
                    if (sourceSkill != null && SpecialSkills.isGainTacticCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.tacticCards.size > 0) {
                            val matched = sm.state.tacticCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 16400 to 16499: minimum count of matching gained epic heroes, checked after a
                // gain-epic-hero event.
                targetValue in 16400..16499 -> {
                    val heroId = abs(originalVal) - 16400
                    if (sourceSkill != null && SpecialSkills.isGainEpicHero(sourceSkill, heroId)) {
                        val sm = SetupManager
                        if (sm.state.epicHeroes.size > 0) {
                            val matched = sm.state.epicHeroes.filter { h -> h == heroId || heroId == 0 }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 16500 to 16799: met by the matching gain-resource, gain-fame or gain-population
                // event alone, with no record count and no use of num.
                targetValue in 16500..16599 -> {
                    val resourceType = abs(originalVal) - 16500
                    if (sourceSkill != null && SpecialSkills.isGainResource(sourceSkill, resourceType)) caseResult = true
                }
                targetValue in 16600..16699 -> {
                    val fameType = abs(originalVal) - 16600
                    if (sourceSkill != null && SpecialSkills.isGainFame(sourceSkill, fameType)) caseResult = true
                }
                targetValue in 16700..16799 -> {
                    val popType = abs(originalVal) - 16700
                    if (sourceSkill != null && SpecialSkills.isGainPopulation(sourceSkill, popType)) caseResult = true
                }
                // 18100 to 18199: the loss counterpart of 14100. After a lose-legion-card event,
                // met when the count of matching lostLegionCards is a non-zero multiple of num.
                targetValue in 18100..18199 -> {
                    val cardId = abs(originalVal) - 18100
                    if (sourceSkill != null && SpecialSkills.isLoseLegionCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.lostLegionCards.size > 0) {
                            val matched = sm.state.lostLegionCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 18200 to 18299: every-num-th rule over lostAdventureCards, gated on a
                // lose-adventure-card event.
                targetValue in 18200..18299 -> {
                    val cardId = abs(originalVal) - 18200
                    if (sourceSkill != null && SpecialSkills.isLoseAdventureCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.lostAdventureCards.size > 0) {
                            val matched = sm.state.lostAdventureCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 18300 to 18399: every-num-th rule over lostTacticCards, gated on a
                // lose-tactic-card event.
                targetValue in 18300..18399 -> {
                    val cardId = abs(originalVal) - 18300
                    if (sourceSkill != null && SpecialSkills.isLoseTacticCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.lostTacticCards.size > 0) {
                            val matched = sm.state.lostTacticCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 18400 to 18499: every-num-th rule over lostEpicHeroes, gated on a lose-epic-hero
                // event.
                targetValue in 18400..18499 -> {
                    val heroId = abs(originalVal) - 18400
                    if (sourceSkill != null && SpecialSkills.isLoseEpicHero(sourceSkill, heroId)) {
                        val sm = SetupManager
                        if (sm.state.lostEpicHeroes.size > 0) {
                            val matched = sm.state.lostEpicHeroes.filter { h -> h == heroId || heroId == 0 }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 18500 to 18699: met by the matching spend-resource or spend-fame event alone;
                // num is not read.
                targetValue in 18500..18599 -> {
                    val resourceType = abs(originalVal) - 18500
                    if (sourceSkill != null && SpecialSkills.isSpendResource(sourceSkill, resourceType)) caseResult = true
                }
                targetValue in 18600..18699 -> {
                    val fameType = abs(originalVal) - 18600
                    if (sourceSkill != null && SpecialSkills.isSpendFame(sourceSkill, fameType)) caseResult = true
                }
                targetValue in 18700..18799 -> {
                    val spendId = abs(originalVal)
                    // The suffix, the code minus 18700, is passed as the second argument; num is
                    // not read.
                    if (sourceSkill != null && SpecialSkills.isSkill10882(sourceSkill, spendId - 18700)) caseResult = true
                }
                // 18900 to 18999: only suffix 7 is evaluated, and num is passed on as the
                // population source. Any other suffix leaves the result false, or true when the
                // entry is negative.
                targetValue in 18900..18999 -> {
                    val popFrom = abs(originalVal) - 18900
                    if (popFrom == 7) {
                        if (sourceSkill != null && SpecialSkills.isLosePopulationFrom(sourceSkill, skill.activeConditionNum[condIdx])) caseResult = true
                    }
                }
                // 20100 to 20199: the loss counterpart of 16100, a minimum count of matching
                // lostLegionCards checked after a lose-legion-card event.
                targetValue in 20100..20199 -> {
                    val cardId = abs(originalVal) - 20100
                    if (sourceSkill != null && SpecialSkills.isLoseLegionCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.lostLegionCards.size > 0) {
                            val matched = sm.state.lostLegionCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 20200 to 20299: minimum count of matching lostAdventureCards, checked after a
                // lose-adventure-card event.
                targetValue in 20200..20299 -> {
                    val cardId = abs(originalVal) - 20200
                    if (sourceSkill != null && SpecialSkills.isLoseAdventureCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.lostAdventureCards.size > 0) {
                            val matched = sm.state.lostAdventureCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 20300 to 20399: minimum count of matching lostTacticCards, checked after a
                // lose-tactic-card event.
                targetValue in 20300..20399 -> {
                    val cardId = abs(originalVal) - 20300
                    if (sourceSkill != null && SpecialSkills.isLoseTacticCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.lostTacticCards.size > 0) {
                            val matched = sm.state.lostTacticCards.filter { c -> c == cardId || cardId == 0 }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 20400 to 20499: minimum count of matching lostEpicHeroes, checked after a
                // lose-epic-hero event.
                targetValue in 20400..20499 -> {
                    val heroId = abs(originalVal) - 20400
                    if (sourceSkill != null && SpecialSkills.isLoseEpicHero(sourceSkill, heroId)) {
                        val sm = SetupManager
                        if (sm.state.lostEpicHeroes.size > 0) {
                            val matched = sm.state.lostEpicHeroes.filter { h -> h == heroId || heroId == 0 }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 20500 to 20799 repeat the 18500 to 18799 checks exactly: the event alone
                // decides, and the suffix is passed through.
                targetValue in 20500..20599 -> {
                    val resourceType = abs(originalVal) - 20500
                    if (sourceSkill != null && SpecialSkills.isSpendResource(sourceSkill, resourceType)) caseResult = true
                }
                targetValue in 20600..20699 -> {
                    val fameType = abs(originalVal) - 20600
                    if (sourceSkill != null && SpecialSkills.isSpendFame(sourceSkill, fameType)) caseResult = true
                }
                targetValue in 20700..20799 -> {
                    val spendId = abs(originalVal)
                    if (sourceSkill != null && SpecialSkills.isSkill10882(sourceSkill, spendId - 20700)) caseResult = true
                }
                // 20900 to 20999: the same as 18900; only suffix 7 is checked, with num passed as
                // the population source.
                targetValue in 20900..20999 -> {
                    val popFrom = abs(originalVal) - 20900
                    if (popFrom == 7) {
                        if (sourceSkill != null && SpecialSkills.isLosePopulationFrom(sourceSkill, skill.activeConditionNum[condIdx])) caseResult = true
                    }
                }
                // 23001 reads the current advPropsState snapshot. A negative num means below, so
                // -50 requires science < 50. A num of 0 or more means at least, so 50 requires
                // science >= 50, and 0 is always met. 23002 to 23007 apply the same rule to
                // politics, military, religion, commerce, art and population.
                targetValue == 23001 -> {
                    caseResult = if (skill.activeConditionNum[condIdx] < 0) {
                        TeamManager.advPropsState.value
                            .science < abs(skill.activeConditionNum[condIdx])
                    } else {
                        TeamManager.advPropsState.value.science >= skill.activeConditionNum[condIdx]
                    }
                }
                targetValue == 23002 -> {
                    caseResult = if (skill.activeConditionNum[condIdx] < 0) {
                        TeamManager.advPropsState.value.politics < abs(skill.activeConditionNum[condIdx])
                    } else {
                        TeamManager.advPropsState.value.politics >= skill.activeConditionNum[condIdx]
                    }
                }
                targetValue == 23003 -> {
                    caseResult = if (skill.activeConditionNum[condIdx] < 0) {
                        TeamManager.advPropsState.value.military < abs(skill.activeConditionNum[condIdx])
                    } else {
                        TeamManager.advPropsState.value.military >= skill.activeConditionNum[condIdx]
                    }
                }
                targetValue == 23004 -> {
                    caseResult = if (skill.activeConditionNum[condIdx] < 0) {
                        TeamManager.advPropsState.value.religion < abs(skill.activeConditionNum[condIdx])
                    } else {
                        TeamManager.advPropsState.value.religion >= skill.activeConditionNum[condIdx]
                    }
                }
                targetValue == 23005 -> {
                    caseResult = if (skill.activeConditionNum[condIdx] < 0) {
                        TeamManager.advPropsState.value.commerce < abs(skill.activeConditionNum[condIdx])
                    } else {
                        TeamManager.advPropsState.value.commerce >= skill.activeConditionNum[condIdx]
                    }
                }
                targetValue == 23006 -> {
                    caseResult = if (skill.activeConditionNum[condIdx] < 0) {
                        TeamManager.advPropsState.value.art < abs(skill.activeConditionNum[condIdx])
                    } else {
                        TeamManager.advPropsState.value.art >= skill.activeConditionNum[condIdx]
                    }
                }
                targetValue == 23007 -> {
                    caseResult = if (skill.activeConditionNum[condIdx] < 0) {
                        TeamManager.advPropsState.value.population < abs(skill.activeConditionNum[condIdx])
                    } else {
                        TeamManager.advPropsState.value.population >= skill.activeConditionNum[condIdx]
                    }
                }
                // 24000 to 24099: the suffix is a minimum level id. With num 0, any entry in
                // reputationLevelIds at or above the suffix meets it. With num k, only
                // reputationLevelIds[k - 1] is checked, so num is 1-based.
                targetValue in 24000..24099 -> {
                    val fameId = abs(originalVal) - 24000
                    if (skill.activeConditionNum[condIdx] == 0) {
                        val levels = TeamManager.reputationLevelIds
                        for (lv in levels) {
                            if (lv >= fameId) {
                                caseResult = true
                                break
                            }
                        }
                    } else {
                        if (TeamManager.reputationLevelIds[skill.activeConditionNum[condIdx] - 1] >= fameId) {
                            caseResult = true
                        }
                    }
                }
                // 24100 and 24200 pass num to the level-up and level-down checks; the event result
                // alone decides.
                targetValue == 24100 -> {
                    if (sourceSkill != null && SpecialSkills.isFameLevelUp(sourceSkill, skill.activeConditionNum[condIdx])) caseResult = true
                }
                targetValue == 24200 -> {
                    if (sourceSkill != null && SpecialSkills.isFameLevelDown(sourceSkill, skill.activeConditionNum[condIdx])) caseResult = true
                }
                // 24300: met when sourceSkill is either a fame increase or a fame decrease for
                // num.
                targetValue == 24300 -> {
                    if ((sourceSkill != null && SpecialSkills.isFameUp(sourceSkill, skill.activeConditionNum[condIdx])) ||
                        (sourceSkill != null && SpecialSkills.isFameDown(sourceSkill, skill.activeConditionNum[condIdx]))) caseResult = true
                }
                // 25000: after any defeat-enemy event, met when the total size of defeatedEnemies
                // is a non-zero multiple of num.
                targetValue == 25000 -> {
                    if (sourceSkill != null && SpecialSkills.isDefeatEnemy(sourceSkill, 0)) {
                        val sm = SetupManager
                        if (sm.state.defeatedEnemies.size > 0) {
                            if (sm.state.defeatedEnemies.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 25001 to 25005: like 25000, but it needs a defeat event for that enemy type and
                // counts only exact matches. Suffix 0 is not a wildcard here, because 25000 has
                // its own branch.
                targetValue in 25001..25005 -> {
                    val enemyType = abs(originalVal) - 25000
                    if (sourceSkill != null && SpecialSkills.isDefeatEnemy(sourceSkill, enemyType)) {
                        val sm = SetupManager
                        if (sm.state.defeatedEnemies.size > 0) {
                            val matched = sm.state.defeatedEnemies.filter { e -> e == enemyType }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 25100: minimum version of 25000, met when the total defeated count is at least
                // num.
                targetValue == 25100 -> {
                    if (sourceSkill != null && SpecialSkills.isDefeatEnemy(sourceSkill, 0)) {
                        val sm = SetupManager
                        if (sm.state.defeatedEnemies.size > 0) {
                            if (sm.state.defeatedEnemies.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 25101 to 25105: minimum count of defeatedEnemies entries equal to the type
                // suffix, checked after a defeat event for that type.
                targetValue in 25101..25105 -> {
                    val enemyType = abs(originalVal) - 25100
                    if (sourceSkill != null && SpecialSkills.isDefeatEnemy(sourceSkill, enemyType)) {
                        val sm = SetupManager
                        if (sm.state.defeatedEnemies.size > 0) {
                            val matched = sm.state.defeatedEnemies.filter { e -> e == enemyType }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 26000: after a lose-legion-card event for any card, met when the total size of
                // lostLegionCards is a non-zero multiple of num.
                targetValue == 26000 -> {
                    if (sourceSkill != null && SpecialSkills.isLoseLegionCard(sourceSkill, 0)) {
                        val sm = SetupManager
                        if (sm.state.lostLegionCards.size > 0) {
                            if (sm.state.lostLegionCards.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 26001 to 26005: every-num-th rule over lostLegionCards entries that equal the
                // suffix exactly.
                targetValue in 26001..26005 -> {
                    val cardId = abs(originalVal) - 26000
                    if (sourceSkill != null && SpecialSkills.isLoseLegionCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.lostLegionCards.size > 0) {
                            val matched = sm.state.lostLegionCards.filter { c -> c == cardId }
                            if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                        }
                    }
                }
                // 26100: met when lostLegionCards holds at least num entries, checked after a
                // lose-legion-card event.
                targetValue == 26100 -> {
                    if (sourceSkill != null && SpecialSkills.isLoseLegionCard(sourceSkill, 0)) {
                        val sm = SetupManager
                        if (sm.state.lostLegionCards.size > 0) {
                            if (sm.state.lostLegionCards.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 26101 to 26105: minimum count of lostLegionCards entries equal to the suffix.
                targetValue in 26101..26105 -> {
                    val cardId = abs(originalVal) - 26100
                    if (sourceSkill != null && SpecialSkills.isLoseLegionCard(sourceSkill, cardId)) {
                        val sm = SetupManager
                        if (sm.state.lostLegionCards.size > 0) {
                            val matched = sm.state.lostLegionCards.filter { c -> c == cardId }
                            if (matched.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 27000 to 27006: the suffix is an enemy id from 0 to 6 and is compared exactly.
                // It needs an execute event for that id and the id present in executedEnemies, and
                // then the count of that id must be a multiple of num.
                targetValue in 27000..27006 -> {
                    val enemyId = abs(originalVal) - 27000
                    if (sourceSkill != null && SpecialSkills.isExecuteEnemy(sourceSkill, enemyId)) {
                        val sm = SetupManager
                        if (sm.state.executedEnemies.size > 0) {
                            if (sm.state.executedEnemies.contains(enemyId)) {
                                val matched = sm.state.executedEnemies.filter { e -> e == enemyId }
                                if (matched.size % skill.activeConditionNum[condIdx] == 0) caseResult = true
                            }
                        }
                    }
                }
                // 27100 to 27106: enemyId only gates the execute event. The threshold num is
                // compared with the size of the whole executedEnemies list, not just that id's
                // entries.
                targetValue in 27100..27106 -> {
                    val enemyId = abs(originalVal) - 27100
                    if (sourceSkill != null && SpecialSkills.isExecuteEnemy(sourceSkill, enemyId)) {
                        val sm = SetupManager
                        if (sm.state.executedEnemies.size > 0) {
                            if (sm.state.executedEnemies.size >= skill.activeConditionNum[condIdx]) caseResult = true
                        }
                    }
                }
                // 30200 to 30299: met only when the current population level equals the suffix
                // exactly, with no minimum.
                targetValue in 30200..30299 -> {
                    val popLevel = abs(originalVal) - 30200
                    if (TeamManager.advPropsState.value.getPopulationLevel().level == popLevel) caseResult = true
                }
                else -> {
                    // A non-zero code that matches no branch shows a snack message with the raw
                    // signed value, and like 0 it counts as met. A negative unknown code therefore
                    // ends up false after the sign flip, while 0 is always met.
                    if (targetValue != 0) {
                        showSnackMessage("请确认是否配置错误，技能triggerType不存在${originalVal}")
                    }
                    caseResult = true
                }
            }

            // The sign applies after the branch runs. For example, -12000 is met only when no
            // inventory skill, carried skill or carried ally has mainId equal to num.
            if (originalVal < 0) caseResult = !caseResult
            conditionResults.add(caseResult)
        }

        // SPECIAL 11 and 13 skip
        if (skill.special == 11 || skill.special == 13) {
            // Special 11 and 13 always use OR and ignore conditionLogic. An empty condition list
            // gives false here, even though the special 13 shortcut above returned true before the
            // first initial effect.
            return if (conditionResults.isEmpty()) false else conditionResults.any { it }
        }

        // AND/OR logic
        return if (skill.conditionLogic == 1) {
            // conditionLogic 1 means every result must be true. With no conditions the skill
            // fires, so under this logic only the rate roll limits it.
            if (conditionResults.isEmpty()) true else conditionResults.all { it }
        } else {
            // Any other conditionLogic value means OR: one met entry is enough. A skill with no
            // conditions never fires under this logic.
            if (conditionResults.isEmpty()) false else conditionResults.any { it }
        }
    }
}
