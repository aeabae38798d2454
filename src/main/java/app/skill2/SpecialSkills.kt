/*
 * Defines marker skills, each a copy of specialSkillTemplate that replaces only the negative id
 * and the name, and predicates that recognise a Skill by those ids. The values and the predicates
 * are linked only by repeated integer literals, so changing an id in one place needs the same
 * literal changed in its predicate. Most predicates that take a mainId treat 0 as "any mainId".
 * Three of them require an exact match instead, and the resource pair compares against an offset.
 * The SpecialSkills object re-exposes the extension functions as plain functions that take the
 * skill as their first argument.
 */
package app.skill2

import com.pelsalio.core.logic.skill.specialSkillTemplate
import com.pelsalio.core.model.skill.Skill

/**
 * Every field other than id and name comes from specialSkillTemplate, so these values differ from
 * each other only in id and name. Related ids share a prefix, such as -10801 and -10802 for
 * gaining and losing a legion card.
 */
val enterEvent = specialSkillTemplate.copy(
    id = -10001,
    name = "进入事件",
)

val eventSuccess = specialSkillTemplate.copy(
    id = -10101,
    name = "事件成功",
)

val eventFailure = specialSkillTemplate.copy(
    id = -10201,
    name = "事件失败",
)

val ageUp = specialSkillTemplate.copy(
    id = -11101,
    name = "年龄+1",
)

val fameUp = specialSkillTemplate.copy(
    id = -10311,
    name = "声望提升",
)

val fameDown = specialSkillTemplate.copy(
    id = -10312,
    name = "声望降低",
)

val fameLevelUp = specialSkillTemplate.copy(
    id = -10301,
    name = "声望等级提升",
)

val fameLevelDown = specialSkillTemplate.copy(
    id = -10302,
    name = "声望等级降低",
)

val gainExp = specialSkillTemplate.copy(
    id = -10331,
    name = "获得经验",
)

val levelUp = specialSkillTemplate.copy(
    id = -10321,
    name = "升级",
)

val gainCoin = specialSkillTemplate.copy(
    id = -10411,
    name = "获得金币",
)

val spendCoin = specialSkillTemplate.copy(
    id = -10401,
    name = "消费金币",
)

/**
 * This value has the same name as spendCoin but its own id, -10421, so anything that goes by id
 * treats the two as separate skills.
 */
val spendCoinExtra = specialSkillTemplate.copy(
    id = -10421,
    name = "消费金币",
)

val defeatEnemy = specialSkillTemplate.copy(
    id = -10501,
    name = "战胜敌人",
)

val subdueEnemy = specialSkillTemplate.copy(
    id = -10621,
    name = "收服宿敌",
)

val executeEnemy = specialSkillTemplate.copy(
    id = -10611,
    name = "处决宿敌",
)

val gainLegionCard = specialSkillTemplate.copy(
    id = -10801,
    name = "获得军团卡",
)

val loseLegionCard = specialSkillTemplate.copy(
    id = -10802,
    name = "失去军团卡",
)

val gainAdventureCard = specialSkillTemplate.copy(
    id = -10811,
    name = "获得冒险卡",
)

val loseAdventureCard = specialSkillTemplate.copy(
    id = -10812,
    name = "失去冒险卡",
)

val gainTacticCard = specialSkillTemplate.copy(
    id = -10821,
    name = "获得战术卡",
)

val loseTacticCard = specialSkillTemplate.copy(
    id = -10822,
    name = "失去战术卡",
)

val gainEpicHero = specialSkillTemplate.copy(
    id = -10831,
    name = "获得史诗人物",
)

val loseEpicHero = specialSkillTemplate.copy(
    id = -10832,
    name = "失去史诗人物",
)

val gainResource = specialSkillTemplate.copy(
    id = -10841,
    name = "获得资源",
)

val spendResource = specialSkillTemplate.copy(
    id = -10842,
    name = "消费资源",
)

val gainFame = specialSkillTemplate.copy(
    id = -10861,
    name = "获得声望",
)

val spendFame = specialSkillTemplate.copy(
    id = -10862,
    name = "消费声望",
)

val gainSpecialty = specialSkillTemplate.copy(
    id = -10871,
    name = "获得特产",
)

val spendSpecialty = specialSkillTemplate.copy(
    id = -10872,
    name = "消费特产",
)

val gainItem = specialSkillTemplate.copy(
    id = -11201,
    name = "获得道具",
)

val trialDice = specialSkillTemplate.copy(
    id = -11001,
    name = "试炼掷骰",
)

/**
 * These two ids use the -120xx range, and their predicates below check the id alone.
 */
val populationLevelUp = specialSkillTemplate.copy(
    id = -12001,
    name = "人口等级提升",
)

val losePopulation = specialSkillTemplate.copy(
    id = -12002,
    name = "失去人口",
)

/**
 * This check and the other checks that take no argument compare only the id, so the skill's mainId
 * plays no part in the result.
 */
fun Skill.isEnterEvent(): Boolean =
    this.id == -10001

fun Skill.isEventSuccess(): Boolean =
    this.id == -10101

fun Skill.isEventFailure(): Boolean =
    this.id == -10201

fun Skill.isAgeUp(): Boolean =
    this.id == -11101

/**
 * The argument 0 acts as a wildcard. isFameUp(0) is true for any -10311 skill. isFameUp(3) is true
 * only when this.mainId is 3. The same rule holds for each predicate below that has the form
 * (mainId == 0 || ...).
 */
fun Skill.isFameUp(mainId: Int): Boolean =
    this.id == -10311 && (mainId == 0 || this.mainId == mainId)

fun Skill.isFameDown(mainId: Int): Boolean =
    this.id == -10312 && (mainId == 0 || this.mainId == mainId)

fun Skill.isFameLevelUp(mainId: Int): Boolean =
    this.id == -10301 && (mainId == 0 || this.mainId == mainId)

fun Skill.isFameLevelDown(mainId: Int): Boolean =
    this.id == -10302 && (mainId == 0 || this.mainId == mainId)

/**
 * This returns the skill's mainId field unchanged. SpecialSkills.mainIdOf exposes it for callers
 * that do not use extension syntax.
 */
fun Skill.mainIdOf() = mainId

/**
 * There is no wildcard here, so an argument of 0 matches only a skill whose mainId is exactly 0.
 */
fun Skill.isExecuteEnemy(mainId: Int): Boolean =
    this.id == -10611 && mainId == this.mainId

fun Skill.isDefeatEnemy(mainId: Int): Boolean =
    this.id == -10501 && (mainId == 0 || mainId == this.mainId)

fun Skill.isGainLegionCard(mainId: Int): Boolean =
    this.id == -10801 && (mainId == 0 || this.mainId == mainId)

fun Skill.isLoseLegionCard(mainId: Int): Boolean =
    this.id == -10802 && (mainId == 0 || this.mainId == mainId)

fun Skill.isGainAdventureCard(mainId: Int): Boolean =
    this.id == -10811 && (mainId == 0 || this.mainId == mainId)

fun Skill.isLoseAdventureCard(mainId: Int): Boolean =
    this.id == -10812 && (mainId == 0 || this.mainId == mainId)

fun Skill.isGainTacticCard(mainId: Int): Boolean =
    this.id == -10821 && (mainId == 0 || this.mainId == mainId)

fun Skill.isLoseTacticCard(mainId: Int): Boolean =
    this.id == -10822 && (mainId == 0 || this.mainId == mainId)

fun Skill.isGainEpicHero(mainId: Int): Boolean =
    this.id == -10831 && (mainId == 0 || this.mainId == mainId)

fun Skill.isLoseEpicHero(mainId: Int): Boolean =
    this.id == -10832 && (mainId == 0 || this.mainId == mainId)

/**
 * The stored mainId is one below the argument. A skill with mainId 2 matches an argument of 3, and
 * an argument of 0 still matches any mainId. A skill whose mainId is -1 can therefore be matched
 * only through the wildcard.
 */
fun Skill.isGainResource(mainId: Int): Boolean =
    this.id == -10841 && (mainId == 0 || this.mainId + 1 == mainId)

fun Skill.isSpendResource(mainId: Int): Boolean =
    this.id == -10842 && (mainId == 0 || this.mainId + 1 == mainId)

fun Skill.isGainFame(mainId: Int): Boolean =
    this.id == -10861 && (mainId == 0 || this.mainId == mainId)

fun Skill.isSpendFame(mainId: Int): Boolean =
    this.id == -10862 && (mainId == 0 || this.mainId == mainId)

fun Skill.isGainSpecialty(mainId: Int): Boolean =
    this.id == -10871 && (mainId == 0 || this.mainId == mainId)

/**
 * This tests id -10882 with the same 0-wildcard rule as the checks above.
 */
fun Skill.isSkill10882(mainId: Int): Boolean =
    this.id == -10882 && (mainId == 0 || this.mainId == mainId)

/**
 * As with isExecuteEnemy, this is an exact comparison with no wildcard for 0.
 */
fun Skill.isGainItem(mainId: Int): Boolean =
    this.id == -11201 && mainId == this.mainId

/**
 * The rolled value is compared directly with mainId. A roll of 6 matches only a -11001 skill whose
 * mainId is 6.
 */
fun Skill.isTrialDice(diceValue: Int): Boolean =
    this.id == -11001 && diceValue == this.mainId

fun Skill.isPopulationLevelUp(): Boolean =
    this.id == -12001

fun Skill.isLosePopulation(): Boolean =
    this.id == -12002

/**
 * startValue is an inclusive lower bound. With startValue 3, a -12002 skill with mainId 3 or 4
 * matches and one with mainId 2 does not.
 */
fun Skill.isLosePopulationFrom(startValue: Int): Boolean =
    this.isLosePopulation() && this.mainId >= startValue

/**
 * The form callers use: the values above by name or getter, and each check with the skill first.
 */
object SpecialSkills {
    /**
     * Each member calls the extension function of the same name with the same arguments, so the
     * wildcard, exact-match and offset rules above carry over unchanged.
     */
    fun mainIdOf(s: Skill) = s.mainIdOf()
    fun isEnterEvent(s: Skill) = s.isEnterEvent()
    fun isEventSuccess(s: Skill) = s.isEventSuccess()
    fun isEventFailure(s: Skill) = s.isEventFailure()
    fun isAgeUp(s: Skill) = s.isAgeUp()
    fun isFameUp(s: Skill, mainId: Int) = s.isFameUp(mainId)
    fun isFameDown(s: Skill, mainId: Int) = s.isFameDown(mainId)
    fun isFameLevelUp(s: Skill, mainId: Int) = s.isFameLevelUp(mainId)
    fun isFameLevelDown(s: Skill, mainId: Int) = s.isFameLevelDown(mainId)
    fun isExecuteEnemy(s: Skill, mainId: Int) = s.isExecuteEnemy(mainId)
    fun isDefeatEnemy(s: Skill, mainId: Int) = s.isDefeatEnemy(mainId)
    fun isGainLegionCard(s: Skill, mainId: Int) = s.isGainLegionCard(mainId)
    fun isLoseLegionCard(s: Skill, mainId: Int) = s.isLoseLegionCard(mainId)
    fun isGainAdventureCard(s: Skill, mainId: Int) = s.isGainAdventureCard(mainId)
    fun isLoseAdventureCard(s: Skill, mainId: Int) = s.isLoseAdventureCard(mainId)
    fun isGainTacticCard(s: Skill, mainId: Int) = s.isGainTacticCard(mainId)
    fun isLoseTacticCard(s: Skill, mainId: Int) = s.isLoseTacticCard(mainId)
    fun isGainEpicHero(s: Skill, mainId: Int) = s.isGainEpicHero(mainId)
    fun isLoseEpicHero(s: Skill, mainId: Int) = s.isLoseEpicHero(mainId)
    fun isGainResource(s: Skill, mainId: Int) = s.isGainResource(mainId)
    fun isSpendResource(s: Skill, mainId: Int) = s.isSpendResource(mainId)
    fun isGainFame(s: Skill, mainId: Int) = s.isGainFame(mainId)
    fun isSpendFame(s: Skill, mainId: Int) = s.isSpendFame(mainId)

    /** Codes 147xx stand beside 145xx (resource, -10841) and 146xx (fame, -10861): -10871. */
    fun isGainPopulation(s: Skill, mainId: Int) = s.isGainSpecialty(mainId)
    /**
     * This calls the extension check of the same name, so the 0 wildcard and the id -10882 apply.
     */
    fun isSkill10882(s: Skill, mainId: Int) = s.isSkill10882(mainId)
    /**
     * startValue stays inclusive here, as it is in the extension function.
     */
    fun isLosePopulationFrom(s: Skill, startValue: Int) = s.isLosePopulationFrom(startValue)
}
