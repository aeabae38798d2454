/*
 * Collects JobContent items tied to one Context type in an ordered list, with add returning the
 * executor so that calls can be chained.
 */
package com.pelsalio.job

import android.content.Context

class JobExecutor<T:Context>(private val context: T){

    companion object {
        fun <T : Context> getExecutor(context : T) : JobExecutor<T> {
            return JobExecutor(context)
        }
    }
    /**
     * Jobs are kept in the order they were added.
     */
    private val commitList = ArrayList<JobContent<T>>()
    fun add(jobContent: JobContent<T>): JobExecutor<T> {
        commitList.add(jobContent)
        return this
    }
}
