/*
 * Immutable scroll record holding star progress, upgrade costs and drop limit, with quality codes
 * 1, 2 and 3 read as blue, purple and orange.
 */
package com.pelsalio.core.model.skill

data class Scroll(
    val id: Int,
    val mainId: Int,
    val name: String,
    val star: Int,
    val starLimit: Int,
    val quality: Int,
    val starUpNum: Int,
    val starUpResourceNum: Int,
    val dropLimit: Int,
    val story: String = "",
    val life: Int = 0,
    val empire: String = ""
){
    /**
     * Any other quality value makes all three flags false.
     */
    val isBlue : Boolean get() = quality == 1
    val isPurple : Boolean get() = quality == 2
    val isOrange : Boolean get() = quality == 3
}
