package app.pay

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One order: who buys what for how much (in fen), and what the server gives back for it (prepay
 * and order ids). nonce ties a server reply to its request. onSuccess grants the goods and is not
 * saved with the pending orders.
 */
@Serializable
data class PayClientData(
    val userId: String = "",
    val productName: String = "",
    val amount: Int = 0,
    val prepayId: String = "",
    val orderId: String = "",
    val nonce: Int = 0,
    @Transient val onSuccess: () -> Unit = {},
)
