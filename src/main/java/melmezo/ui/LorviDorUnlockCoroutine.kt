/*
 * Handles a request to unlock a pass by checking three things: the current pass progress, whether
 * the pass has unlock type 2 without premium, and the rank and activity state. Depending on these,
 * it unlocks the pass, shows settings, or shows one of two snack messages.
 */
package melmezo.ui

import app.battle.GameUiState
import app.battle.SnackMessages
import app.lorvidor.LorviDorUnlockManager
import app.lorvidor.MelmeZo

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.LorviDor

object LorviDorUnlockCoroutine {
    suspend operator fun invoke(lorviDor: LorviDor) {
        // A missing current pass counts as id 0. For example, pass id 3 with no current pass is
        // not reached and falls through to the not-enough message.
        val atOrAbovePass = (LorviDorUnlockManager.findCurrentPass()?.id ?: 0) >= lorviDor.id
        val shouldPromptPremium = lorviDor.unlockType == 2 && !LorviDorUnlockManager.isPremiumUnlocked()
        // If the pass is reached and needs no premium prompt but the rank is inactive, only the
        // empty else branch matches, so nothing happens.
        val unlockAllowed = atOrAbovePass && !shouldPromptPremium && MelmeZo.isRankActive()
        when {
            unlockAllowed -> {
                LorviDorUnlockManager.unlockPass(lorviDor)
            }
            atOrAbovePass && shouldPromptPremium && MelmeZo.isActiveActivity() -> {
                GameUiState.settingsVisible.value = true
            }
            atOrAbovePass && shouldPromptPremium -> {
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.monthly_draw_ended))
            }
            !atOrAbovePass -> {
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.lorvidor_not_enough))
            }
            else -> {}
        }
    }
}
