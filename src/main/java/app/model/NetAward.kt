/*
 * Serializable award string paired with its count; both fields must be present when decoding.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class NetAward(val awardString: String, val count: Int)
