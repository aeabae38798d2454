/*
 * Holds one ally as an immutable, serializable record, and every change returns a copy rather than
 * mutating it. Only player state is written out; catalogue data such as name, star and quality is
 * marked transient and restored by create() from GameCore.instance.allyPool, matched by id. A
 * decoded instance should pass through create() before code relies on those transient fields.
 */
package com.pelsalio.core.model.ally

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier
import com.pelsalio.core.model.GameItem
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.skill.Skill
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import kotlin.math.max

/**
 * Transient fields take their defaults on decode, so a freshly decoded ally has an empty name and
 * star 0.
 */
@Serializable
data class Ally(
    @SerialName("x")
    val id: Int,
    @Transient
    val mainId: Int = 0,
    @Transient
    val name: String = "",
    @Transient
    val star: Int = 0,
    @Transient
    val starLimit: Int = 0,
    // 品质， 3: 橙
    @Transient
    val quality: Int = 0,
    @Transient
    val type: Int = 0,
    @Transient
    val skillNum: Int = 0,
    // 升级所需数量
    @Transient
    val starUpNum: Int = 0,
    @Transient
    val starUpRes: Int = 0,
    @Transient
    val dropLimit: Int = 0,
    @Transient
    val story: String = "",
    @Transient
    val empire: String = "",
    @SerialName("z")
    val num: Int = 1,
    override val new: Boolean = true,
    @SerialName("u")
    val selected: Boolean = false,
    @Transient
    val peek: Boolean = false,
    @SerialName("o")
    val equipSkills: List<Skill> = emptyList(),
    @SerialName("r")
    val gameHp: Int = 100,
    @SerialName("p")
    val exerciseProperty: Property? = null,
    @SerialName("c")
    val extraInfo: String = "",
    @SerialName("a")
    val selectedToBattle: Boolean = false,
    val selectedToBattleTime: Long = 0L,
    @SerialName("b")
    val inGame: Boolean = false,
    @SerialName("l")
    val roleIdentifier: Identifier = noneRoleIdentifier,
    @SerialName("w")
    override val uuid: String = ""
) : GameItem {

    /**
     * Tests mainId against a fixed list; each of the four single checks below matches exactly one
     * entry of it.
     */
    fun isAiFaDianAlly(): Boolean {
        return mainId in listOf(1022, 1095, 1108, 1120)
    }

    fun isAiFaDianAlly1(): Boolean {
        return mainId == 1022
    }

    fun isAiFaDianAlly2(): Boolean {
        return mainId == 1095
    }

    fun isAiFaDianAlly3(): Boolean {
        return mainId == 1108
    }

    fun isAiFaDianAlly4(): Boolean {
        return mainId == 1120
    }

    fun isOrange(): Boolean {
        return quality == 3
    }

    fun isTalentGift(): Boolean {
        return mainId in listOf(1015, 1004, 1027, 1041, 1054)
    }

    fun isDaTianShi(): Boolean {
        return mainId == 1102
    }

    fun isXuanJiaJun(): Boolean {
        return mainId == 1101
    }

    fun relive(): Ally {
        return copy(gameHp = 100)
    }

    // 受伤后至少保留 1 点血量
    fun hurt(value: Int): Ally {
        // Example: gameHp 30 with hurt(50) gives max(-20, 1) = 1, so hurt alone can never make
        // isDead() true.
        return copy(gameHp = max(gameHp - value, 1))
    }


    fun isDead(): Boolean = gameHp <= 0

    /**
     * Any positive value other than 100 counts as hurt, including values above 100.
     */
    fun isHurt(): Boolean = gameHp > 0 && gameHp != 100

    /**
     * Each call makes a new uuid, so every in-game copy is distinct; the identifier uses
     * this.name, which is empty unless create() ran first.
     */
    fun copyToGame(): Ally {
        return copy(
            inGame = true,
            roleIdentifier = Identifier.player(name),
            uuid = UUID.generateUUID().toString()
        )
    }

    override fun create(): Ally {
        // first throws NoSuchElementException when no pool entry has this id; the template
        // supplies catalogue data and this supplies saved state.
        val ally = GameCore.instance.allyPool.first { it.id == this.id }
        return ally.copy(
            new = false,
            num = this.num,
            selected = this.selected,
            equipSkills = this.equipSkills.mapNotNull {
                // Each skill is rebuilt by its own create(), and null results are dropped.
                it.create()
            },
            gameHp = this.gameHp,
            exerciseProperty = this.exerciseProperty,
            extraInfo = this.extraInfo,
            selectedToBattle = this.selectedToBattle,
            selectedToBattleTime = this.selectedToBattleTime,
            inGame = this.inGame,
            roleIdentifier = Identifier.player(ally.name),
            uuid = uuid
        )
    }

    override fun setUnNew(): GameItem {
        return copy(new = false)
    }

    /**
     * Both race properties look the race up by id on every access, not by mainId.
     */
    val race: Race
        get() = GameCore.instance.getRaceById(this.id)

    val raceType: Int
        get() = GameCore.instance.getRaceById(id).raceType

    fun starUp(): Ally {
        // Finds the template with the same mainId and the next star; if none exists, this is
        // returned unchanged. Player state is carried over, while new, extraInfo and inGame take
        // the template's values.
        val starUpAlly = GameCore.instance.allyPool.find {
            it.mainId == mainId && it.star == star + 1
        }
        return if (starUpAlly == null) {
            this
        } else {
            starUpAlly.copy(
                num = num,
                selected = selected,
                equipSkills = equipSkills,
                gameHp = gameHp,
                exerciseProperty = exerciseProperty,
                selectedToBattle = selectedToBattle,
                roleIdentifier = roleIdentifier,
                selectedToBattleTime = selectedToBattleTime,
                uuid = uuid
            )
        }
    }

    // 切换选中状态
    fun switchSelect(): Ally {
        return copy(
            selected = !selected,
            uuid = this.uuid.ifEmpty { UUID.generateUUID().toString() }
        )
    }

    fun switchSelectToBattle(): Ally {
        // The timestamp is refreshed on both select and deselect.
        return copy(
            selectedToBattle = !selectedToBattle,
            selectedToBattleTime = System.currentTimeMillis()
        )
    }
}
