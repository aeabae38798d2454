/*
 * Keeps the player's owned skills in a saved list that merges entries by mainId. It offers equip,
 * replace and star-up operations that edit data in place and call save after each change. starUp3
 * checks diamonds, the config's star limits and spare copies before it charges diamonds, consumes
 * copies and returns the upgraded entry.
 */
package app.skill2

import androidx.compose.runtime.mutableStateListOf
import app.battle.SettingsHolder
import app.battle.showSnackMessage
import app.gift.GiftPoolManager
import app.reward.RewardManager
import app.screen.effect.dialogUpgradeEffect
import app.screen.effect.flashEffect
import app.screen.effect.starupEffect
import app.store.SaveableList
import app.store.SavableList
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.music.SoundEffect

private fun sameMainId(item1: Skill, item2: Skill) = item1.mainId == item2.mainId

// Adds up the counts and keeps the id of the higher level.
private fun mergeSkill(current: Skill, add: Skill): Skill {
    // The new flag comes from the incoming skill, and on equal levels the current id stays. For
    // example, merging level 2 with level 3 yields level 3 with the level-3 id.
    return current.copy(
        new = add.new,
        num = current.num + add.num,
    ).run {
        copy(level = maxOf(current.level, add.level),
            id = if (add.level > current.level) add.id else current.id)
    }
}

/**
 * All SavableList members, including data and save, are delegated to the holder.
 */
class SkillList(private val holder: SavableList<Skill> = SaveableList("by",
    Skill.serializer(), mutableStateListOf(), ::sameMainId, ::mergeSkill)) : SavableList<Skill> by holder {

    fun equip(target: Skill) {
        GameCore.instance.onBattleEffect(SoundEffect.EquipItem)

        // Lookup is by id and toggles selection on the first match only. For a missing id the
        // sound still plays but nothing changes.
        data.indexOfFirst { it.id == target.id }.takeIf { it != -1 }?.let {
            data[it] = data[it].switchSelect()
            save()
        }
    }

    fun replace(target: Skill) {
        // Matches on uuid rather than id, so the whole entry is swapped, including level and num.
        data.indexOfFirst { it.uuid == target.uuid }.takeIf { it != -1 }?.let {
            data[it] = target
            save()
        }
    }

    fun starUp3(skill: Skill): Skill {
        val config = SettingsHolder.instance.gameCore.getScrollById(skill.id)
        // The checks run in order, and a diamond shortfall also shows the first unshown gift.
        if (RewardManager.diamond.value < config.starUpResourceNum) {
            GiftPoolManager.showFirstUnshownGift()
            showSnackMessage(GameApp.instance.getWrapString(AppResources.string.diamond_not_enough))
            return skill
        }

        if (config.starUpNum == 0) {
            showSnackMessage(GameApp.instance.getWrapString(AppResources.string.already_max_star_tips))
            return skill
        }

        // One copy is always kept back. With num 4 and starUpNum 3 the star-up proceeds, but with
        // num 3 it is refused.
        if (config.starUpNum > skill.num - 1) {
            showSnackMessage(GameApp.instance.getWrapString(AppResources.string.card_not_enough))
            return skill
        }

        if (config.star >= config.starLimit) {
            showSnackMessage(GameApp.instance.getWrapString(AppResources.string.already_max_star_tips))
            return skill
        }
        GameCore.instance.onBattleEffect(SoundEffect.UpgradeItem)
        flashEffect(dialogUpgradeEffect, starupEffect)

        RewardManager.addDiamond(-config.starUpResourceNum)

        data.indexOfFirst { it.id == skill.id }.takeIf { it != -1 }?.let {
            // Copies are deducted first, then starUp is applied to the reduced entry, and the
            // stored result is returned.
            data[it] = data[it].let {
                it.copy(num = it.num - config.starUpNum).starUp()
            }
            save()
            return data[it]
        }
        return skill
    }
}
