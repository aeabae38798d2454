package com.pelsalio.job

import android.content.Context

/** One startup job; JobExecutor keeps them in order and the app runs each with itself. */
interface JobContent<T : Context> {
    suspend fun execute(context: T)
}
