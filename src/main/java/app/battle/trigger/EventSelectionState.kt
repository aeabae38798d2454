/*
 * Records which events were used and whether each succeeded or failed, and supplies filters that
 * decide whether an event may come up. The three public lists are Compose snapshot state, so UI
 * that reads them recomposes. usedIds is a plain set of ids that the filters query, and
 * addUsedEvent, clearAll and restoreState each update it together with usedEvents.
 */
package app.battle.trigger

import androidx.compose.runtime.mutableStateListOf
import com.pelsalio.core.model.event.Event

class EventSelectionState {

    val successEvents = mutableStateListOf<Event>()
    val failedEvents = mutableStateListOf<Event>()
    val usedEvents = mutableStateListOf<Event>()
    private val usedIds = mutableSetOf<Int>()

    /** 是否允许重复事件 */
    val repeatFilter: (Event) -> Boolean = { event ->
        allowsRepeat(event)
    }


    /** 是否前置满足 */
    val frontFilter: (Event) -> Boolean = { event ->
        allowsFront(event)
    }

    /** 是否未被消失条件排除 */
    val disappearFilter: (Event) -> Boolean = { event ->
        allowsDisappear(event)
    }

    fun allowsDisappear(event: Event): Boolean {
        // A leading 0 means no disappear condition. Otherwise the event is excluded once any
        // listed id is used: with disappear [5, 8], recording event 8 hides it.
        return event.disappear.first() == 0 || event.disappear.none { it in usedIds }
    }
    fun allowsFront(event: Event): Boolean {
        // A leading 0 means no prerequisite. Otherwise one used id from front is enough.
        return event.front.first() == 0 || event.front.any { it in usedIds }
    }
    fun allowsRepeat(event: Event): Boolean {
        return if (event.isRepeat == 1) {
            event !in usedEvents
        } else {
            // When isRepeat is not 1, the match is by id, so a different event object that shares
            // a used id is also blocked.
            event.id !in usedIds
        }
    }

    /**
     * 记录已使用事件。
     * 返回 true 表示该事件已记录过，false 表示本次新记录。
     */
    fun addUsedEvent(event: Event, success: Boolean): Boolean {
        // A repeat call returns early, so an event is added to the success or failed list at most
        // once.
        if (event in usedEvents) return true
        usedEvents.add(event)
        usedIds.add(event.id)
        if (success) successEvents.add(event) else failedEvents.add(event)
        return false
    }

    fun clearAll() {
        successEvents.clear()
        failedEvents.clear()
        usedEvents.clear()
        usedIds.clear()
    }

    /** 恢复已使用/成功/失败事件列表 */
    fun restoreState(used: List<Event>, success: List<Event>, failed: List<Event>) {
        usedEvents.clear()
        usedEvents.addAll(used)
        usedIds.clear()
        usedIds.addAll(used.map { it.id })
        successEvents.clear()
        successEvents.addAll(success)
        failedEvents.clear()
        failedEvents.addAll(failed)
    }
}
