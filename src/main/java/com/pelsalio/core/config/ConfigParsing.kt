@file:JvmName("ConfigParserKt")

package com.pelsalio.core.config

/**
 * 配置表中字符串字段可能包含转义换行（\\n），此处统一解码为换行符。
 */
fun String.decodeEscapedNewlines(): String {
    // Replaces only the two-character backslash-n sequence; other escapes stay literal.
    return this.replace("\\n", "\n")
}
