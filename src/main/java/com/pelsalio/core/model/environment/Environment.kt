package com.pelsalio.core.model.environment

class Environment(val name: String, val id: Int) {

    val nameInfo: String
        get() = "【$name】"

    fun isNormal() = id == 0

    companion object {
        // 未找到对应id时返回普通环境
        fun getEnvironmentById(id: Int): Environment {
            // normal is not in this list, yet it is returned for any id matching none of these.
            val environments = listOf(
                battleZone,
                ocean,
                holyPalace,
                volcano,
                cemetery,
                abyss
            )
            return environments.firstOrNull { it.id == id } ?: normal
        }
    }
}

/*
 * Fixed environments, each holding a display name and an int from 0 to 6 in declaration order.
 * Each is one shared instance. Normal takes 0, the lowest value in the set.
 */
val normal = Environment("普通", 0)
val battleZone = Environment("战场", 1)
val holyPalace = Environment("神殿", 2)
val volcano = Environment("火山", 3)
val ocean = Environment("海洋", 4)
val cemetery = Environment("墓园", 5)
val abyss = Environment("深渊", 6)
