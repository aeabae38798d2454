package app.award

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure

/**
 * Int list backed by a snapshot state list that keeps offset copies of its values to detect tampering.
 */
class SecureIntList(val values: SnapshotStateList<Int> = mutableStateListOf()) :
    MutableList<Int> by values, StateObject {

    /**
     * The offset is drawn once per instance, so the stored copies differ from the real values by
     * an amount fixed only at construction.
     */
    private val offset = RANDOM.nextIntClosure(2653, 88635)
    var obfuscatedValues =
        values.toList().map { it - offset }.toMutableList()

    /**
     * Returns the element at the specified index, triggering the tamper handler if its offset copy does not match.
     *
     * @param index The index of the element to be retrieved.
     * @return The element at the specified index.
     */
    override fun get(index: Int): Int {
        // Check if obfuscated values match the expected values after decoding
        if (obfuscatedValues[index] + offset != values[index]) {
            // A mismatch means an element and its stored copy no longer agree; the tamper handler
            // runs before the value is returned.
            triggerCrash()
        }

        // Return the element at the specified index
        return values[index]
    }

    /**
     * Searches values directly, so no comparison with the stored copies happens here.
     */
    override fun indexOf(element: Int): Int {
        return values.indexOf(element)
    }

    override fun lastIndexOf(element: Int): Int {
        return values.lastIndexOf(element)
    }

    /**
     * Sets the element at the specified index and updates the corresponding obfuscated value.
     *
     * @param index The index of the element to be set.
     * @param element The element to be set at the specified index.
     * @return The previous element at the specified index.
     */
    override fun set(index: Int, element: Int): Int {
        // Update the obfuscated value with the new element value adjusted by the offset
        obfuscatedValues[index] = element - offset

        // Set the element at the specified index in the values list
        return values.set(index, element)
    }

    /**
     * Adds an element to the collection.
     *
     * @param element The element to be added to the collection.
     * @return True if the collection changed as a result of the call; false otherwise.
     */
    override fun add(element: Int): Boolean {
        obfuscatedValues.add(element - offset)
        // Add the element to the collection and return the result
        return values.add(element)
    }

    /**
     * Removes the specified element from the collection.
     *
     * @param element The element to be removed from the collection.
     * @return True if the element was successfully removed; false otherwise.
     */
    override fun remove(element: Int): Boolean {
        values.indexOf(element).takeIf { it != -1 }?.let { obfuscatedValues.removeAt(it) }
        return values.remove(element)
    }


    override fun removeAt(index: Int): Int {
        obfuscatedValues.removeAt(index)
        return values.removeAt(index)
    }


    override fun removeAll(elements: Collection<Int>): Boolean {
        obfuscatedValues.removeAll { (it + offset) in elements }
        return values.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Int>): Boolean {
        obfuscatedValues.retainAll { (it + offset) in elements }
        return values.retainAll(elements)
    }

    override fun clear() {
        values.clear()
        // Both lists are emptied together so later appends start from matching positions.
        obfuscatedValues.clear()
    }

    override fun addAll(index: Int, elements: Collection<Int>): Boolean {
        obfuscatedValues.addAll(index, elements.map { (it - offset) })
        return values.addAll(index, elements)
    }

    override fun addAll(elements: Collection<Int>): Boolean {
        // Copies are appended in the same order as the elements, so each new element and its copy
        // share an index.
        obfuscatedValues.addAll(elements.map { (it - offset) }.toList())
        return values.addAll(elements)
    }

    override fun add(index: Int, element: Int) {
        obfuscatedValues.add(index, element - offset)
        values.add(index, element)
    }

    override fun contains(element: Int): Boolean {
        return values.contains(element)
    }

    override fun containsAll(elements: Collection<Int>): Boolean {
        return values.containsAll(elements)
    }

    override fun iterator(): MutableIterator<Int> {
        return values.iterator()
    }

    override fun listIterator(): MutableListIterator<Int> {
        return values.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<Int> {
        return values.listIterator(index)
    }

    override val size: Int
        get() = values.size

    override fun isEmpty(): Boolean {
        return values.isEmpty()
    }

    override fun subList(
        fromIndex: Int,
        toIndex: Int
    ): MutableList<Int> {
        return values.subList(fromIndex, toIndex)
    }

    /**
     * Merges records for state management purposes.
     *
     * @param previous The previous state record.
     * @param current The current state record.
     * @param applied The applied state record.
     * @return The merged state record.
     */
    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        // Merge records using the values manager
        return values.mergeRecords(previous, current, applied)
    }

    /**
     * Gets the first state record.
     *
     * @return The first state record of the values manager.
     */
    override val firstStateRecord: StateRecord
        get() {
            // Retrieve the first state record from the values manager
            return values.firstStateRecord
        }

    /**
     * Prepends a new state record.
     *
     * @param value The state record to prepend.
     */
    override fun prependStateRecord(value: StateRecord) {
        // Prepend the state record to the values manager
        values.prependStateRecord(value)
    }
}
