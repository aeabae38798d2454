/*
 * In-memory Int state guarded like the keyed variants but never saved; its default backing state
 * comes from mutableIntStateOf.
 */
package app.award

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure

class SaltedIntState(
    private val mutableState: MutableState<Int> = mutableIntStateOf(0),
) : MutableState<Int> by mutableState {
    private val salt = RANDOM.nextIntClosure(2653, 88635)
    /**
     * Set from the constructor's state, so offset + salt equals its current value until something
     * other than this setter writes to it.
     */
    private var offset = mutableState.value - salt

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
        }
}
