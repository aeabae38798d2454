package app.battle

/** Shows this text as the current snack message. */
fun String.showSnackMessage() {
    // Overwrites any message still showing, so only the latest text remains.
    GameUiState.toastMessage.value = this
}

@JvmName("showSnackMessageText") fun showSnackMessage(text: String) = text.showSnackMessage()

object SnackMessages {
    @JvmStatic fun showSnackMessage(text: String) = text.showSnackMessage()
    fun show(text: String) = text.showSnackMessage()
}

/** Snack message keys. */
const val levelUpMessage = "snack_level_up"
const val skillComposedMessage = "snack_skill_composed"
