/*
 * Encodes a RaceHolder as its race alone, using Race's serializer and descriptor. deserialize
 * wraps the decoded Race in a new DefaultRaceHolder, so any other state the holder carries is
 * neither written nor restored.
 */
package com.pelsalio.core.json

import com.pelsalio.core.model.race.DefaultRaceHolder
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.race.RaceHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RaceHolderSerializer : KSerializer<RaceHolder> {
    override val descriptor: SerialDescriptor = Race.serializer().descriptor

    override fun deserialize(decoder: Decoder): RaceHolder {
        val data = decoder.decodeSerializableValue(Race.serializer())
        return DefaultRaceHolder().apply {
            race = data
        }
    }

    override fun serialize(encoder: Encoder, value: RaceHolder) {
        encoder.encodeSerializableValue(
            Race.serializer(),
            value.race
        )
    }
}
