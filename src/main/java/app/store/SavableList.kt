package app.store

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.serialization.KSerializer

/**
 * Kotlin form of SavableList.java (left out): its suspend load and the data property can only be
 * overridden from Kotlin when declared in Kotlin.
 */
interface SavableList<T> {
    val data: SnapshotStateList<T>
    fun add(value: T)
    fun addAll(value: List<T>)
    suspend fun load()
    fun getStorageKey(): String
    fun getSerializer(): KSerializer<T>

    /** Combines two items into one. */
    fun getMerger(): (T, T) -> T
    fun hasChanges(): Boolean
    fun remove(value: T)
    fun setUnNew()
    fun reset()

    /** Decides whether two items count as the same. */
    fun getEquality(): (T, T) -> Boolean
    fun save()
}
