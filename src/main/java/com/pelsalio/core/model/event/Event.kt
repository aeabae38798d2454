/*
 * Holds one event definition whose only serialized fields are id, written under the key "z", and
 * uuid; every other field is transient and takes its default when decoded. A decoded event is
 * therefore a stub, and create or createOrNull swaps it for the full definition in
 * GameCore.instance.eventPool that has the same id. createUUID then gives a copy its own random
 * uuid. Equality and hashing follow id, except for events whose isRepeat is 1, which compare by
 * identity.
 */
package com.pelsalio.core.model.event

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.property.emptyIntList
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Event(
    @SerialName("z")
    val id: Int,
    @Transient
    val name: String = "",
    @Transient
    val age: List<Int> = emptyList(),
    @Transient
    val appear: Int = 0,
    @Transient
    val same: Int = 0,
    @Transient
    val front: List<Int> = emptyList(),
    @Transient
    val disappear: List<Int> = emptyList(),
    @Transient
    val condition: Int = 0,
    @Transient
    val play: Int = 0,
    @Transient
    val playPara1: List<Int> = emptyList(),
    @Transient
    val playPara2: List<Double> = emptyList(),
    @Transient
    val winReward: List<Int> = emptyList(),
    @Transient
    val loseReward: List<Int> = emptyList(),
    @Transient
    val dialogId: Int = 0,
    @Transient
    val dialogType: Int = 0,
    @Transient
    val showText: String = "",
    @Transient
    val startText: String = "",
    @Transient
    val winText: String = "",
    @Transient
    val loseText: String = "",
    @Transient
    val isEnd: Boolean = true,
    @Transient
    val endType: Int = 0,
    @Transient
    val storyDesc1: String = "",
    @Transient
    val storyDesc2: String = "",
    @Transient
    val storyBag: Int = 0,
    @Transient
    val eventAttribute1: Int = 0,
    @Transient
    val eventAttribute2: Int = 0,
    @Transient
    val eventAttribute3: Int = 0,
    @Transient
    val eventAttribute4: Double = 0.0,
    @Transient
    val eventAttribute5: Double = 0.0,
    @Transient
    val eventAttribute6: Double = 0.0,
    @Transient
    val eventAttribute7: Double = 0.0,
    @Transient
    val eventAttribute8: Int = 0,
    @Transient
    val pic: String = "",
    @Transient
    val regularDialog: String = "",
    @Transient
    val regularNPCName: String = "",
    @Transient
    val regularNPCPic: String = "",
    @Transient
    val endTitle: String = "",
    @Transient
    val bgPic: String = "",
    @Transient
    val tag: String = "",
    @Transient
    val storyBagLimit: Int = 0,
    @Transient
    val isMainLine: Int = 0,
    @Transient
    val isHard: Int = 0,
    @Transient
    val isRepeat: Int = 0,
    //这里用于保存事件的UUID
    val uuid: String = ""
) {
    // Returns the first pool entry with this id; first throws NoSuchElementException when none
    // matches, so use createOrNull for ids that may be absent.
    fun create(): Event {
        return GameCore.instance.eventPool.first {
            it.id == id
        }
    }

    fun createOrNull(): Event? {
        return GameCore.instance.eventPool.find {
            it.id == id
        }
    }

    // copy keeps every field, transient ones included, and replaces only uuid, so calling this on
    // a stub still yields a stub.
    fun createUUID(): Event {
        return this.copy(uuid = UUID.randomUUID().toString())
    }

    // With isRepeat 1, super.equals is Any's reference check, so two copies of a repeatable event
    // stay distinct in sets; otherwise id alone decides, ignoring uuid. A decoded stub has
    // isRepeat 0, so it compares by id.
    override fun equals(other: Any?): Boolean {
        if (this.isRepeat == 1) return super.equals(other)
        return other != null && this.id == (other as Event).id
    }

    // Matches equals: an identity hash for repeatable events, the id's hash otherwise.
    override fun hashCode(): Int {
        if (this.isRepeat == 1) return System.identityHashCode(this)
        return id.hashCode()
    }

    // Same order as a race's attributes: eventAttribute2 is not a property.
    fun getDiffProperty(): Property {
        // Example: eventAttribute3 = 5 gives defenses whose first entry is 5, with the rest taken
        // unchanged from emptyIntList.
        return Property(
            attack = eventAttribute8,
            defenses = emptyIntList.mapIndexed { index, value -> if (index == 0) eventAttribute3 else value },
            hp = eventAttribute1,
            fatalRate = eventAttribute4,
            fatalDamage = eventAttribute5,
            dodgeRate = eventAttribute6,
            suckBloodRate = eventAttribute7,
        )
    }

    // True only for play values 9 through 12; any other value, including the default 0, gives
    // false.
    fun isBad(): Boolean {
        return when (this.play) {
            9, 10, 11, 12 -> true
            else -> false
        }
    }
}
