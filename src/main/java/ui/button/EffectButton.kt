/*
 * Wraps composable content in a Box that turns touches into debounced onClick calls with a click
 * sound from GameCore.instance.onBattleEffect, plus an optional long-press action or auto-repeat
 * while the button is held. When onLongClick is set or useTouchHandler is true, raw MotionEvents
 * drive the pressed flag and a delayed coroutine. Otherwise Compose clickable handles taps, with
 * an optional ripple. Both paths check two clocks: a per-button timestamp and the file-level
 * lastClickTime shared by every EffectButton, so an accepted click on one button briefly blocks
 * all the others.
 */
package ui.button

import android.view.MotionEvent
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalHapticFeedback

import com.pelsalio.core.GameCore
import com.pelsalio.core.music.SoundEffect

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

// 短按阈值（ms）
const val SHORT_PRESS_MS = 400
// 长按阈值（ms）
const val LONG_PRESS_MS = 500
// 持续保持的延迟时间
const val REPEAT_START_DELAY_MS = 500L
// 持续保持的间隔时间
const val REPEAT_INTERVAL_MS = 200
// 点击防抖时间（ms）- 防止误触的最小间隔
const val CLICK_DEBOUNCE_MS = 200
// 全局变量：记录最后一次有效点击时间（用于统一防抖）
var lastClickTime: Long = 0

/**
 * In touch mode, state is true while a press is in progress; passing a caller-owned MutableState
 * lets the caller observe it, and both a long press and a release set it back to false.
 */
@Composable
fun EffectButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    showRipple: Boolean = true, // ✅ 是否显示点击反馈效果
    useTouchHandler: Boolean = false, // true: 使用 pointerInteropFilter（支持长按连续触发）
    onLongClick: (() -> Unit)? = null, // ✅ 长按回调（可选）
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    debounceMs: Int = LONG_PRESS_MS, // ✅ 防抖时间，避免频繁触发
    content: @Composable BoxScope.() -> Unit
) {
    // ✅ 防抖状态：保存上次点击时间
    val lastClickState = remember { mutableStateOf(0L) }
    // ✅ 存储按下时间
    val pressStartTime = remember { mutableStateOf(0L) }

    // Holds the coroutine started on ACTION_DOWN so that release, cancel and outside events can
    // stop it.
    var longPressJob: Job? = remember { null }
    val hapticFeedback = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()



    // Either option selects touch mode; showRipple only takes effect in the clickable branch.
    if (onLongClick != null || useTouchHandler) {
        // 使用触摸处理（支持长按和连续触发）
        Box(
            modifier = modifier
                .pointerInteropFilter { event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            state.value = true
                            // ✅ 记录按下时间
                            pressStartTime.value = System.currentTimeMillis()
                            // After REPEAT_START_DELAY_MS the coroutine checks the flag again; a
                            // release within 500 ms has already set it to false and cancelled the
                            // job, so only a real hold reaches the branches below.
                            longPressJob = coroutineScope.launch {
                                delay(REPEAT_START_DELAY_MS)
                                if (state.value) {
                                    // Holding for about one second calls onClick at roughly 500,
                                    // 700 and 900 ms; these repeat calls skip both debounce checks
                                    // and leave both timestamps unchanged.
                                    if (useTouchHandler) {
                                        // 连续触发模式：按住期间重复触发 onClick
                                        while (state.value) {
                                            GameCore.instance.onBattleEffect(SoundEffect.Click)
                                            onClick()
                                            // ✅ 设置连续触发时间间隔（毫秒）
                                            delay(REPEAT_INTERVAL_MS.toLong()) // ✅ 调整此值可修改触发频率
                                        }
                                    } else {
                                        // 长按模式：触发一次长按回调
                                        GameCore.instance.onBattleEffect(SoundEffect.Click)
                                        onLongClick?.invoke()
                                        onLongClick?.let {
                                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                        }
                                        pressStartTime.value = 0L // ✅ 重置计时器
                                        // Clearing the flag here makes the following ACTION_UP
                                        // skip onClick and its sound, so a long press produces
                                        // only the long-press callback.
                                        state.value = false

                                    }
                                }
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            if (state.value) {
                                val currentTime = System.currentTimeMillis()
                                // ✅ 优化：使用 debounceMs 作为防抖时间（而不是固定时间）
                                val timeSinceLastClick = currentTime - lastClickState.value
                                val timeSinceLastGlobalClick = currentTime - lastClickTime
                                // Both gaps must be exceeded; with debounceMs at 500, a release
                                // 400 ms after this button's last accepted click is blocked, and
                                // so is any release within 200 ms of an accepted click on any
                                // other EffectButton.
                                if (timeSinceLastClick > debounceMs && timeSinceLastGlobalClick > CLICK_DEBOUNCE_MS) {

                                    lastClickState.value = currentTime
                                    lastClickTime = currentTime
                                    onClick()
                                } else {
                                    // ✅ 明确提示：点击被拦截
                                    Timber.e("EffectButton拦截快速点击")
                                }

                                // The sound plays on every release of an active press, including
                                // releases the debounce rejected.
                                GameCore.instance.onBattleEffect(SoundEffect.Click)

                            }
                            // ✅ 重置按下时间和状态
                            pressStartTime.value = 0L
                            state.value = false
                            // Cancelling stops a pending long press or ends the repeat loop, which
                            // would also exit on its own once the flag is false.
                            longPressJob?.cancel()
                        }

                        // The pending job is cancelled here as well, so it cannot act on a
                        // later press.
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                            // ✅ ACTION_OUTSIDE：手指移出按钮区域时也应重置状态
                            pressStartTime.value = 0L
                            state.value = false
                            longPressJob?.cancel()
                        }
                    }
                    // Returning true consumes every event so the filter keeps receiving the rest
                    // of the gesture; ACTION_MOVE matches no branch and leaves the press active.
                    true
                },
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    } else {
        // 使用普通 clickable（支持 ripple 效果和 debounceMs 防抖）
        val interactionSource = if (showRipple) {
            remember { MutableInteractionSource() }
        } else null
        // With showRipple false, both the interaction source and the indication here are null, so
        // clickable shows no visual feedback.
        val indication = if (showRipple) LocalIndication.current else null
        // ✅ 使用 remember 缓存带防抖的回调，避免 Modifier 频繁更新
        val handleClick = remember(onClick, debounceMs, state) {
            {
                // This runs the same two-clock check as the touch path, but with no hold delay;
                // the lambda is rebuilt when onClick, debounceMs or state change, and
                // lastClickState carries over between rebuilds.
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - lastClickState.value
                // ✅ 只有超过防抖时间才触发回调（避免误触和快速连点）
                // ✅ 使用全局 CLICK_DEBOUNCE_MS + 局部 debounceMs 双重防抖
                if (delta > debounceMs && (currentTime - lastClickTime) > CLICK_DEBOUNCE_MS) {
                    lastClickState.value = currentTime
                    lastClickTime = currentTime
                    onClick()
                } else {
                    // ✅ 明确提示：点击被拦截
                    Timber.e("EffectButton拦截快速点击")
                }

                GameCore.instance.onBattleEffect(SoundEffect.Click)
                // Resets the flag after each tap, although this branch never sets it to true.
                state.value = false
            }
        }

        Box(
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource ?: MutableInteractionSource(),
                    indication = indication,
                    onClick = handleClick
                ),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
