/*
 * Holds a Compose boolean loaded from and saved to KeyValueStore under key, with a salted copy
 * kept in offset; if anything other than this setter changes the backing state, the next write is
 * caught.
 */
package app.award

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.datastore.KeyValueStore
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure

class KeyedBooleanState(
    val key: String,
    private val mutableState: MutableState<Boolean> = mutableStateOf(false)
) : MutableState<Boolean> by mutableState {
    private val salt = RANDOM.nextIntClosure(2653, 88635)
    private var offset: Int

    init {
        mutableState.value = KeyValueStore.getBoolean(key)
        // Holds 1 or 0 minus salt; e.g. salt 5000 and a stored true give -4999, and offset + salt
        // gives back 1, which the setter compares against.
        offset = (if (mutableState.value) 1 else 0) - salt
    }

    override var value: Boolean
        get() = mutableState.value
        set(value) {
            val magicValue = if (mutableState.value) 1 else 0
            // 数值被外部篡改时触发作弊处理
            if (magicValue != offset + salt) {
                triggerCrash()
                // The rejected write leaves the value, offset and stored copy unchanged.
                return
            }
            mutableState.value = value
            offset = (if (mutableState.value) 1 else 0) - salt
            persistValue()
        }

    fun persistValue() {
        KeyValueStore.putBoolean(key, mutableState.value)
    }
}
