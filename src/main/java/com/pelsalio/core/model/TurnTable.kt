/*
 * Holds one turntable configuration row, with every field defaulting to zero or an empty name; its
 * type code is read by the three checks below.
 */
package com.pelsalio.core.model

data class TurnTable(
    val id: Int = 0,
    val type: Int = 0,
    val name: String = "",
    val price: Int = 0,
    val reward1: Int = 0,
    val reward2: Int = 0,
    val reward3: Int = 0,
    val reward4: Int = 0
){
    /**
     * A type outside 1 to 3, such as the default 0, makes all three checks return false.
     */
    fun isCheap(): Boolean{
        return type == 1
    }
    fun isExpensive(): Boolean{
        return type == 2
    }
    fun isHoliday(): Boolean{
        return type == 3
    }
}
