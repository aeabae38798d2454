/*
 * Turns a reward pool into awards: `toAwards` reads the pool's parallel `type`, `num` and `pool`
 * lists entry by entry, plus the first `quality` value, and builds one `Award` per entry.
 * `toAward` then merges those awards into one with `+`. Game objects such as VIP effects, tasks,
 * signs, sales and TCG awards look up their pool by id in `GameCore.instance` and go through that
 * same path. Filtered draws read the shared ally, skill, TCG card and reputation level catalogs on
 * `GameCore.instance`, and `random` decides which entries are picked.
 */
package com.pelsalio.core.model.sell

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.Sign
import com.pelsalio.core.model.Vip
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.pool.Pool
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isBattle
import com.pelsalio.core.model.skill.isHalo
import com.pelsalio.core.model.skill.isHeroSkill
import com.pelsalio.core.model.skill.quality
import com.pelsalio.core.model.task.GameTask
import com.pelsalio.core.model.tcg.TcgAward
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure

import java.util.Random

/**
 * 从奖励池抽取奖励
 */
fun Pool.toAwards(
    integer: Int? = null,
    random: Random = RANDOM,
    allies: (() -> List<Ally>)? = null,
    skills: (() -> List<Skill>)? = null,
) =
    type.indices.map { index ->
        val num = integer ?: num[index]
        // When `integer` is given, it replaces every entry's own `num`, so one override scales the
        // whole pool.
        when (val type = type[index]) {
            // A `pool` value under 100 is a filter: race 3 draws from allies with `raceType` 3,
            // and 0 means any race. A value of 100 or more is an exact ally id, and `first` throws
            // if that id is missing from `allyPool`.
            1 -> if (isEnum(pool[index])) {
                // The `allies` supplier is invoked only in this filtered branch, once per such
                // entry, so callers can narrow the candidates without paying for it elsewhere.
                val allyList = allies?.invoke() ?: GameCore.instance.allyPool
                // `shuffled(random).take(num)` returns at most `num` distinct unlevelled allies,
                // fewer if fewer match, and none when `num` is 0. Only `quality.first()` is
                // consulted, and it throws on an empty `quality` list.
                Award(
                    allies = allyList.filter { it.star == 0 }
                        .filter { it.raceType == pool[index] || pool[index] == 0 }
                        .filter { quality.first() == 0 || it.quality == quality.first() }
                        .shuffled(random).take(num)
                )
            } else Award(
                allies = listOf(
                    GameCore.instance.allyPool.first { it.id == pool[index] }
                        .copy(num = if (num == 0) 1 else num)
                )
            )
            // Type 4 draws level-0 hero skills into `heroes`. `pool` acts as an element filter, or
            // as a skill id when it is 100 or more; a direct id with `num` 0 still grants one
            // copy.
            4 -> if (isEnum(pool[index])) {
                // The caller's `skills` supplier is used here and for types 2 and 3, but not for
                // types 11, 22 and 23, which always read `GameCore.instance.skillPool`.
                val skillList = skills?.invoke() ?: GameCore.instance.skillPool
                Award(
                    heroes = skillList.filter { it.isHeroSkill }
                        .filter { it.level == 0 }
                        .filter { quality.first() == 0 || it.quality() == quality.first() }
                        .filter { it.elementType == pool[index] || pool[index] == 0 }
                        .shuffled(random).take(num)
                )
            } else Award(
                heroes = listOf(
                    GameCore.instance.getSkillById(pool[index])
                        .copy(num = if (num == 0) 1 else num)
                )
            )
            // Halo skills have no level filter, unlike types 3 and 4.
            11 -> if (isEnum(pool[index])) Award(
                skills = GameCore.instance.skillPool.filter { it.isHalo }
                    .filter { quality.first() == 0 || it.quality() == quality.first() }
                    .filter { it.elementType == pool[index] || pool[index] == 0 }
                    .shuffled(random).take(num)
            ) else Award(
                skills = listOf(
                    GameCore.instance.getSkillById(pool[index])
                        .copy(num = if (num == 0) 1 else num)
                )
            )
            // Adventure skills are also drawn without a level filter.
            2 -> if (isEnum(pool[index])) {
                val skillList = skills?.invoke() ?: GameCore.instance.skillPool
                Award(
                    skills = skillList.filter { it.isAdventure }
                        .filter { quality.first() == 0 || it.quality() == quality.first() }
                        .filter { it.elementType == pool[index] || pool[index] == 0 }
                        .shuffled(random).take(num)
                )
            } else Award(
                skills = listOf(
                    GameCore.instance.getSkillById(pool[index])
                        .copy(num = if (num == 0) 1 else num)
                )
            )
            // Battle skills must be level 0 in a filtered draw.
            3 -> if (isEnum(pool[index])) {
                val skillList = skills?.invoke() ?: GameCore.instance.skillPool
                Award(
                    skills = skillList.filter { it.isBattle }
                        .filter { it.level == 0 }
                        .filter { quality.first() == 0 || it.quality() == quality.first() }
                        .filter { it.elementType == pool[index] || pool[index] == 0 }
                        .shuffled(random).take(num)
                )
            } else Award(
                skills = listOf(
                    GameCore.instance.getSkillById(pool[index])
                        .copy(num = if (num == 0) 1 else num)
                )
            )
            // For element amounts, `pool` is a 1-based slot: pool 3 with num 50 sets index 2 of a
            // copy of `EMPTY_ELEMENTS` to 50. Pool 0 picks the slot with `nextIntClosure` between
            // 0 and the last index.
            10 -> if (pool[index] == 0) EMPTY_ELEMENTS.toMutableList().apply {
                set(random.nextIntClosure(0, EMPTY_ELEMENTS.size - 1), num)
            }.let { Award(extraElements = it) }
            else EMPTY_ELEMENTS.toMutableList().apply {
                set(pool[index] - 1, num)
            }.let { Award(extraElements = it) }
            // Same slot rule as type 10, but the list goes to `elements` rather than
            // `extraElements`.
            5 -> if (pool[index] == 0) EMPTY_ELEMENTS.toMutableList().apply {
                set(random.nextIntClosure(0, EMPTY_ELEMENTS.size - 1), num)
            }.let { Award(elements = it) }
            else EMPTY_ELEMENTS.toMutableList().apply {
                set(pool[index] - 1, num)
            }.let { Award(elements = it) }
            // Type 6 writes `num` as a raw reputation amount into one slot, using the same 1-based
            // or random slot rule.
            6 -> if (pool[index] == 0) EMPTY_REPUTATION.toMutableList().apply {
                set(random.nextIntClosure(0, EMPTY_REPUTATION.size - 1), num)
            }.let { Award(reputations = it) }
            else EMPTY_REPUTATION.toMutableList().apply {
                set(pool[index] - 1, num)
            }.let { Award(reputations = it) }
            // Type 7 treats `num` as a level and stores that level's `expTotal` instead.
            7 -> if (pool[index] == 0) EMPTY_REPUTATION.toMutableList().apply {
                set(random.nextIntClosure(0, EMPTY_REPUTATION.size - 1), num.reputationLevelToValue())
            }.let { Award(reputations = it) }
            else EMPTY_REPUTATION.toMutableList().apply {
                set(pool[index] - 1, num.reputationLevelToValue())
            }.let { Award(reputations = it) }
            // Badges use the same 1-based slot rule, with a change to the random case.
            8 -> if (pool[index] == 0) EMPTY_BADGE.toMutableList().apply {
                var badgeIndex = random.nextIntClosure(0, EMPTY_BADGE.size - 1)
                // A random draw that lands on index 10 is moved to index 9. Random badge draws
                // therefore never fill slot 10, and slot 9 gets twice the chance of the others.
                if (badgeIndex == 10) badgeIndex--
                set(badgeIndex, num)
            }.let { Award(badges = it) }
            else EMPTY_BADGE.toMutableList().apply {
                set(pool[index] - 1, num)
            }.let { Award(badges = it) }
            // Here `pool` and `num` are handed to `AdventureProps.getRoleProperty` as they are.
            9 -> Award(property = AdventureProps.getRoleProperty(pool[index], num))
            // `outAllies` uses the filters of type 1 but always draws from
            // `GameCore.instance.allyPool`, ignoring `allies`.
            21 -> if (isEnum(pool[index])) Award(
                outAllies = GameCore.instance.allyPool.filter { it.star == 0 }
                    .filter { it.raceType == pool[index] || pool[index] == 0 }
                    .filter { it.quality == quality.first() || quality.first() == 0 }
                    .shuffled(random).take(num)
            ) else Award(
                outAllies = listOf(
                    GameCore.instance.allyPool.first { it.id == pool[index] }
                        .copy(num = if (num == 0) 1 else num)
                )
            )
            // `outSkills` mirrors type 3's level-0 battle skill draw against the global skill
            // pool.
            22 -> if (isEnum(pool[index])) Award(
                outSkills = GameCore.instance.skillPool.filter { it.isBattle }
                    .filter { it.level == 0 }
                    .filter { quality.first() == 0 || it.quality() == quality.first() }
                    .filter { it.elementType == pool[index] || pool[index] == 0 }
                    .shuffled(random).take(num)
            ) else Award(
                outSkills = listOf(
                    GameCore.instance.getSkillById(pool[index])
                        .copy(num = if (num == 0) 1 else num)
                )
            )
            // `outHeroes` mirrors type 4's level-0 hero skill draw against the global skill pool.
            23 -> if (isEnum(pool[index])) Award(
                outHeroes = GameCore.instance.skillPool.filter { it.isHeroSkill }
                    .filter { it.level == 0 }
                    .filter { quality.first() == 0 || it.quality() == quality.first() }
                    .filter { it.elementType == pool[index] || pool[index] == 0 }
                    .shuffled(random).take(num)
            ) else Award(
                outHeroes = listOf(
                    GameCore.instance.getSkillById(pool[index])
                        .copy(num = if (num == 0) 1 else num)
                )
            )
            // For types 24 to 35, `num` goes straight into a single field and `pool` is ignored,
            // except for type 29.
            24 -> Award(lotteryMoney = num)
            25 -> Award(holidayMoney = num)
            // A filtered draw gives up to num cards; a direct id gives exactly one card and ignores
            // num.
            26 -> if (isEnum(pool[index])) Award(
                tcgs = GameCore.instance.tcgCardPool
                    .filter { it.type == pool[index] || pool[index] == 0 }
                    .filter { quality.first() == 0 || it.quality == quality.first() }
                    .shuffled(random).take(num)
            ) else Award(tcgs = listOf(GameCore.instance.getTcgCardById(pool[index])))
            27 -> Award(adMoney = num)
            28 -> Award(realMoney = num)
            // Type 29 unlocks the id held in `pool` and ignores `num`.
            29 -> Award(unlockList = listOf(pool[index]))
            30 -> Award(electric = num)
            31 -> Award(key = num)
            // The first commit names this type's amount "task": the pass experience that pass quests pay.
            32 -> Award(warPass = num)
            33 -> Award(extraKey = num)
            // The one type the first commit's list skips: the second pass's experience, which its quests pay.
            34 -> Award(warPass2 = num)
            35 -> Award(diamond = num)
            else -> error("不存在的枚举$type")
        }
    }

/**
 * It passes no `allies` or `skills` suppliers, so every draw here uses the global catalogs.
 */
fun Pool.toAward(integer: Int? = null, random: Random = RANDOM) = toAwards(integer, random).toAward()

/**
 * Awards are combined left to right with `plus`; an empty list yields a default `Award()`.
 */
fun List<Award>.toAward() = reduceOrNull { acc, i -> acc + i } ?: Award()

/**
 * Only VIP effect type 1 pays out; its `effectNum` overrides every entry's count in the pool named
 * by `effectId`.
 */
fun Vip.toAward() = if (effectType == 1) GameCore.instance.getPoolById(effectId).toAward(effectNum) else Award()

/**
 * `reward` is a pool id; the same lookup serves `GameTask`, `Sign` and `TcgAward`.
 */
fun LorviDor.toAward() = GameCore.instance.getPoolById(reward).toAward()

fun GameTask.toAward() = GameCore.instance.getPoolById(reward).toAward()

fun Sign.toAward() = GameCore.instance.getPoolById(reward).toAward()

/**
 * Inside `let`, `it` is the `Sell` itself, which is where the extra `realMoney` takes its price
 * from.
 */
fun Sell.toAward() = let {
    // `itemId` is used directly as the pool id.
    val pool = GameCore.instance.getPoolById(itemId)
    // For isAifadian items, realMoney equal to the price is added on top of the pool award.
    pool.toAward() + if (isAifadian()) Award(realMoney = it.price) else Award()
}

fun TcgAward.toAward() = GameCore.instance.getPoolById(reward).toAward()

/**
 * It returns the `expTotal` of the first entry, in list order, whose level is at least the given
 * one. If levels 1, 2 and 4 exist, level 3 resolves to level 4's total, and a level above every
 * entry throws.
 */
private fun Int.reputationLevelToValue() =
    GameCore.instance.reputationLevelPool.first { it.level >= this }.expTotal

/**
 * 100 is the boundary: filter codes, with 0 meaning any, sit below it, and concrete ids start at
 * it.
 */
private fun isEnum(value: Int) = value < 100
