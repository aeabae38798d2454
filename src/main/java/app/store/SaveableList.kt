/*
 * Keeps a Compose snapshot list of game items stored under saveKey. Items matched by sameGroup are
 * merged with increase; all other items are appended. load reads the stored list, rebuilds each
 * entry with create() and passes the result through addAll, which saves once at the end. add and
 * remove save at once, setUnNew rewrites every item and saves, and reset rebuilds the items
 * without saving.
 */
package app.store

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.datastore.loadList
import app.datastore.saveList
import com.pelsalio.core.model.GameItem
import kotlinx.serialization.KSerializer

//范型T，
class SaveableList<T : GameItem>(
    val saveKey: String, // 存储的key
    val elementSerializer: KSerializer<T>,
    override val data: SnapshotStateList<T>,
    val sameGroup: (T, T) -> Boolean,
    val increase: (T, T) -> T,
) : SavableList<T> {
    override fun getStorageKey(): String {
        return saveKey
    }

    /**
     * Each item is merged with needSave false, so the list is written only once, after the whole
     * batch.
     */
    override fun addAll(value: List<T>) {
        value.forEach {
            internalAdd(it, false)
        }
        save()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun load() {
        // Entries whose create() result is not a T are dropped.
        val list = loadList(getStorageKey(), getSerializer()).mapNotNull { it.create() as? T }
        addAll(list)
    }

    override fun getSerializer(): KSerializer<T> {
        return elementSerializer
    }

    override fun getMerger(): (T, T) -> T = increase

    override fun getEquality(): (T, T) -> Boolean {
        return sameGroup
    }

    override fun hasChanges(): Boolean {
        return data.any { it.new }
    }

    override fun add(value: T) {
        internalAdd(value, true)
    }

    // 同组的合并，否则追加
    fun internalAdd(item: T, needSave: Boolean) {
        // This is the first item in the same group, or null if there is none. The merger receives
        // the existing item first and the incoming item second.
        val index = data.indexOfFirst { getEquality().invoke(item, it) }.takeIf { it >= 0 }
        if (index != null) {
            data[index] = getMerger().invoke(data[index], item)
        } else {
            data.add(item)
        }
        if (needSave) {
            save()
        }
    }

    override fun remove(value: T) {
        // Only the first matching item is removed, and nothing is saved when no item matches.
        val index = data.indexOfFirst { getEquality().invoke(value, it) }.takeIf { it != -1 }
        if (index != null) {
            data.removeAt(index)
            save()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun reset() {
        // The items are copied before clear() so they can be rebuilt. The rebuilt list is not
        // saved here.
        val items = data.toList()
        data.clear()
        data.addAll(items.mapNotNull { it.create() as? T })
    }

    override fun save() {
        saveList(getStorageKey(), data, getSerializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun setUnNew() {
        val items = data.toList()
        data.clear()
        data.addAll(items.map { it.setUnNew() as T })
        save()
    }
}
