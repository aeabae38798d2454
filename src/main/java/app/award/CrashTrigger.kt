/*
 * Only the salted state setters call this, after a failed check; it runs on GameApp.globalScope,
 * so callers return before the flag write, pause and throw.
 */
package app.award

import app.datastore.KeyValueStore
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 记录作弊标记后稍作延迟再抛出异常
fun triggerCrash() {
    GameApp.globalScope.launch {
        KeyValueStore.putBoolean("p0k1", true)
        delay(200)
        throw IllegalStateException("作弊:${GameApp.instance.sessionToken}")
    }
}
