@file:JvmName("ConfigParserKt")

package com.pelsalio.core.config

/**
 * 配置表中字符串字段可能包含转义换行（\\n），此处统一解码为换行符。
 */
fun String.decodeEscapedNewlines(): String {
    return this.replace("\\n", "\n")
}

/**
 * 配置表中的列表单元格以逗号分隔；空单元格为空列表。
 */
fun String.toIntList(): List<Int> = toStringList().map { it.toInt() }

fun String.toDoubleList(): List<Double> = toStringList().map { it.toDouble() }

/**
 * Empty pieces are dropped, so "1,,2" gives two items and a blank cell gives an empty list.
 */
fun String.toStringList(): List<String> = trim().split(",").filter { it.isNotEmpty() }
