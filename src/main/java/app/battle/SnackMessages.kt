package app.battle

/** Shows this text as the current snack message. */
fun String.showSnackMessage() {
    // Overwrites any message still showing, so only the latest text remains.
    GameUiState.toastMessage.value = this
}

/** Snack message keys. */
const val levelUpMessage = "snack_level_up"
const val skillComposedMessage = "snack_skill_composed"
