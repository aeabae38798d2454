package account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A saved game: the user id, a timestamp and the save data.
 */
@Serializable
@SerialName("com.pelsalio.chuanqirensheng.cloud.saver.GameSave")
data class GameSave(
    val userId: String,
    val timestamp: Long,
    val save: String
)
