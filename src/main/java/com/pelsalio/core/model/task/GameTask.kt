/*
 * Holds one game task, joining config values with the player's saved progress for it. Only id,
 * done, opened and needRemoveCount are serialized, under short keys. The getters sort the task by
 * its numeric taskType code, and isInstant sorts it by type.
 */
package com.pelsalio.core.model.task

import com.pelsalio.core.model.ConfigData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient fields are skipped when encoding and take their defaults on decoding, so a decoded
 * task carries only id and the three progress values.
 */
@Serializable
data class GameTask(
    @SerialName("a")
    override val id: Int = 0, // config

    @Transient val taskType: Int = 1, // config - task category
    @Transient val name: String = "", // config
    @Transient val desc: String = "", // config
    @Transient val type: Int = 0, // config
    @Transient val subType: List<Int> = listOf(), // config
    @Transient val num: Int = 0, // config
    @Transient val reward: Int = 0, // config
    @Transient val order: Int = 0, // config
    @Transient val talent: List<Int> = listOf(), // config

    @SerialName("i")
    val done: Boolean = false, // persisted
    @SerialName("z")
    val opened: Boolean = false, // persisted
    @SerialName("xx") val needRemoveCount: Int = 0, // persisted

    ) : ConfigData {

    /**
     * taskType defaults to 1, so a task built without one counts as daily.
     */
    val isDailyTask: Boolean
        get() = this.taskType == 1

    /**
     * Because || short-circuits, subType is read only when type is 2. In that case it must be
     * non-empty, since first() throws on an empty list.
     */
    val isInstant: Boolean
        get() = (
                ((this.type == 2) && (subType.first() in listOf(0, 1))) ||
                        (this.type == 6 || this.type == 13 || this.type == 17))

    val isOneTimeTask: Boolean
        get() = this.taskType == 2

    val isNewTask: Boolean
        get() = this.taskType == 4

    val isWarPassTask: Boolean
        get() = this.taskType == 3

    val isWarPass2Task: Boolean
        get() = this.taskType == 5

    val isPvpTask: Boolean
        get() = this.taskType == 6

    val isCollectTask: Boolean
        get() = this.taskType == 8

    val isCostTask: Boolean
        get() = this.taskType == 9

    val isChargeTask: Boolean
        get() = this.taskType == 10

    /**
     * Matches 20 and every code from 202 to 212 inclusive (for example 205), but not 21.
     */
    val isMelmeZoTask: Boolean
        get() = this.taskType == 20 || this.taskType in 202..212

    val isMelmeZoRankTask: Boolean
        get() = this.taskType == 21

    val isHolidayTask: Boolean
        get() = this.taskType == 12

    val isDrawTask: Boolean
        get() = this.taskType == 11
}
