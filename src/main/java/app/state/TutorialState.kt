/*
 * Tracks tutorial progress as a stage counter plus hint visibility, both kept in Compose mutable
 * state so that readers recompose when they change. advanceStage and advanceStageIfNeeded step the
 * counter and save it in KeyValueStore under "cd". runStageTask instead moves stage 0 to 1, and
 * stage 2 to 3, after a 300 ms delay.
 */
package app.state

import androidx.compose.runtime.mutableStateOf
import app.datastore.KeyValueStore
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 新手教学状态管理（单例对象）
 */
object TutorialState {
    /** 当前阶段序号（递增推进） */
    val stage = mutableStateOf(0)
    /** 提示是否正在显示 */
    val hintShown = mutableStateOf(false)
    val loading = mutableStateOf(false)
    val ready = mutableStateOf(false)
    var onDismissed: (() -> Unit)? = null
    var onConfirmed: (() -> Unit)? = null

    /** 提示是否隐藏 */
    val isHintHidden: Boolean get() = !hintShown.value

    /** 提示是否正在显示 */
    fun isHintShown(): Boolean = hintShown.value

    /** 在阶段 0 时显示提示 */
    fun showHint() {
        // At any other stage the hint is left unchanged.
        if (stage.value == 0) hintShown.value = true
    }

    /** 推进到下一阶段并保存 */
    fun advanceStage() {
        stage.value += 1
        KeyValueStore.putInt("cd", stage.value)
    }

    /** 阶段 6、8 时隐藏提示；处于特定阶段时推进到下一阶段并保存 */
    fun advanceStageIfNeeded() {
        // The hide check runs before the step. A call at stage 5 therefore moves to 6 and saves 6,
        // but the hint stays until a later call made at stage 6.
        if (stage.value in listOf(6, 8)) {
            hintShown.value = false
        }
        if (stage.value == 1 || stage.value == 7 || stage.value == 9
            || stage.value == 3 || stage.value == 4 || stage.value == 5) {
            stage.value += 1
            KeyValueStore.putInt("cd", stage.value)
        }
    }

    /** 执行阶段任务 */
    fun runStageTask() {
        if (stage.value == 0) {
            // 阶段 0 → 1
            GameApp.globalScope.launch {
                // The change lands after this function returns, and the new stage is not written
                // to KeyValueStore.
                delay(300)
                stage.value = 1
            }
        } else if (stage.value == 2) {
            // 阶段 2 → 3，并显示提示
            GameApp.globalScope.launch {
                delay(300)
                stage.value = 3
                hintShown.value = true
            }
        }
    }
}
