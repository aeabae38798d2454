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
