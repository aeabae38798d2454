package com.pelsalio.core.model

import com.pelsalio.core.model.property.Property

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
    
    fun getDiffProperty(): Property {
        // Fields map out of declaration order: attribute8 becomes free, attribute3 the paid
        // amount, attribute1 the paid property, and attribute2 becomes the single entry of get.
        return Property(
            free             = eventAttribute8,
            spentPropertyNum = eventAttribute3,
            spentProperty    = eventAttribute1,
            coefficient      = eventAttribute4,
            q                = eventAttribute5,
            n                = eventAttribute6,
            m                = eventAttribute7,
            get              = listOf(eventAttribute2)
        )
    }
}
