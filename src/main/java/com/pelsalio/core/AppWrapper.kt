/*
 * Holds one process-wide lookup from integer keys to strings, which returns empty strings until
 * initialize replaces it.
 */
package com.pelsalio.core

/**
 * Application 包装
 */
object AppWrapper {
    private var language: (Int) -> String = { "" }

    fun getString(value: Int) = language(value)

    fun initialize(language: (Int) -> String) {
        this.language = language
    }
}
