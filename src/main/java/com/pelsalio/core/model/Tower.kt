/*
 * Holds one tower floor's configuration row and turns its numbered event attribute fields into a
 * Property through getDiffProperty.
 */
package com.pelsalio.core.model

import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.property.emptyIntList

data class Tower(
    val id: Int,
    val layer: Int,     // 塔的层数
    val type: List<Int>,
    val playPara1: List<Int>,
    val playPara2: Int,
    val eventAttribute1: Int,   // 本层楼事件属性的支付属性
    val eventAttribute2: Int,   // 获得的属性
    val eventAttribute3: Int,   // 支付的属性数值
    val eventAttribute4: Double,
    val eventAttribute5: Double,
    val eventAttribute6: Double,
    val eventAttribute7: Double,
    val eventAttribute8: Int,
    val reward: Int,
){
    
    /**
     * Builds the Property field by field: eventAttribute8 becomes attack, eventAttribute1 becomes
     * hp, and eventAttribute4 to eventAttribute7 fill the four rate fields. For defenses,
     * emptyIntList is copied with only index 0 replaced by eventAttribute3, so three zeros with
     * eventAttribute3 = 5 give [5, 0, 0], and an empty list stays empty.
     */
    fun getDiffProperty(): Property {
        // Same order as a race's attributes: eventAttribute2 is not a property.
        return Property(
            attack = eventAttribute8,
            defenses = emptyIntList.mapIndexed { index, value -> if (index == 0) eventAttribute3 else value },
            hp = eventAttribute1,
            fatalRate = eventAttribute4,
            fatalDamage = eventAttribute5,
            dodgeRate = eventAttribute6,
            suckBloodRate = eventAttribute7,
        )
    }
}
