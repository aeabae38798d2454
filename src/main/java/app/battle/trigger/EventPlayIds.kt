/*
 * Classifies events by their play value: constants and lists name the main, extra and special
 * plays, and extension checks on Event test membership in them. The win and fail checks instead
 * read the current AdventureProps from TeamManager. The object at the end forwards to the same
 * extensions for callers that pass the event as an argument, and formatPlayId turns a play number
 * into zero-padded text.
 */
package app.battle.trigger

import app.game.TeamManager
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.property.AdventureProps

// 事件玩法 ID 与类型判断

const val NO_PLAY = 0
const val PLAY_TYPE_101 = 101
const val PLAY_TYPE_102 = 102
const val PLAY_TYPE_103 = 103
const val PLAY_TYPE_31 = 31
const val PLAY_TYPE_3 = 3

/** 主事件 */
val playIdsMain = listOf(21,22,23,24,25,26)
/** 副事件 */
val playIdsSub = listOf(21,23,24)
/** 额外事件 */
val playIdsExtra = listOf(11, 12)

/** 格式化玩法 ID，不足三位前补 0 */
fun formatPlayId(playId: Int): String = when {
    // Pads by range: 105 stays "105", 42 becomes "042" and 7 becomes "007".
    playId >= 100 -> playId.toString()
    playId >= 10 -> "0$playId"
    else -> "00$playId"
}

/**
 * True when the adventure's fail list holds this event's play or holds 0, so a 0 entry matches
 * every event. The state is read afresh on each call.
 */
fun Event.isFailEventPlay(): Boolean = (TeamManager.advPropsState.value as AdventureProps).failEventPlayIds.contains(play) || (TeamManager.advPropsState.value as AdventureProps).failEventPlayIds.contains(0)

/**
 * Same rule against the win list: if winEventPlayIds contains 0, any event counts as a win play.
 */
fun Event.isWinEventPlay(): Boolean = (TeamManager.advPropsState.value as AdventureProps).winEventPlayIds.contains(play) || (TeamManager.advPropsState.value as AdventureProps).winEventPlayIds.contains(0)

fun Event.isMainPlay(): Boolean = play in playIdsMain
fun Event.isExtraPlay(): Boolean = play in playIdsExtra
fun Event.isSpecialPlay(): Boolean =
    play == PLAY_TYPE_101 || play == PLAY_TYPE_102 || play == PLAY_TYPE_103

fun Event.isPlayType101(): Boolean = play == PLAY_TYPE_101

fun Event.isPlayType102(): Boolean =
    play == PLAY_TYPE_102

fun Event.isPlayType103(): Boolean =
    play == PLAY_TYPE_103

fun Event.isPlayType31(): Boolean =
    play == PLAY_TYPE_31

/** The three rounds of a life's start (EventChoices) are the three paths its ending names. */
fun Event.isLifeEvent(): Boolean = isPlayType101()
fun Event.isPersonalityEvent(): Boolean = isPlayType102()
fun Event.isDestinyEvent(): Boolean = isPlayType103()

/** The play checks above under one name, for callers that pass the event in. */
object EventPlayIds {
    fun isMainPlay(event: Event) = event.isMainPlay()
    fun isExtraPlay(event: Event) = event.isExtraPlay()
    fun isSpecialPlay(event: Event) = event.isSpecialPlay()
    fun isWinEventPlay(event: Event) = event.isWinEventPlay()
    fun isFailEventPlay(event: Event) = event.isFailEventPlay()
    fun isPlayType101(event: Event) = event.isPlayType101()
    fun isPlayType102(event: Event) = event.isPlayType102()
    fun isPlayType103(event: Event) = event.isPlayType103()
    fun isPlayType31(event: Event) = event.isPlayType31()
}
