/*
 * Applies the numbered sub-effects of a skill to the team, the player state and rewards, records
 * how often and by how much each sub-effect has fired, and can reverse them later.
 * applyExtraEffects picks the sub-effect indices (all from skill.special(), or only those passing
 * shouldApplyEffect), dispatches each one on its effect type code, then calls updateSkillEffect so
 * the per-index extraEffectCounts and extraEffectValues are stored on every matching copy of the
 * skill. Those stored counters feed later calls: shouldApplyEffect skips special-11 indices that
 * already fired, getEffectValue subtracts a paired index's stored value, and removeSkillEffects
 * uses them to undo what was applied. Copies of one skill live in player skills, grave skills,
 * carried skills and inventory, matched by id and uuid through isSameSkill.
 */
package app.skill2

import app.battle.SettingsHolder
import app.debug.JustinianDebugLog
import app.debug.isJustinian
import app.debug.toDebugString
import app.game.TeamManager
import app.reward.RewardManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.info.addExtraSkillInfo
import com.pelsalio.core.logic.skill.special
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.property.Property.Companion.getPropertyByEnum
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.model.sell.toAwards
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.RANDOM
import kotlin.math.roundToInt

/**
 * Holds no state of its own; every value it reads or changes belongs to TeamManager,
 * SettingsHolder or RewardManager.
 */
object SkillEffects {

    /**
     * Returns a new list with the inventory skills first and the carried skills after them; it is
     * passed lazily as the skills source when 400-type awards are built.
     */
    fun getAllSkills(): List<Skill> {
        val teamManager = TeamManager
        return teamManager.skillInventory + teamManager.carriedSkills
    }

    /**
     * Returns a copy of the skill with one more firing and the value added at effectIndex; the
     * input skill is not changed because both lists are copied before being modified.
     */
    fun addExtraEffect(skill: Skill, effectIndex: Int, value: Double): Skill {
        val newCounts = skill.extraEffectCounts.toMutableList().apply {
            // Pads with zeros so a short or empty list can take any index, e.g. counts [1] with
            // effectIndex 2 become [1, 0, 0], and the increment then gives [1, 0, 1].
            while (size <= effectIndex) add(0)
            set(effectIndex, get(effectIndex) + 1)
        }
        // Padded separately from the counts; values accumulate, e.g. a stored 4.0 plus a value of
        // 6.0 stores 10.0, and a negative value lowers the total.
        val newValues = skill.extraEffectValues.toMutableList().apply {
            while (size <= effectIndex) add(0.0)
            set(effectIndex, get(effectIndex) + value)
        }
        return skill.copy(extraEffectCounts = newCounts, extraEffectValues = newValues)
    }

    /**
     * A target with an empty uuid matches every skill with the same id; otherwise both id and uuid
     * must agree. Only the target's uuid is tested for emptiness, so swapping the arguments can
     * change the result.
     */
    fun isSameSkill(source: Skill, target: Skill): Boolean {
        return source.id == target.id && (target.uuid.isEmpty() || source.uuid == target.uuid)
    }

    /**
     * Only types 101 and 102 carry a value to store; every other type yields 0.0, so
     * updateSkillEffect raises its count without changing its stored value.
     */
    fun getPermanentEffectValue(skill: Skill, effectIndex: Int): Double {
        return when (skill.effectType[effectIndex].type) {
            101, 102 -> getEffectValue(skill, effectIndex)
            else -> 0.0
        }
    }

    /**
     * Must run in a coroutine because doPermanent is suspend. Indices are processed in list order;
     * an unknown type, a 602 subType other than 5 or an unsupported doPermanent subType throws,
     * stopping the loop with the earlier indices already applied and recorded.
     */
    suspend fun applyExtraEffects(skill: Skill, contextSkill: Skill? = null, activeIndices: List<Int>? = null) {
        // Without an explicit list, every index from skill.special() is a candidate.
        val rawActiveIndices = activeIndices ?: skill.special()
        // When the caller passes indices they are used unfiltered, so shouldApplyEffect is
        // bypassed; passing nothing gives the same filtering as filterEffectIndices.
        val activeIndices = activeIndices ?: rawActiveIndices.filter { shouldApplyEffect(skill, it, contextSkill) }
        var shouldMarkInitialEffected = false
        // Logging only; it reads but never changes the index lists.
        if (skill.isJustinian()) {
            JustinianDebugLog.log(
                code = "EFFECT_RANGE",
                message = "查士丁尼子效果过滤 rawRange=${rawActiveIndices}, filteredRange=$activeIndices, triggerSkill=${contextSkill?.toDebugString()}, has31004=${JustinianDebugLog.hasChurch()}"
            )
        }
        for (effectIndex in activeIndices) {
            if (skill.isJustinian()) {
                JustinianDebugLog.log(
                    code = "EFFECT_EXEC",
                    message = "执行查士丁尼子效果 index=$effectIndex, effectType=${skill.effectType.getOrNull(effectIndex)?.type}, subType=${skill.subType.getOrNull(effectIndex)}, effectNum=${skill.effectNum.getOrNull(effectIndex)}, has31004=${JustinianDebugLog.hasChurch()}"
                )
            }
            // Index 0 of a special-13 skill is its one-time initial effect; the mark is deferred
            // until after the loop, so it is stored only when every index ran without throwing.
            if (skill.special == 13 && effectIndex == 0) {
                shouldMarkInitialEffected = true
            }
            // Range branches derive a slot number from this code, e.g. 205 gives race slot 3 via
            // 205 - 202, 2513 gives skill slot 3 via 2513 - 2510, and 215 gives race slot 2 via
            // 215 - 213.
            val effectType = skill.effectType[effectIndex].type
            when (effectType) {
                101 -> {
                    // Both permanent types go through doPermanent; getEffectValue supplies the
                    // sign, positive for 101 and negative for 102, and for special 11 reduces it
                    // by the paired index's stored value.
                    doPermanent(skill, effectIndex, getEffectValue(skill, effectIndex))
                }

                102 -> {
                    doPermanent(skill, effectIndex, getEffectValue(skill, effectIndex))
                }

                201 -> {
                    // Buff types add effectNum as given; the debuff types below (212, 213..223,
                    // 261, 262..270) pass the negated effectNum to the same TeamManager adders.
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_buff),
                        skill
                    )
                    TeamManager.addBaseProperty(
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            skill.effectNum[effectIndex].toDouble()
                        )
                    )
                }

                in 202..211 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_buff),
                        skill
                    )
                    // Race slot runs 0..9 for types 202..211.
                    TeamManager.addRaceProperty(
                        skill.effectType[effectIndex].type - 202,
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            skill.effectNum[effectIndex].toDouble()
                        )
                    )
                }

                in 2511..2515 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_buff),
                        skill
                    )
                    // Skill slot runs 1..5 for types 2511..2515.
                    TeamManager.addSkillProperty(
                        skill.effectType[effectIndex].type - 2510,
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            skill.effectNum[effectIndex].toDouble()
                        )
                    )
                }

                212 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_debuff),
                        skill
                    )
                    TeamManager.addBaseProperty(
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            -skill.effectNum[effectIndex].toDouble()
                        )
                    )
                }

                in 213..223 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_debuff),
                        skill
                    )
                    // Race slot runs 0..10 for types 213..223.
                    TeamManager.addRaceProperty(
                        skill.effectType[effectIndex].type - 213,
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            -skill.effectNum[effectIndex].toDouble()
                        )
                    )
                }

                261 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_debuff),
                        skill
                    )
                    TeamManager.addExerciseProperty(
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            -skill.effectNum[effectIndex].toDouble()
                        )
                    )
                }

                251 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_buff),
                        skill
                    )
                    // 251 adds effectNum to the exercise property, while 261 above subtracts it.
                    TeamManager.addExerciseProperty(
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            skill.effectNum[effectIndex].toDouble()
                        )
                    )
                }

                in 262..270 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.extra_skill_debuff),
                        skill
                    )
                    // Extra-property slot runs 0..8 for types 262..270.
                    TeamManager.addExtraProperty(
                        skill.effectType[effectIndex].type - 262,
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            -skill.effectNum[effectIndex].toDouble()
                        )
                    )
                }

                300 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        "",
                        skill
                    )
                    // subType selects the pool, and effectNum truncated to Int is passed to
                    // toAward, e.g. an effectNum of 3.9 becomes 3.
                    RewardManager.grantAward(
                        SettingsHolder.instance.gameCore.getPoolById(skill.subType[effectIndex])
                            .toAward(skill.effectNum[effectIndex].toDouble().toInt())
                    )
                }

                400 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        "",
                        skill
                    )
                    // Builds awards from the pool with the current carried allies and all skills
                    // supplied lazily, merges them into one Award and grants its negation.
                    RewardManager.grantAward(
                        SettingsHolder.instance.gameCore.getPoolById(skill.subType[effectIndex]).toAwards(
                            skill.effectNum[effectIndex].toDouble().toInt(),
                            allies = { TeamManager.carriedAllies },
                            skills = { getAllSkills() }
                        ).toAward().unaryMinus()
                    )
                }

                602 -> {
                    // Any subType other than 5 throws here and aborts the remaining indices.
                    if (skill.subType[effectIndex] != 5) error("602的subType只支持5")
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.mercenary_price_down) + "${skill.effectNum[effectIndex].toDouble().toInt()}。",
                        skill
                    )
                    // effectNum is truncated and used as the mercenary shop price value.
                    TeamManager.applyAdventureProps(
                        AdventureProps(
                            shopPriceMercenary = skill.effectNum[effectIndex].toDouble().toInt()
                        )
                    )
                }

                701 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.event_sure_win) + skill.subType[effectIndex].toString() + "。",
                        skill
                    )
                    // The event id comes from subType for 701, while 702 below takes it from the
                    // truncated effectNum.
                    TeamManager.applyAdventureProps(
                        AdventureProps(
                            winEventPlayIds = listOf(skill.subType[effectIndex])
                        )
                    )
                }

                702 -> {
                    addExtraSkillInfo(
                        GameCore.instance,
                        GameApp.instance.getWrapString(R.string.event_sure_fail) + "${skill.effectNum[effectIndex].toDouble().toInt()}。",
                        skill
                    )
                    TeamManager.applyAdventureProps(
                        AdventureProps(
                            failEventPlayIds = listOf(skill.effectNum[effectIndex].toDouble().toInt())
                        )
                    )
                }

                703 -> {
                    // Picks one dead ally at random from the shared RANDOM source; with none dead,
                    // only a message is added and nothing is revived.
                    val ally = TeamManager.sortedAllies.filter { it.isDead() }.shuffled(RANDOM).firstOrNull()
                    if (ally != null) {
                        addExtraSkillInfo(
                            GameCore.instance,
                            GameApp.instance.getWrapString(R.string.relive_ally) + ally.name + "。",
                            skill
                        )
                        TeamManager.reliveAlly(ally)
                    } else {
                        addExtraSkillInfo(GameCore.instance, GameApp.instance.getWrapString(R.string.no_dead_ally), skill)
                    }
                }

                704 -> {
                    // At most one hurt ally is chosen at random and passed to reliveAlly with
                    // false; the elvis branch runs only when no ally is hurt.
                    TeamManager.sortedAllies.filter { it.isHurt() }.shuffled(RANDOM).take(1).takeIf { it.isNotEmpty() }?.let {
                        it.forEach {
                            addExtraSkillInfo(
                                GameCore.instance,
                                GameApp.instance.getWrapString(R.string.heal_ally) + it.name + "。",
                                skill
                            )
                            TeamManager.reliveAlly(it, false)
                        }
                    } ?:  addExtraSkillInfo(GameCore.instance, GameApp.instance.getWrapString(R.string.no_hurt_ally), skill)
                }

                705 -> {
                    // Dead allies are removed before the race filter, so a race whose members are
                    // all dead yields the no-alive-ally message.
                    val allies = TeamManager.sortedAllies.filter { !it.isDead() }
                    val hurtNum = skill.effectNum[effectIndex].toDouble().toInt()
                    // accordType 0 matches every living ally regardless of raceType.
                    val accordType = skill.subType[effectIndex].toInt()
                    // 种族类型为 0 时对所有存活盟友生效
                    val effectiveAllies = allies.filter { it.raceType == accordType || accordType == 0 }
                    // Every matching living ally takes the same truncated effectNum, e.g.
                    // accordType 0 with three living allies hurts all three.
                    effectiveAllies.takeIf { it.isNotEmpty() }?.let {
                        it.forEach {
                            addExtraSkillInfo(
                                GameCore.instance,
                                GameApp.instance.getWrapString(R.string.hurt_ally) + it.name + "。",
                                skill
                            )
                            TeamManager.hurtAlly(it, hurtNum)
                        }
                    } ?: addExtraSkillInfo(GameCore.instance, GameApp.instance.getWrapString(R.string.no_alive_ally), skill)
                }

                else -> {
                    // Codes with no branch above, such as those in the gap 224..250, throw here.
                    error("未知的额外效果类型：${skill.effectType[effectIndex].type}")
                }
            }
            // Recorded after the effect ran, so a throwing branch leaves no count for that index.
            // A non-permanent type adds count 1 and value 0.0; type 101 with effectNum 10 adds
            // count 1 and value 10.0.
            updateSkillEffect(skill, effectIndex, getPermanentEffectValue(skill, effectIndex))
        }
        // True only when index 0 of a special-13 skill was among the processed indices.
        if (shouldMarkInitialEffected) {
            markSpecialInitialEffected(skill)
        }
    }


    /**
     * subType picks the adventure attribute, 1 through 7 in the order science, politics, military,
     * religion, commerce, art, population; any other subType throws. The value is rounded with
     * roundToInt, e.g. 2.5 gives 3 and -2.5 gives -2, and the message uses the boost wording only
     * when value is above 0.0, so zero reads as lowered.
     */
    suspend fun doPermanent(skill: Skill, effectIndex: Int, value: Double) {
        when (skill.subType[effectIndex]) {
            1 -> {
                addExtraSkillInfo(
                    GameCore.instance,
                    GameApp.instance.run { "${getWrapString(R.string.role_prop1)}${if (value > 0.0) getWrapString(R.string.boost) else getWrapString(R.string.lower)}${value.roundToInt()}。" },
                    skill
                )
                TeamManager.applyAdventureProps(AdventureProps(science = value.roundToInt()))
            }

            2 -> {
                addExtraSkillInfo(
                    GameCore.instance,
                    GameApp.instance.run { "${getWrapString(R.string.role_prop2)}${if (value > 0.0) getWrapString(R.string.boost) else getWrapString(R.string.lower)}${value.roundToInt()}。" },
                    skill
                )
                TeamManager.applyAdventureProps(AdventureProps(politics = value.roundToInt()))
            }

            3 -> {
                addExtraSkillInfo(
                    GameCore.instance,
                    GameApp.instance.run { "${getWrapString(R.string.role_prop3)}${if (value > 0.0) getWrapString(R.string.boost) else getWrapString(R.string.lower)}${value.roundToInt()}。" },
                    skill
                )
                TeamManager.applyAdventureProps(AdventureProps(military = value.roundToInt()))
            }

            4 -> {
                addExtraSkillInfo(
                    GameCore.instance,
                        GameApp.instance.run { "${getWrapString(R.string.role_prop4)}${if (value > 0.0) getWrapString(R.string.boost) else getWrapString(R.string.lower)}${value.roundToInt()}。" },
                    skill
                )
                TeamManager.applyAdventureProps(AdventureProps(religion = value.roundToInt()))
            }

            5 -> {
                addExtraSkillInfo(
                    GameCore.instance,
                        GameApp.instance.run { "${getWrapString(R.string.role_prop5)}${if (value > 0.0) getWrapString(R.string.boost) else getWrapString(R.string.lower)}${value.roundToInt()}。" },
                    skill
                )
                TeamManager.applyAdventureProps(AdventureProps(commerce = value.roundToInt()))
            }

            6 -> {
                addExtraSkillInfo(
                    GameCore.instance,
                        GameApp.instance.run { "${getWrapString(R.string.role_prop6)}${if (value > 0.0) getWrapString(R.string.boost) else getWrapString(R.string.lower)}${value.roundToInt()}。" },
                    skill
                )
                TeamManager.applyAdventureProps(AdventureProps(art = value.roundToInt()))
            }

            7 -> {
                addExtraSkillInfo(
                    GameCore.instance,
                        GameApp.instance.run { "${getWrapString(R.string.role_prop7)}${if (value > 0.0) getWrapString(R.string.boost) else getWrapString(R.string.lower)}${value.roundToInt()}。" },
                    skill
                )
                TeamManager.applyAdventureProps(AdventureProps(population = value.roundToInt()))
            }

            else -> error("不存在Skill.doPermanent")
        }
    }

    /**
     * Sums the properties of the 202..211 sub-effects whose race matches, ignoring every other
     * type; a skill with no matching index yields an empty Property().
     */
    fun toRaceProperty(skill: Skill, race: Race): Property {
        return skill.special().map { effectIndex ->
            when (skill.effectType[effectIndex].type) {
                in 202..211 -> {
                    getPropertyByEnum(
                        skill.subType[effectIndex],
                        skill.effectNum[effectIndex].toDouble()
                    ).takeIf {
                        // Counts only when raceType equals the type minus 201, e.g. type 203
                        // counts for raceType 2 and adds nothing for any other race.
                        race.raceType == skill.effectType[effectIndex].type - 201
                    } ?: Property()
                }

                else -> {
                    Property()
                }
            }
        }.fold(Property()) { acc, property -> acc + property }
    }

    /**
     * Undoes applied sub-effects for every index in skill.special(), using the counters stored by
     * updateSkillEffect. For 101 and 102 a nonzero stored value is reversed in one doPermanent
     * call with its negation, e.g. a stored 10.0 is undone with -10.0; only a missing or zero
     * value falls back to the per-count loop. Types with no branch below, such as 602 and
     * 703..705, are left as they are.
     */
    suspend fun removeSkillEffects(skill: Skill) {
        skill.special().forEach { effectIndex ->
            if ((skill.effectType[effectIndex].type == 101 || skill.effectType[effectIndex].type == 102)) {
                (skill.extraEffectValues.getOrNull(effectIndex) ?: 0.0).takeIf { effectValue ->
                    effectValue != 0.0
                }?.let { effectValue ->
                    doPermanent(skill, effectIndex, -effectValue)
                    // Acts as continue, skipping the count-based loop for this index so the same
                    // value is not undone twice.
                    return@forEach
                }
            }
            // With no counts stored at all, special-11 and special-13 skills repeat zero times and
            // other skills once, following getEffectCount.
            repeat(skill.getEffectCount(effectIndex)) {
                when (skill.effectType[effectIndex].type) {
                    102 -> {
                        // Type 102 was applied with a negative value, so its reversal passes the
                        // positive effectNum.
                        doPermanent(skill, effectIndex, skill.effectNum[effectIndex].toDouble())
                        // An info entry with an empty message is added after each 102 reversal.
                        addExtraSkillInfo(GameCore.instance, "", skill)
                    }

                    101 -> doPermanent(skill, effectIndex, -skill.effectNum[effectIndex].toDouble())
                    // Debuff types were applied with the negated effectNum, so their reversal adds
                    // the positive effectNum.
                    212 -> TeamManager.addBaseProperty(
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            skill.effectNum[effectIndex].toDouble()
                        )
                    )

                    in 213..223 -> TeamManager.addRaceProperty(
                        skill.effectType[effectIndex].type - 213,
                        getPropertyByEnum(
                            skill.subType[effectIndex],
                            skill.effectNum[effectIndex].toDouble()
                        )
                    )

                    in 2511..2515 -> {
                        TeamManager.addSkillProperty(
                            skill.effectType[effectIndex].type - 2510,
                            getPropertyByEnum(
                                skill.subType[effectIndex],
                                -skill.effectNum[effectIndex].toDouble()
                            )
                        )
                    }

                    in 202..211 -> {
                        TeamManager.addRaceProperty(
                            skill.effectType[effectIndex].type - 202,
                            getPropertyByEnum(
                                skill.subType[effectIndex],
                                -skill.effectNum[effectIndex].toDouble()
                            )
                        )
                    }

                    201 -> {
                        TeamManager.addBaseProperty(
                            getPropertyByEnum(
                                skill.subType[effectIndex],
                                -skill.effectNum[effectIndex].toDouble()
                            )
                        )
                    }

                    // Rebuilds the same pool award used when applying, keeps only its
                    // extraElements and grants their negation.
                    300 -> {
                        // 只撤回奖励中的额外元素
                        RewardManager.grantAward(
                            Award(
                                extraElements = SettingsHolder.instance.gameCore
                                    .getPoolById(skill.subType[effectIndex])
                                    .toAward(skill.effectNum[effectIndex].toDouble().toInt())
                                    .extraElements
                            ).unaryMinus()
                        )
                    }

                    400 -> {
                        // Rebuilds the pool awards without the allies and skills suppliers, keeps
                        // only the merged extraElements and grants them without negating.
                        RewardManager.grantAward(
                            Award(
                                extraElements = SettingsHolder.instance.gameCore
                                    .getPoolById(skill.subType[effectIndex])
                                    .toAwards(skill.effectNum[effectIndex].toDouble().toInt())
                                    .toAward()
                                    .extraElements
                            )
                        )
                    }

                    701 -> {
                        // The 701 and 702 reversals go through saveAdventureProps with the same
                        // event id that applyAdventureProps received.
                        TeamManager.saveAdventureProps(
                            AdventureProps(
                                winEventPlayIds = listOf(skill.subType[effectIndex])
                            )
                        )
                    }

                    702 -> {
                        TeamManager.saveAdventureProps(
                            AdventureProps(
                                failEventPlayIds = listOf(skill.effectNum[effectIndex].toDouble().toInt())
                            )
                        )
                    }

                    251 -> {
                        TeamManager.addExerciseProperty(
                            getPropertyByEnum(
                                skill.subType[effectIndex],
                                -skill.effectNum[effectIndex].toDouble()
                            )
                        )
                    }

                    261 -> {
                        TeamManager.addExerciseProperty(
                            getPropertyByEnum(
                                skill.subType[effectIndex],
                                skill.effectNum[effectIndex].toDouble()
                            )
                        )
                    }

                    in 262..270 -> {
                        TeamManager.addExtraProperty(
                            skill.effectType[effectIndex].type - 262,
                            getPropertyByEnum(
                                skill.subType[effectIndex],
                                skill.effectNum[effectIndex].toDouble()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * True only when a count above zero is stored at the index; an index past the end of the list
     * counts as 0.
     */
    fun Skill.hasExtraEffect(effectIndex: Int): Boolean {
        val count = extraEffectCounts.getOrNull(effectIndex) ?: 0
        return count > 0
    }

    /**
     * Tests one sub-condition on its own by handing SkillConditionChecker a copy of the skill
     * holding just that condition and number, with rate 100.0, conditionLogic 1 and special 0,
     * against the current player state and the triggering skill. A missing entry in either list at
     * the index returns false.
     */
    fun checkSubCondition(
        skill: Skill,
        subConditionIndex: Int,
        contextSkill: Skill?
    ): Boolean {
        // 手动检查每个变量的 null 安全性
        val activeCondition = skill.activeCondition.getOrNull(subConditionIndex) ?: return false
        val activeConditionNum = skill.activeConditionNum.getOrNull(subConditionIndex) ?: return false
        val result = SkillConditionChecker.checkConditions(
            skill = skill.copy(
                rate = 100.0,
                activeCondition = listOf(activeCondition),
                activeConditionNum = listOf(activeConditionNum),
                conditionLogic = 1,
                special = 0
            ),
            skillOwner = SettingsHolder.instance.playerState.value,
            sourceSkill = contextSkill
        )
        // Logging only; the returned result is unchanged.
        if (skill.isJustinian()) {
            JustinianDebugLog.log(
                code = "SUB_CONDITION",
                message = "查士丁尼子条件 conditionIndex=$subConditionIndex, condition=$activeCondition, conditionNum=$activeConditionNum, result=$result, triggerSkill=${contextSkill?.toDebugString()}, has31004=${JustinianDebugLog.hasChurch()}"
            )
        }
        return result
    }

    /**
     * Gives the indices applyExtraEffects would process when called without an explicit list.
     */
    fun filterEffectIndices(skill: Skill, contextSkill: Skill? = null): List<Int> {
        return skill.special().filter {
            shouldApplyEffect(skill, it, contextSkill)
        }
    }

    /**
     * Adds one firing and valueChange at effectIndex to every stored copy of the skill. Player
     * skills and grave skills are rebuilt with map, so every matching entry changes; carried
     * skills and inventory are changed in place at the first matching position only. A skill found
     * nowhere leaves every list as it was.
     */
    fun updateSkillEffect(skill: Skill, effectIndex: Int, valueChange: Double) {
        SettingsHolder.instance.playerState.value.skills =
            SettingsHolder.instance.playerState.value.skills.map { currentSkill ->
                if (isSameSkill(currentSkill, skill)) {
                    addExtraEffect(currentSkill, effectIndex, valueChange)
                } else {
                    currentSkill
                }
            }
        SettingsHolder.instance.playerState.value.graveSkills =
            SettingsHolder.instance.playerState.value.graveSkills.map { currentSkill ->
                if (isSameSkill(currentSkill, skill)) {
                    addExtraEffect(currentSkill, effectIndex, valueChange)
                } else {
                    currentSkill
                }
            }
        // takeIf turns the -1 from indexOfFirst into null, so nothing is written when no carried
        // skill matches.
        val carriedIndex = TeamManager.carriedSkills.indexOfFirst { currentSkill ->
            isSameSkill(currentSkill, skill)
        }.takeIf { it >= 0 }
        carriedIndex?.let {
            TeamManager.carriedSkills[it] = addExtraEffect(TeamManager.carriedSkills[it], effectIndex, valueChange)
        }
        val inventoryIndex = TeamManager.skillInventory.indexOfFirst { currentSkill ->
            isSameSkill(currentSkill, skill)
        }.takeIf { it >= 0 }
        inventoryIndex?.let {
            TeamManager.skillInventory[it] = addExtraEffect(TeamManager.skillInventory[it], effectIndex, valueChange)
        }
    }

    /**
     * Only the player skill list is marked; carried skills, inventory and grave skills keep their
     * flag. The match rule is the same as isSameSkill.
     */
    fun markSpecialInitialEffected(skill: Skill) {
        SettingsHolder.instance.playerState.value.skills =
            SettingsHolder.instance.playerState.value.skills.map { currentSkill ->
                if (currentSkill.id == skill.id && (skill.uuid.isEmpty() || currentSkill.uuid == skill.uuid)) {
                    currentSkill.copy(specialInitialEffected = true)
                } else {
                    currentSkill
                }
            }
    }

    /**
     * Throws for any type other than 101 or 102, so callers must check the type first, as
     * getPermanentEffectValue does.
     */
    fun getEffectValue(skill: Skill, effectIndex: Int) = when (skill.effectType[effectIndex].type) {
        101 -> skill.effectNum[effectIndex].toDouble()
        102 -> -skill.effectNum[effectIndex].toDouble()
        else -> error("永久属性效果类型错误：${skill.effectType[effectIndex].type}")
    }.let { raw ->
        if (skill.special != 11) {
            return@let raw
        }
        // For special 11 the paired index's stored value is subtracted, e.g. with index 0
        // (effectNum 10) already stored at 10.0, its pair with effectNum 15 applies 15 - 10 = 5.
        // No pair or no stored value subtracts 0.0.
        return@let raw- (findPairedEffectIndex(skill, effectIndex)?.let {
            skill.extraEffectValues.getOrNull(it)
        } ?: 0.0)
    }

    /**
     * Once any counts are stored they win, and an index past the end of that list counts 0.
     */
    fun Skill.getEffectCount(effectIndex: Int) = when {
        extraEffectCounts.isEmpty() -> when (special) {
            11, 13 -> 0
            else -> 1
        }

        else -> extraEffectCounts.getOrNull(effectIndex) ?: 0
    }

    /**
     * Decides whether one index fires now; skills whose special is neither 11 nor 13 always fire
     * every index.
     */
    fun shouldApplyEffect(skill: Skill, effectIndex: Int, contextSkill: Skill?): Boolean {
        return when (skill.special) {
            // A special-11 index fires at most once, only while no count is stored for it, and
            // only if its own sub-condition passes.
            11 -> !skill.hasExtraEffect(effectIndex) && checkSubCondition(skill, effectIndex, contextSkill)
            13 -> {
                // Index 0 fires only until markSpecialInitialEffected sets the flag; later indices
                // test the condition chosen by mapEffectIndex and can fire again on each call.
                if (effectIndex == 0) {
                    !skill.specialInitialEffected
                } else {
                    checkSubCondition(
                        skill,
                        mapEffectIndex(skill, effectIndex),
                        contextSkill
                    )
                }
            }
            else -> true
        }
    }

    // 查找条件相反（12000/12001）且条件数值、效果类型、子类型都相同的配对子效果下标
    fun findPairedEffectIndex(skill: Skill, effectIndex: Int): Int? {
        // Pairs exist only for special-11 skills and only for indices whose condition is 12000 or
        // 12001; a missing entry in any list at the index returns null.
        if (skill.special != 11) {
            return null
        }
        val activeCondition = skill.activeCondition.getOrNull(effectIndex) ?: return null
        if (activeCondition != 12000 && activeCondition != 12001) {
            return null
        }
        val pairedCondition = if (activeCondition == 12000) { 12001 } else { 12000 }
        val activeConditionNum = skill.activeConditionNum.getOrNull(effectIndex) ?: return null
        val effectType = skill.effectType.getOrNull(effectIndex)?.type ?: return null
        val subType = skill.subType.getOrNull(effectIndex) ?: return null
        // Returns the lowest matching index other than effectIndex, or null; effectNum is not
        // compared, so paired effects can differ in amount.
        return skill.effectType.indices.firstOrNull { index ->
            index != effectIndex &&
                    skill.activeCondition.getOrNull(index) == pairedCondition &&
                    skill.activeConditionNum.getOrNull(index) == activeConditionNum &&
                    skill.effectType.getOrNull(index)?.type == effectType &&
                    skill.subType.getOrNull(index) == subType
        }
    }

    // 条件列表比效果列表短时，效果下标对应前一个条件
    fun mapEffectIndex(skill: Skill, effectIndex: Int): Int {
        // E.g. three effects with two conditions map effect 2 to condition 1 and effect 1 to
        // condition 0. On the special-13 path index 0 never reaches here, so the result is not -1
        // there.
        return if (skill.activeCondition.size == skill.effectType.size) {
            effectIndex
        } else {
            effectIndex - 1
        }
    }
}
