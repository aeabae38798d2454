/*
 * Encodes a SkillMaster as SkillData through toPersistData(). Decoding fills a new
 * DefaultSkillMaster's skills and graveSkills with the create() result of each stored Skill.
 */
package com.pelsalio.core.json

import com.pelsalio.core.logic.skill.DefaultSkillMaster
import com.pelsalio.core.logic.skill.SkillData
import com.pelsalio.core.logic.skill.SkillMaster
import com.pelsalio.core.model.skill.Skill
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SkillMasterSerializer : KSerializer<SkillMaster> {
    override val descriptor: SerialDescriptor = SkillData.serializer().descriptor

    override fun deserialize(decoder: Decoder): SkillMaster {
        val data = decoder.decodeSerializableValue(SkillData.serializer())
        return DefaultSkillMaster().apply {
            // mapNotNull drops every entry whose create() returns null, so the decoded list can be
            // shorter than the stored one: three stored skills with one null result give two.
            this.skills = data.skills.mapNotNull { dataClass: Skill -> dataClass.create() }
            this.graveSkills = data.graveSkills.mapNotNull { dataClass: Skill -> dataClass.create() }
        }
    }

    override fun serialize(encoder: Encoder, value: SkillMaster) {
        encoder.encodeSerializableValue(
            SkillData.serializer(),
            value.toPersistData()
        )
    }

}
