/*
 * Defines the fixed sort and filter choices for lists of allies, skills and events, plus two icon
 * buttons. Every choice pairs a display label and a color with a list of small group numbers, and
 * most also carry a string sort key or a Boolean predicate over one item. Labels are resolved
 * through GameApp.instance when FilterOptions is first touched, so GameApp.instance must exist by
 * then and the labels stay fixed afterwards. Predicates read SettingsHolder.instance.gameCore or
 * recompute event awards each time they run. The two composables only flip a Boolean state that
 * the caller owns and passes in.
 */
package app.filter

import app.battle.SettingsHolder
import app.reward.getEventAward
import app.skilltext.SkillTextUtil
import app.theme.ColorPalette
import com.pelsalio.chuanqirensheng.R as AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.R as CoreResources
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isBattle
import com.pelsalio.core.model.skill.quality
import ui.button.EffectButton
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The sort and filter choices of the ally, skill and event lists, and the buttons that open them. */
object FilterOptions {

/**
 * Each key turns an ally field into a string with toString; for example, star 3 gives "3" and
 * quality 2 gives "2". The first entry, labelled with the none string, is built without any key.
 * All four entries share the group list 1, 2.
 */
val allySortOptions: List<SortOption<Ally>> = listOf(
    SortOption(GameApp.instance.getWrapString(AppResources.string.none), Color.White, listOf(1, 2)),
    SortOption(GameApp.instance.getWrapString(AppResources.string.name), Color.White, listOf(1, 2), { it.name }),
    SortOption(GameApp.instance.getWrapString(AppResources.string.star_level), Color.White, listOf(1, 2), { it.star.toString() }),
    SortOption(GameApp.instance.getWrapString(AppResources.string.quality), Color.White, listOf(1, 2), { it.quality.toString() }),
)
/**
 * The star-level key reads the skill's level and the number key reads num, both as strings.
 * Quality here is not read from the skill. It comes from a search of gameCore's scroll pool that
 * runs each time the key is taken, so the pool must be loaded by then.
 */
val skillSortOptions: List<SortOption<Skill>> = listOf(
    SortOption(GameApp.instance.getWrapString(AppResources.string.none), Color.White, listOf(1, 2)),
    SortOption(GameApp.instance.getWrapString(AppResources.string.name), Color.White, listOf(1, 2), { it.name }),
    SortOption(GameApp.instance.getWrapString(AppResources.string.star_level), Color.White, listOf(1, 2), { it.level.toString() }),
    // 品质取自卷轴池中同 id 的卷轴，找不到时为 "null"
    SortOption(GameApp.instance.getWrapString(AppResources.string.quality), Color.White, listOf(1, 2), { skill ->
        SettingsHolder.instance.gameCore.scrollPool.firstOrNull { it.id == skill.id }?.quality.toString()
    }),
    SortOption(GameApp.instance.getWrapString(AppResources.string.number), Color.White, listOf(1, 2), { it.num.toString() }),
)
/**
 * Carries the same five labels and groups as skillSortOptions. The one difference is that the
 * quality key uses quality(it) on the skill instead of the scroll-pool search by id.
 */
val skillDisplayOptions: List<SortOption<Skill>> = listOf(
    SortOption(GameApp.instance.getWrapString(AppResources.string.none), Color.White, listOf(1, 2)),
    SortOption(GameApp.instance.getWrapString(AppResources.string.name), Color.White, listOf(1, 2), { it.name }),
    SortOption(GameApp.instance.getWrapString(AppResources.string.star_level), Color.White, listOf(1, 2), { it.level.toString() }),
    SortOption(GameApp.instance.getWrapString(AppResources.string.quality), Color.White, listOf(1, 2), { quality(it).toString() }),
    SortOption(GameApp.instance.getWrapString(AppResources.string.number), Color.White, listOf(1, 2), { it.num.toString() }),
)

/**
 * Group numbers split the entries into three kinds: 1 for race, 2 for quality and 3 for star, and
 * the all entry carries all three. Race filters look up the race by the ally's id through gameCore
 * on every call, so gameCore must be ready when filtering runs, not merely when this list is
 * built. Quality values 3, 2 and 1 map to the max, high and normal labels and take their color
 * from ColorPalette.qualityColor with the same number. Star labels prefix the digit to the star
 * text, so star == 2 gets "2" followed by the star string.
 */
val allyFilters: List<ItemFilter<Ally>> = listOf(
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.all), Color.White, listOf(1, 2, 3)) { true },
    ItemFilter(GameApp.instance.getWrapString(CoreResources.string.race1), Color.White, listOf(1)) { ally -> SettingsHolder.instance.gameCore.getRaceById(ally.id).raceType == 1 },
    ItemFilter(GameApp.instance.getWrapString(CoreResources.string.race2), Color.White, listOf(1)) { ally -> SettingsHolder.instance.gameCore.getRaceById(ally.id).raceType == 2 },
    ItemFilter(GameApp.instance.getWrapString(CoreResources.string.race3), Color.White, listOf(1)) { ally -> SettingsHolder.instance.gameCore.getRaceById(ally.id).raceType == 3 },
    ItemFilter(GameApp.instance.getWrapString(CoreResources.string.race4), Color.White, listOf(1)) { ally -> SettingsHolder.instance.gameCore.getRaceById(ally.id).raceType == 4 },
    ItemFilter(GameApp.instance.getWrapString(CoreResources.string.race5), Color.White, listOf(1)) { ally -> SettingsHolder.instance.gameCore.getRaceById(ally.id).raceType == 5 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.quality_max), ColorPalette.qualityColor(3), listOf(2)) { it.quality == 3 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.quality_high), ColorPalette.qualityColor(2), listOf(2)) { it.quality == 2 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.quality_normal), ColorPalette.qualityColor(1), listOf(2)) { it.quality == 1 },
    ItemFilter("0" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.star == 0 },
    ItemFilter("1" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.star == 1 },
    ItemFilter("2" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.star == 2 },
    ItemFilter("3" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.star == 3 },
    ItemFilter("4" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.star == 4 },
    ItemFilter("5" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.star == 5 },
)
/**
 * Mixes three kinds in one list: group 3 matches level 0 to 5, group 1 matches elementType 1 to 5
 * and group 2 matches tag ids 1 to 8. Tag filters use contains, so a skill whose skillTagIds hold
 * 2 and 5 passes both the tag2 and tag5 entries, and a skill with an empty tag list passes none of
 * them. A level above 5, or elementType 6 or 7, matches only the all entry in this list.
 */
val skillLevelFilters: List<ItemFilter<Skill>> = listOf(
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.all), Color.White, listOf(1, 2, 3)) { true },
    ItemFilter("0" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 0 },
    ItemFilter("1" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 1 },
    ItemFilter("2" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 2 },
    ItemFilter("3" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 3 },
    ItemFilter("4" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 4 },
    ItemFilter("5" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 5 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_type1), Color.White, listOf(1)) { it.elementType == 1 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_type2), Color.White, listOf(1)) { it.elementType == 2 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_type3), Color.White, listOf(1)) { it.elementType == 3 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_type4), Color.White, listOf(1)) { it.elementType == 4 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_type5), Color.White, listOf(1)) { it.elementType == 5 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_tag1), Color.White, listOf(2)) { it.skillTagIds.contains(1) },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_tag2), Color.White, listOf(2)) { it.skillTagIds.contains(2) },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_tag3), Color.White, listOf(2)) { it.skillTagIds.contains(3) },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_tag4), Color.White, listOf(2)) { it.skillTagIds.contains(4) },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_tag5), Color.White, listOf(2)) { it.skillTagIds.contains(5) },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_tag6), Color.White, listOf(2)) { it.skillTagIds.contains(6) },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_tag7), Color.White, listOf(2)) { it.skillTagIds.contains(7) },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.skill_tag8), Color.White, listOf(2)) { it.skillTagIds.contains(8) },
)
/**
 * Covers elementType 1 to 7, with labels from SkillTextUtil.getSkillElementName called once per
 * type when the object is initialised. Every entry except all uses group 1 alone, so groups 2 and
 * 3 on the all entry are shared by no other entry here.
 */
val skillElementFilters: List<ItemFilter<Skill>> = listOf(
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.all), Color.White, listOf(1, 2, 3)) { true },
    ItemFilter(SkillTextUtil.getSkillElementName(1), Color.White, listOf(1)) { it.elementType == 1 },
    ItemFilter(SkillTextUtil.getSkillElementName(2), Color.White, listOf(1)) { it.elementType == 2 },
    ItemFilter(SkillTextUtil.getSkillElementName(3), Color.White, listOf(1)) { it.elementType == 3 },
    ItemFilter(SkillTextUtil.getSkillElementName(4), Color.White, listOf(1)) { it.elementType == 4 },
    ItemFilter(SkillTextUtil.getSkillElementName(5), Color.White, listOf(1)) { it.elementType == 5 },
    ItemFilter(SkillTextUtil.getSkillElementName(6), Color.White, listOf(1)) { it.elementType == 6 },
    ItemFilter(SkillTextUtil.getSkillElementName(7), Color.White, listOf(1)) { it.elementType == 7 },
)
/**
 * Rarity entries use quality(it) with group 2 and level with group 3. A skill of quality 2 and
 * level 4 passes the high-quality entry and the 4-star entry. A quality outside 1 to 3 passes only
 * all.
 */
val skillRarityFilters: List<ItemFilter<Skill>> = listOf(
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.all), Color.White, listOf(1, 2, 3)) { true },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.quality_max), ColorPalette.qualityColor(3), listOf(2)) { quality(it) == 3 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.quality_high), ColorPalette.qualityColor(2), listOf(2)) { quality(it) == 2 },
    ItemFilter(GameApp.instance.getWrapString(AppResources.string.quality_normal), ColorPalette.qualityColor(1), listOf(2)) { quality(it) == 1 },
    ItemFilter("0" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 0 },
    ItemFilter("1" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 1 },
    ItemFilter("2" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 2 },
    ItemFilter("3" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 3 },
    ItemFilter("4" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 4 },
    ItemFilter("5" + GameApp.instance.getWrapString(AppResources.string.star), ColorPalette.textGold, listOf(3)) { it.level == 5 },
)
/**
 * Labels here are hard-coded strings rather than string resources. Group 1 matches the event's
 * play code: codes 1 to 12 and 31 are white, 21 to 26 are green, and 31 comes before 21, so
 * entries are not in code order. Group 2 (red) tests amounts in the event's award, group 4 (black)
 * tests awarded skill cards, and group 3 (yellow) tests whether an award list is non-empty. Every
 * award-based predicate calls getEventAward with justSimple = true afresh, so running one such
 * filter over N events computes N awards.
 */
val eventFilters: List<ItemFilter<Event>> = listOf(
    ItemFilter("全部", Color.White, listOf(1, 2, 3, 4)) { true },
    ItemFilter("发展", Color.White, listOf(1)) { it.play == 1 },
    ItemFilter("政策", Color.White, listOf(1)) { it.play == 2 },
    ItemFilter("建造", Color.White, listOf(1)) { it.play == 3 },
    ItemFilter("征兵", Color.White, listOf(1)) { it.play == 4 },
    ItemFilter("雇佣兵营", Color.White, listOf(1)) { it.play == 5 },
    ItemFilter("学院", Color.White, listOf(1)) { it.play == 6 },
    ItemFilter("招募", Color.White, listOf(1)) { it.play == 7 },
    ItemFilter("外交", Color.White, listOf(1)) { it.play == 8 },
    ItemFilter("天灾", Color.White, listOf(1)) { it.play == 9 },
    ItemFilter("危机", Color.White, listOf(1)) { it.play == 10 },
    ItemFilter("谈判", Color.White, listOf(1)) { it.play == 11 },
    ItemFilter("暴动", Color.White, listOf(1)) { it.play == 12 },
    ItemFilter("世界局势", Color.White, listOf(1)) { it.play == 31 },
    ItemFilter("抵抗入侵", Color.Green, listOf(1)) { it.play == 21 },
    ItemFilter("遭遇战", Color.Green, listOf(1)) { it.play == 22 },
    ItemFilter("战役", Color.Green, listOf(1)) { it.play == 23 },
    ItemFilter("攻城战", Color.Green, listOf(1)) { it.play == 24 },
    ItemFilter("奇袭战", Color.Green, listOf(1)) { it.play == 25 },
    ItemFilter("演习", Color.Green, listOf(1)) { it.play == 26 },
    ItemFilter("掉落声望", Color.Red, listOf(2)) {
        // The result is true when any reputation entry is non-zero. For [0, 0, 5] the or chain
        // goes false, false, true. For an empty list or for [0, 0] it stays false.
        var hasReputation = false
        val awardList = getEventAward(event = it, justSimple = true).reputations
        if(awardList.isNotEmpty()){
            // Inside this forEach, it is the reputation value and shadows the event that the outer
            // it refers to.
            awardList.forEach { hasReputation = hasReputation or (it != 0) }
        }
        hasReputation
    },
    ItemFilter("掉落特产", Color.Red, listOf(2)) {
        // Applies the same any-non-zero test as the reputation filter, this time to the award's
        // badges list; an empty list gives false.
        var hasBadge = false
        val awardList = getEventAward(event = it, justSimple = true).badges
        if(awardList.isNotEmpty()){
            awardList.forEach { hasBadge = hasBadge or (it != 0) }
        }
        hasBadge
    },
    ItemFilter("掉落科技", Color.Red, listOf(2)) { getEventAward(event = it, justSimple = true).property.science != 0 },
    ItemFilter("掉落政治", Color.Red, listOf(2)) { getEventAward(event = it, justSimple = true).property.politics != 0 },
    ItemFilter("掉落军事", Color.Red, listOf(2)) { getEventAward(event = it, justSimple = true).property.military != 0 },
    ItemFilter("掉落宗教", Color.Red, listOf(2)) { getEventAward(event = it, justSimple = true).property.religion != 0 },
    ItemFilter("掉落商业", Color.Red, listOf(2)) { getEventAward(event = it, justSimple = true).property.commerce != 0 },
    ItemFilter("掉落艺术", Color.Red, listOf(2)) { getEventAward(event = it, justSimple = true).property.art != 0 },
    ItemFilter("掉落人口", Color.Red, listOf(2)) { getEventAward(event = it, justSimple = true).property.population != 0 },
    ItemFilter("科技卡", Color.Black, listOf(4)) {
        // Each of these card filters is true when at least one awarded skill both passes
        // isAdventure and has the matching elementType, from 1 for the first card up to 7. For
        // example, awarded skills of elementType 2 and 4 that pass isAdventure satisfy only the
        // second and fourth card filters.
        var hasSkill = false
        // The loop never stops early; once hasSkill is true, or keeps it true for the rest of the
        // list, and an empty skills list leaves it false.
        getEventAward(event = it, justSimple = true).skills.forEach { skill -> hasSkill = hasSkill or (isAdventure(skill) && skill.elementType == 1)}
        hasSkill
    },
    ItemFilter("政策卡", Color.Black, listOf(4)) {
        var hasSkill = false
        getEventAward(event = it, justSimple = true).skills.forEach { skill -> hasSkill = hasSkill or (isAdventure(skill) && skill.elementType == 2)}
        hasSkill
    },
    ItemFilter("宗教卡", Color.Black, listOf(4)) {
        var hasSkill = false
        getEventAward(event = it, justSimple = true).skills.forEach { skill -> hasSkill = hasSkill or (isAdventure(skill) && skill.elementType == 3)}
        hasSkill
    },
    ItemFilter("建筑卡", Color.Black, listOf(4)) {
        var hasSkill = false
        getEventAward(event = it, justSimple = true).skills.forEach { skill -> hasSkill = hasSkill or (isAdventure(skill) && skill.elementType == 4)}
        hasSkill
    },
    ItemFilter("地理卡", Color.Black, listOf(4)) {
        var hasSkill = false
        getEventAward(event = it, justSimple = true).skills.forEach { skill -> hasSkill = hasSkill or (isAdventure(skill) && skill.elementType == 5)}
        hasSkill
    },
    ItemFilter("天灾卡", Color.Black, listOf(4)) {
        var hasSkill = false
        getEventAward(event = it, justSimple = true).skills.forEach { skill -> hasSkill = hasSkill or (isAdventure(skill) && skill.elementType == 6)}
        hasSkill
    },
    ItemFilter("危机卡", Color.Black, listOf(4)) {
        var hasSkill = false
        getEventAward(event = it, justSimple = true).skills.forEach { skill -> hasSkill = hasSkill or (isAdventure(skill) && skill.elementType == 7)}
        hasSkill
    },
    ItemFilter("战术卡", Color.Black, listOf(4)) {
        var hasSkill = false
        // Unlike the six entries above, this one ignores elementType. It only asks whether any
        // awarded skill passes isBattle.
        getEventAward(event = it, justSimple = true).skills.forEach { skill -> hasSkill = hasSkill or isBattle(skill)}
        hasSkill
    },
    ItemFilter("获得史诗人物", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).heroes.isNotEmpty() },
    ItemFilter("遗弃史诗人物", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).loseHeroes.isNotEmpty() },
    ItemFilter("局外史诗人物", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outHeroes.isNotEmpty() },
    ItemFilter("获得军团卡", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).allies.isNotEmpty() },
    ItemFilter("遗弃军团卡", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).loseAllies.isNotEmpty() },
    ItemFilter("局外军团卡", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outAllies.isNotEmpty() },
    ItemFilter("获得技能", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).skills.isNotEmpty() },
    ItemFilter("遗弃技能", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).loseSkills.isNotEmpty() },
    ItemFilter("局外技能", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outSkills.isNotEmpty() },
    ItemFilter("Tcg", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).tcgs.isNotEmpty() },
    ItemFilter("填充", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outHeroes.isNotEmpty() },
    ItemFilter("填充", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outHeroes.isNotEmpty() },
    ItemFilter("填充", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outHeroes.isNotEmpty() },
    ItemFilter("填充", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outHeroes.isNotEmpty() },
    ItemFilter("填充", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outHeroes.isNotEmpty() },
    ItemFilter("填充", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outHeroes.isNotEmpty() },
    ItemFilter("填充", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outHeroes.isNotEmpty() },
    ItemFilter("填充", Color.Yellow, listOf(3)) { getEventAward(event = it, justSimple = true).outHeroes.isNotEmpty() },
)

// 筛选按钮：点击切换 showFilter
@Composable
fun CommonFilterView(modifier: Modifier = Modifier, showFilter: MutableState<Boolean>) {
    // The caller holds showFilter and decides what its value shows. This button only inverts the
    // value on each click, so two clicks restore the starting value.
    EffectButton(modifier, { showFilter.value = !showFilter.value }) {
        // contentDescription is null, so the icon carries no accessibility label.
        Image(painter = painterResource(id = AppResources.drawable.icon_filter), contentDescription = null)
    }
}

// 排序按钮：点击切换 showFilter
@Composable
fun CommonOrderView(modifier: Modifier = Modifier, showFilter: MutableState<Boolean>) {
    // Toggles the caller's state exactly as CommonFilterView does, but with the order icon. If
    // both buttons are given the same state, either one flips it.
    EffectButton(modifier, { showFilter.value = !showFilter.value }) {
        Image(painter = painterResource(id = AppResources.drawable.icon_order), contentDescription = null)
    }
}
}
