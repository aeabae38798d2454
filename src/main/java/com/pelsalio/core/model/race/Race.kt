package com.pelsalio.core.model.race

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ConfigData
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.property.Property
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Race(
    override val id: Int = 1,
    val roleId: Int = 0,
    val name: String = "",
    val raceType: Int = 0,
    val level: Int = 0,
    val star: Int = 0,
    val quality: Int = 0,
    @Transient val attribute1: Int = 0,
    @Transient val attribute2: Int = 0,
    @Transient val attribute3: Int = 0,
    @Transient val attribute4: Double = 0.0,
    @Transient val attribute5: Double = 0.0,
    @Transient val attribute6: Double = 0.0,
    @Transient val attribute7: Double = 0.0,
    @Transient val attribute8: Int = 0,
    val skillId: List<Int> = listOf(),
    val randomSkillId: List<Int> = listOf(),
    val randomSkillNum: List<Int> = listOf(),
    val pic: String = "",
    val story: String = ""
) : ConfigData {

    /**
     * Looked up by this race's id on every read; nothing is cached.
     */
    val ally: Ally
        get() = GameCore.instance.getAllyById(id)

    /**
     * 初始化属性
     */
    fun getProperty(): Property {
        // attribute2 always becomes a one-element skill list, even when it is 0.
        val battleSkills = listOf(attribute2)
        return Property(
            attack = attribute8,
            defense = attribute3,
            hp = attribute1,
            extraAttackPhysicalPer = attribute4,
            extraAttackMagicPer = attribute5,
            extraDefensePhysicalPer = attribute6,
            extraDefenseMagicPer = attribute7,
            battleSkills = battleSkills
        )
    }

}
