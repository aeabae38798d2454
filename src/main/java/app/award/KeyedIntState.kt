/*
 * Holds an Int Compose state loaded from KeyValueStore under key, using the current value as the
 * default when nothing is stored; each write through value is checked against the salted offset,
 * then saved.
 */
package app.award

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.datastore.KeyValueStore
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure

class KeyedIntState @JvmOverloads constructor(
    val key: String,
    private val mutableState: MutableState<Int> = mutableStateOf(0),
) : MutableState<Int> by mutableState {
    private val salt = RANDOM.nextIntClosure(2653, 88635)
    private var offset : Int

    init {
        mutableState.value = KeyValueStore.getInt(key, mutableState.value)
        // offset + salt must equal the backing value before each write; e.g. stored 120 and salt
        // 3000 give offset -2880.
        offset = mutableState.value - salt
    }

    override var value: Int
        get() = mutableState.value
        set(value) {
            val magicValue = mutableState.value
            // 数值被外部篡改时触发作弊处理
            if (magicValue != offset + salt) {
                triggerCrash()
                return
            }
            mutableState.value = value
            offset = mutableState.value - salt
            persistValue()
        }

    fun persistValue() {
        KeyValueStore.putInt(key, mutableState.value)
    }
}
