/*
 * Suspend callback that writes the total and pity values given at construction into KeyValueStore
 * as two integers.
 */
package app.lorvidor

import app.datastore.KeyValueStore
import kotlinx.coroutines.CoroutineScope

class ReportStatsLambda(private val total: Int, private val pity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KeyValueStore.putInt("mtd_total", total)
        KeyValueStore.putInt("mtd_pity", pity)
    }
}
