package app.skin

import app.battle.GameUiState

/** The skin the player has on. */
object SkinHelper {
    // A newly loaded game starts without a skin on.
    fun clearSkin() {
        GameUiState.currentSkin.value = null
    }
}
