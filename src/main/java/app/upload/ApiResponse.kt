package app.upload

import kotlinx.serialization.Serializable

/** The server's answer to a call: whether it worked, and its text (an error or an encrypted body). */
@Serializable
data class ApiResponse(val success: Boolean = false, val message: String = "")
