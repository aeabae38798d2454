/*
 * Maps the numeric damage-type codes from config to entries with display and defense labels. Both
 * lookups scan the entries and give null for an unmatched code or label, for example
 * fromTypeValue(7).
 */
package com.pelsalio.core.model.damage

/**
 * 伤害类型：1 物理，2 到 5 为元素，其余为真实伤害。value 与配置表中的类型编号一致。
 */
enum class DamageType(val value: Int, val display: String, val defenseDisplay: String) {
    DamageType1(1, "物理", "物理防御"),
    DamageType2(2, "火焰", "火焰抗性"),
    DamageType3(3, "冰霜", "冰霜抗性"),
    DamageType4(4, "雷电", "雷电抗性"),
    DamageType5(5, "毒素", "毒素抗性"),
    DamageType6(6, "真实", "真实抗性");

    companion object {
        fun fromTypeValue(value: Int): DamageType? = entries.firstOrNull { it.value == value }

        fun fromDisplayValue(display: String): DamageType? = entries.firstOrNull { it.display == display }
    }
}
