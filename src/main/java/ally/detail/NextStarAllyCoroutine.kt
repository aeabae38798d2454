package ally.detail

import app.battle.GameUiState
import app.battle.SettingsHolder

import com.pelsalio.core.model.ally.Ally

class NextStarAllyCoroutine(
    private val ally: Ally
) {
    suspend fun run() {
        val allAllies = SettingsHolder.getInstance().gameCore.allyPool
        // Needs the same mainId and exactly one star more; with duplicates, the first in pool
        // order wins.
        val nextStarAlly = allAllies.firstOrNull {
            it.mainId == ally.mainId && it.star == ally.star + 1
        }
        // Only shown when the pool holds the same ally one star higher
        if (nextStarAlly != null) {
            GameUiState.rightAlly.value = ally
        }
    }
}
