/*
 * Follows the same load, check and save flow as KeyedIntState but for Long, with the salt widened
 * to Long so the offset arithmetic stays in Long.
 */
package app.award

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.datastore.KeyValueStore
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure

class KeyedLongState(
    val key: String,
    private val mutableState: MutableState<Long> = mutableStateOf(0L)
) : MutableState<Long> by mutableState {
    private val salt = RANDOM.nextIntClosure(2653, 88635).toLong()
    private var offset: Long

    init {
        mutableState.value = KeyValueStore.getLong(key, mutableState.value)
        offset = mutableState.value - salt
    }

    override var value: Long
        get() = mutableState.value
        set(value) {
            val magicValue = mutableState.value
            // 数值被外部篡改时触发作弊处理
            if (magicValue != offset + salt) {
                triggerCrash()
                // A mismatch means the backing state changed outside this setter; the new value is
                // dropped and nothing is saved.
                return
            }
            mutableState.value = value
            offset = mutableState.value - salt
            persistValue()
        }

    fun persistValue() {
        KeyValueStore.putLong(key, mutableState.value)
    }
}
