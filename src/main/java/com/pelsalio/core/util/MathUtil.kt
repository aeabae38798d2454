/*
 * Random rolls and number formatting. One time-seeded Random drives the chance rolls and the
 * shuffle. The formatters round doubles into percent or decimal strings and shorten large integer
 * strings with K/M or W/E suffixes.
 */
package com.pelsalio.core.util

import java.util.Collections
import java.util.Random
import kotlin.math.pow
import kotlin.math.roundToInt

val RANDOM = Random(System.currentTimeMillis())

/**
 * i is a percentage: the roll is 0..99 inclusive, so i = 30 succeeds on 30 of the 100 values.
 */
fun chance(i: Int): Boolean {
    return RANDOM.nextIntClosure(0, 99) < i
}

/**
 * d is a fraction of 1 with four-decimal resolution: 0.5 passes when the roll is under 5000.
 */
fun chance100(d: Double): Boolean {
    return RANDOM.nextInt(10000) < d * 10000
}

fun <T> Iterable<T>.gameShuffled(): List<T> {
    return toMutableList().apply {
        Collections.shuffle(this, RANDOM)
    }
}

fun Random.nextDoubleClosure(start: Double, end: Double): Double {
    return nextDouble() * (end - start) + start
}

/**
 * Both ends are inclusive, hence the +1; (0, 99) yields 100 values.
 */
fun Random.nextIntClosure(start: Int, end: Int): Int {
    return nextInt(end - start + 1) + start
}

fun Double.percentValueToDot(): String {
    val percentValue = this
    return "${(percentValue * 10000).roundToInt() / 100f}"
}

fun Double.percentValueToDotWithNoDigits(): String {
    val percentValue = this
    return "${(percentValue * 100).roundToInt()}%"
}

fun Double.percentValueToDotWithOneDigits(): String {
    val percentValue = this
    return "${(percentValue * 10000).roundToInt() / 100f}%"
}

fun Double.realValueToDotWithNoDigits(): String {
    val realValue = this
    return "${realValue.roundToInt()}"
}

fun Double.realValueToDotWithOneDigits(): String {
    val realValue = this
    // Values of 1 or more keep one decimal and smaller ones keep two, so 0.456 becomes 0.46.
    val mul = if (realValue >= 1) 10 else 100
    return "${(realValue * mul).roundToInt().toFloat() / mul}"
}

fun String.shrinkNumber(
    inChinese: Boolean = false
): String {
    // Only digit strings with an optional sign are shortened; other input comes back unchanged,
    // and values under 100000 are only trimmed. For example, "1234567" gives "1.23M" and "-250000"
    // gives "-250K".
    val result = """^\s*([+-]?)(\d+)\s*$""".toRegex().matchEntire(this) ?: return this
    val flag = result.groupValues[1]
    val value = result.groupValues[2].toLong()
    if (value < 100000) return this.trim()
    return if (inChinese) {
        if (value >= 100_000_000) {
            flag + (value / 100_000_000.0).toDec(2) + "E"
        } else {
            flag + (value / 10_000.0).toDec(1) + "W"
        }
    } else {
        if (value >= 1_000_000) {
            flag + (value / 1_000_000.0).toDec(2) + "M"
        } else {
            flag + (value / 1_000.0).toDec(1) + "K"
        }
    }
}

/**
 * Rounds to cnt decimals and drops trailing zeros: 1.5 with cnt 2 gives tmp 150 and decimals 50,
 * so "1.5"; 1.05 gives decimals 5, padded to "05".
 */
private fun Double.toDec(cnt: Int): String {
    if (cnt == 0) return this.roundToInt().toString()
    val sp = 10.0.pow(cnt).toInt()
    val tmp = (this * sp).roundToInt()
    val it = tmp / sp
    val decimals = tmp % sp
    if (decimals == 0) return it.toString()
    if (cnt == 1) return "$it.$decimals"
    if (decimals % 10 == 0) return "$it.${decimals / 10}"
    return "$it.${decimals.toString().padStart(2,'0')}"
}

fun toThreeDigits(number: Int): String {
    if (number >= 100) return number.toString()
    val pre = if (number >= 10) "0" else "00"
    return pre + number
}

/**
 * Unlike chance100, d here is a percentage: 50.0 passes when the roll is under 5000.
 */
fun chance(d: Double): Boolean {
    return RANDOM.nextInt(10000) < d * 100
}
