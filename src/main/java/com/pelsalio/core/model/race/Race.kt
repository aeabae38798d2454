/*
 * Holds one race as a serializable config record and derives gameplay data from it on demand. The
 * numeric attribute columns are not serialized. The ally and property getters recompute on each
 * read: the first by a GameCore lookup, the second by mapping attributes into a Property. A
 * top-level helper maps a race type code to a display name.
 */
package com.pelsalio.core.model.race

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.R
import com.pelsalio.core.model.ConfigData
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.property.emptyIntList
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
     * Looked up through GameCore on every access, keyed by this race's id rather than roleId.
     */
    val ally: Ally
        get() = GameCore.instance.getAllyById(id)

    /**
     * 初始化属性
     */
    val property: Property
        // attribute2 is not a property; attribute3 is the first (physical) defense.
        get() = Property(
            attack = attribute8,
            defenses = emptyIntList.mapIndexed { index, value -> if (index == 0) attribute3 else value },
            hp = attribute1,
            fatalRate = attribute4,
            fatalDamage = attribute5,
            dodgeRate = attribute6,
            suckBloodRate = attribute7,
        )

}

/**
 * 种族类型 1 到 5 的名字；其他类型为空串。
 */
fun getRaceTypeName(raceType: Int): String = when (raceType) {
    // For example, raceType 3 resolves the race3 string through AppWrapper on each call.
    1 -> AppWrapper.getString(R.string.race1)
    2 -> AppWrapper.getString(R.string.race2)
    3 -> AppWrapper.getString(R.string.race3)
    4 -> AppWrapper.getString(R.string.race4)
    5 -> AppWrapper.getString(R.string.race5)
    else -> ""
}
