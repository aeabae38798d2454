/*
 * Encodes a LevelController as GameLevelData. serialize writes value.toDataClass(), and
 * deserialize loads the decoded data into a new DefaultLevelController through fromDataClass,
 * whatever implementation was encoded.
 */
package com.pelsalio.core.json

import com.pelsalio.core.logic.level.DefaultLevelController
import com.pelsalio.core.logic.level.GameLevelData
import com.pelsalio.core.logic.level.LevelController
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LevelSerializer : KSerializer<LevelController> {
    /**
     * Borrowing GameLevelData's descriptor means formats see exactly that class's shape for every
     * level.
     */
    override val descriptor: SerialDescriptor = GameLevelData.serializer().descriptor

    override fun deserialize(decoder: Decoder): LevelController {
        val data = decoder.decodeSerializableValue(GameLevelData.serializer())
        return DefaultLevelController().apply {
            fromDataClass(data)
        }
    }

    override fun serialize(encoder: Encoder, value: LevelController) {
        encoder.encodeSerializableValue(
            GameLevelData.serializer(),
            value.toDataClass()
        )
    }
}
