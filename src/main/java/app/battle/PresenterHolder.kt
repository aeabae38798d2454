package app.battle

import androidx.compose.runtime.mutableStateOf

/** Whether the country-creation step is to be shown over the kept game. */
object PresenterHolder {
    val createCountryState = mutableStateOf(false)
}
