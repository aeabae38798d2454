/*
 * Float state kept only in memory, with no key and no persistence; a write goes through only while
 * the backing value minus salt still equals offset.
 */
package app.award

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure

class SaltedFloatState(
    private val mutableState: MutableState<Float> = mutableStateOf(0f),
) : MutableState<Float> by mutableState {
    private val salt = RANDOM.nextIntClosure(2653, 88635).toFloat()
    /**
     * Set at construction from the initial value, so a state passed in with a nonzero value starts
     * out passing the check.
     */
    private var offset = mutableState.value - salt

    override var value: Float
        get() = mutableState.value
        set(value) {
            val magicValue = mutableState.value
            // 数值未被篡改时才允许写入
            if (magicValue - salt == offset) {
                mutableState.value = value
                offset = mutableState.value - salt
            } else {
                triggerCrash()
            }
        }
}
