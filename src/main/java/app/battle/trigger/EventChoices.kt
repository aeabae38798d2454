/*
 * Keeps three Compose snapshot lists of candidate events for the life, personality and destiny
 * rounds. refill fills them, either three random story-filtered events per category or, in debug
 * mode, every matching event. getChoicePrompt and getCurrentChoices both look at the first
 * non-empty list, in the order life, personality, destiny. clearCategory empties a round once it
 * has been chosen, and isExhausted reports when all three rounds are done.
 */
package app.battle.trigger

import androidx.compose.runtime.mutableStateListOf
import app.battle.SettingsHolder
import app.debug.DebugFlagsImpl
import app.story.StoryManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.util.RANDOM

/**
 * 事件选择管理器
 */
class EventChoices {
    /**
     * These are mutableStateListOf lists, so composables that read them recompose when events are
     * added or cleared.
     */
    val lifeChoices = mutableStateListOf<Event>()
    val personalityChoices = mutableStateListOf<Event>()
    val destinyChoices = mutableStateListOf<Event>()

    /**
     * 清空所有三轮事件
     */
    fun clearAll() {
        lifeChoices.clear()
        personalityChoices.clear()
        destinyChoices.clear()
    }

    /**
     * 清空对应类型
     * @param event 选择的事件
     */
    fun clearCategory(event: Event): Boolean {
        // The first category whose predicate matches wins, so the returned value covers only that
        // list. It returns true if that list was already empty, and false after clearing it or
        // when the event fits none of the three categories.
        when {
            event.isLifeEvent() -> {
                if (lifeChoices.isEmpty()) return true
                lifeChoices.clear()
            }

            event.isPersonalityEvent() -> {
                if (personalityChoices.isEmpty()) return true
                personalityChoices.clear()
            }

            event.isDestinyEvent() -> {
                if (destinyChoices.isEmpty()) return true
                destinyChoices.clear()
            }
        }
        return false
    }

    /**
     * 当前事件类型prompt
     */
    fun getChoicePrompt(): String? = when {
        // This checks the lists in the same order as getCurrentChoices, so the prompt always
        // matches the list being shown.
        lifeChoices.isNotEmpty() -> GameApp.instance.getWrapString(R.string.choose_life)
        personalityChoices.isNotEmpty() -> GameApp.instance.getWrapString(R.string.choose_personality)
        destinyChoices.isNotEmpty() -> GameApp.instance.getWrapString(R.string.choose_destiny)
        else -> null
    }

    /**
     * 获取当前需要选择的事件列表
     */
    fun getCurrentChoices(): List<Event>? = when {
        // The live state list itself is returned, so a later clearCategory or refill changes what
        // a caller holds.
        lifeChoices.isNotEmpty() -> lifeChoices
        personalityChoices.isNotEmpty() -> personalityChoices
        destinyChoices.isNotEmpty() -> destinyChoices
        else -> null
    }

    /**
     * 在事件池中随机挑选最多3个符合条件的事件
     * @param predicate: 三种类型之一
     */
    fun pickRandomEvents(predicate: (Event) -> Boolean): Collection<Event> {
        return SettingsHolder.instance.gameCore.eventPool
            .filter(predicate)
            .filter {
                // Events with storyBag 0 or 1000 pass whatever the unlock state is; all others
                // need StoryManager to report their story unlocked.
                it.storyBag == 0
                        || it.storyBag == 1000
                        || StoryManager.hasUnlockedStory(it)
            }
            .shuffled(RANDOM)
            .take(3)
    }

    /**
     * 添加三轮事件
     */
    fun refill() {
        // 调试模式不采用随机事件
        if (DebugFlagsImpl.showFps) {
            // This branch takes every event of each category with no story filter and no limit of
            // three.
            lifeChoices.addAll(SettingsHolder.instance.gameCore.eventPool.filter { it.isLifeEvent() })
            personalityChoices.addAll(SettingsHolder.instance.gameCore.eventPool.filter { it.isPersonalityEvent() })
            destinyChoices.addAll(SettingsHolder.instance.gameCore.eventPool.filter { it.isDestinyEvent() })
            return
        }
        // addAll appends and never clears, so calling refill while lists still hold events keeps
        // the old entries ahead of the new ones. take(3) can give fewer events, or none, when few
        // qualify.
        lifeChoices.addAll(pickRandomEvents { it.isLifeEvent() })
        personalityChoices.addAll(pickRandomEvents { it.isPersonalityEvent() })
        destinyChoices.addAll(pickRandomEvents { it.isDestinyEvent() })
    }

    /**
     * 已经没有事件了
     */
    fun isExhausted(): Boolean {
        return lifeChoices.isEmpty() && personalityChoices.isEmpty() && destinyChoices.isEmpty()
    }
}
