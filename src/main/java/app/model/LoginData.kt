package app.model

import com.pelsalio.core.model.MelmeZoActivity
import kotlinx.serialization.Serializable

/**
 * The login answer from the server (also the state before it comes): server time, the
 * anti-cheat and verification flags, and the notice dialog it may ask the app to show.
 */
@Serializable
data class LoginData(
    val id: Long = 0L,
    val verified: Boolean = false,
    val isAntiCheat: Boolean = false,
    val time: Long = 0L,
    val randomInt: Int = 0,
    val needPostAntiCheat: Boolean = false,
    val message: String = "",
    val show: Boolean = false,
    val dialogText: String = "",
    val buttonText: String = "",
    val buttonLink: String = "",
    val messageId: String = "",
    val canShowAifadian: Boolean = false,
    val jumpKey: String = "",
    /** The limited-time draw activity the server runs now (MelmeZo); id 0 when there is none. */
    val melmeZoActivity: MelmeZoActivity = MelmeZoActivity(),
    /** Ages, rising, that each further tenth of all players' lives reached (the story score). */
    val ranks: List<Int> = emptyList(),
)
