/*
 * Element-wise arithmetic, comparison and slicing helpers as extensions on List. The per-operation
 * functions pair entries by index and return a new list the length of the receiver.
 */
package com.pelsalio.core.util

import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import java.util.NoSuchElementException
import kotlin.math.roundToInt

/**
 * Walks from the last index down to 0 and passes each entry's own index; an empty list makes no
 * calls.
 */
fun <T> List<T>.forEachReversedWithIndex(f: (Int, T) -> Unit) {
    for (i in (size - 1) downTo 0) {
        f(i, this[i])
    }
}

/**
 * True only if every entry is at least the peer's entry at the same index; peer must be at least
 * as long as the receiver, or peer[index] throws.
 */
fun List<Int>.perBiggerI(peer: List<Int>): Boolean {
    forEachIndexed { index, i ->
        if (i < peer[index]) return false
    }
    return true
}

fun List<Double>.perDMultiD(d: Double): List<Double> {
    return map { it * d }
}

fun List<Double>.perMinusD(peer: List<Double>): List<Double> {
    // Past the end of a shorter peer its entries count as 0, so [5.0, 3.0] minus [1.0] gives [4.0,
    // 3.0].
    return mapIndexed { index, i -> i - peer.getOrElse(index) { 0.0 } }
}

fun List<Int>.perMinusI(peer: List<Int>): List<Int> {
    return mapIndexed { index, i -> i - peer.getOrElse(index) { 0 } }
}

fun List<Int>.perMultiD(d: Double): List<Int> {
    return map { (it * d).roundToInt() }
}

fun List<Int>.perMultiI(i: Int): List<Int> {
    return map { it * i }
}

fun List<Double>.perPlusD(peer: List<Double>): List<Double> {
    return mapIndexed { index, i -> i + peer.getOrElse(index) { 0.0 } }
}

fun List<Int>.perPlusI(peer: List<Int>): List<Int> {
    return mapIndexed { index, i -> i + peer.getOrElse(index) { 0 } }
}

/**
 * Folds with Property's plus operator; an empty list yields EMPTY_PROPERTY.
 */
fun List<Property>.reduce(): Property {
    return reduceOrNull { a, b -> a + b } ?: EMPTY_PROPERTY
}

fun <T> List<T>.second(): T {
    if (size < 2) throw NoSuchElementException("List doesn't have 2 items.")
    return this[1]
}

/**
 * Clips toIndex to size: with size 5, (3, 8) gives items 3 and 4, and (6, 8) gives an empty list.
 */
fun <E> List<E>.subListOrEmpty(fromIndex: Int, toIndex: Int): List<E> {
    return if (size >= toIndex) {
        subList(fromIndex, toIndex)
    } else if (size < fromIndex) {
        listOf()
    } else {
        subList(fromIndex, size)
    }
}

fun <T, E, K> List<T>.zip(list2: List<E>, list3: List<K>): List<Triple<T, E, K>> {
    return zip(list2).zip(list3) { p, k ->
        Triple(p.first, p.second, k)
    }
}
