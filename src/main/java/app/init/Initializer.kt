package app.init

import androidx.compose.runtime.mutableStateListOf
import app.battle.SnackMessages
import app.reward.RewardManager
import app.screen.effect.flashEffect
import app.screen.effect.dialogUpgradeEffect
import app.screen.effect.starupEffect
import app.store.SavableList
import app.store.SaveableList
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.music.SoundEffect
import kotlin.math.max

/**
 * The player's allies, saved under "li". The same ally (mainId) gained again is kept once: the
 * counts add up and the higher star wins, with that star's id.
 */
class Initializer(
    private val holder: SavableList<Ally> = SaveableList(
        "li",
        Ally.serializer(),
        mutableStateListOf(),
        sameGroup = { item1, item2 -> item1.mainId == item2.mainId },
        increase = { current, add ->
            current.copy(
                new = add.new,
                num = current.num + add.num,
                id = if (add.star > current.star) add.id else current.id,
                star = max(current.star, add.star),
            )
        }
    )
) : SavableList<Ally> by holder {

    /** Takes the ally (first with its id) along into the next game, or leaves it home again. */
    fun selectToGame(target: Ally) {
        data.indexOfFirst { it.id == target.id }.takeIf { it != -1 }?.let {
            data[it] = data[it].switchSelect()
            save()
        }
    }

    /**
     * Star-up outside a game: the same checks and costs as the hero star-up, paid in diamonds
     * (starUpRes) and starUpNum spare copies. Returns the upgraded ally, or null when refused.
     */
    fun starUp(ally: Ally): Ally? {
        val message = when {
            RewardManager.diamond.value < ally.starUpRes -> R.string.diamond_not_enough
            ally.starUpNum == 0 || ally.star >= ally.starLimit -> R.string.already_max_star_tips
            ally.starUpNum > ally.num - 1 -> R.string.card_not_enough
            else -> null
        }
        if (message != null) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(message))
            return null
        }
        val index = data.indexOfFirst { it.id == ally.id }.takeIf { it != -1 } ?: return null
        GameCore.instance.onBattleEffect(SoundEffect.UpgradeItem)
        flashEffect(dialogUpgradeEffect, starupEffect)
        RewardManager.addDiamond(-ally.starUpRes)
        data[index] = data[index].copy(num = data[index].num - ally.starUpNum).starUp()
        save()
        return data[index]
    }
}
