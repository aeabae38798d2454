/*
 * Keeps the player's skills in a list persisted under "ksi", with storage and saving delegated to
 * SaveableList. SaveableList merges entries that share a mainId through mergeSkills. equipSkill
 * toggles selection on one entry, and starUp2 spends diamonds and spare copies to raise a skill's
 * star. Both find the entry in data by id, replace it, then call save().
 */
package app.skill

import androidx.compose.runtime.mutableStateListOf

import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.gift.GiftPoolManager
import app.reward.RewardManager
import app.screen.effect.flashEffect
import app.screen.effect.dialogUpgradeEffect
import app.screen.effect.starupEffect
import app.store.SaveableList
import app.store.SavableList

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.music.SoundEffect

import kotlin.math.max

class SkillStore(
    private val holder: SavableList<Skill> = SaveableList(
        "ksi",
        Skill.serializer(),
        mutableStateListOf(),
        sameGroup = ::isSameSkill,
        increase = ::mergeSkills
    )
) : SavableList<Skill> by holder {

    companion object {
        fun isSameSkill(item1: Skill, item2: Skill) = item1.mainId == item2.mainId
        /**
         * Example: current (num 2, level 1, id A) plus add (num 1, level 3, id B) gives num 3,
         * level 3, id B. On equal levels the current id is kept, and new always comes from add.
         */
        fun mergeSkills(current: Skill, add: Skill) = current.copy(
            new = add.new,
            num = current.num + add.num,
            id = if (add.level > current.level) add.id else current.id,
            level = max(current.level, add.level),
        )
    }

    fun equipSkill(target: Skill) {
        GameCore.instance.onBattleEffect(SoundEffect.EquipItem)
        // The sound still plays when no entry has the target's id; then nothing changes and
        // nothing is saved.
        data.indexOfFirst { it.id == target.id }.takeIf { it != -1 }?.let {
            data[it] = data[it].switchSelect()
            save()
        }
    }

    /**
     * The checks run in order, and each failing one shows a snack and returns the argument
     * unchanged. A diamond shortfall also surfaces the first unshown gift.
     */
    fun starUp2(card2final: Skill): Skill {
        var rs = card2final
        val star = SettingsHolder.instance.gameCore.getHeroById(card2final.id)
        if (RewardManager.diamond.value < star.starUpResourceNum) {
            GiftPoolManager.showFirstUnshownGift()
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.diamond_not_enough)
            )
            return card2final
        }
        if (star.starUpNum == 0) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.already_max_star_tips)
            )
            return card2final
        }
        // At least one copy must remain after spending: with num 3, a starUpNum of 2 passes and 3
        // fails.
        if (star.starUpNum > card2final.num - 1) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.card_not_enough)
            )
            return card2final
        }
        if (star.star >= star.starLimit) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.already_max_star_tips)
            )
            return card2final
        }

        GameCore.instance.onBattleEffect(SoundEffect.UpgradeItem)
        flashEffect(dialogUpgradeEffect, starupEffect)
        // Diamonds are deducted before the lookup. The method returns the updated stored entry, or
        // the argument if no entry has its id.
        RewardManager.addDiamond(-star.starUpResourceNum)
        data.indexOfFirst { it.id == card2final.id }.takeIf { it != -1 }?.let {
            data[it] = data[it].copy(
                num = data[it].num - star.starUpNum
            ).starUp().initYear()
            save()
            rs = data[it]
        }
        return rs
    }
}
