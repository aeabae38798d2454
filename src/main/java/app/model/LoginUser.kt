/*
 * Serializable login state for one user; favour, signature and languageCode default to empty
 * strings, so decoded input may leave them out.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginUser(
    val versionCode: Int,
    val userId: String,
    val keyNum: Int,
    val diamondNum: Int,
    val randomInt: Int,
    val cheating: Boolean,
    val platformChannel: String,
    val favour: String = "",
    val signature: String = "",
    val languageCode: String = ""
)
