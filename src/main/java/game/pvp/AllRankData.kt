/*
 * Holds one player's ranking record as a serializable value that combines profile fields, assorted
 * counters and a nested PvpData.
 */
package game.pvp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the serialized type name fixed regardless of this package. Only
 * time has no default, so decoding fails without it, while any other missing field takes its
 * default.
 */
@Serializable
@SerialName("com.pelsalio.chuanqirensheng.model.record.AllRankData")
data class AllRankData(
    val time: Long,
    val versionCode: Int = 0,
    val userName: String = "",
    val userId: String = "",
    val userPic: String = "",
    val tcgValue: Int = 0,
    val loseAlly: Int = 0,
    val killEnemy: Int = 0,
    val talentNum: Int = 0,
    val endingNum: Int = 0,
    val age: Int = 0,
    val rankType: Int = 0,
    val keyNum: Int = 0,
    val diamondNum: Int = 0,
    val electric: Int = 0,
    val platformChannel: String = "taptap",
    val pvpScore: Int = 0,
    val pvpData: PvpData = PvpData(),
    val holidayNum: Int = 0,
    val melmeZoNum: Int = 0,
    val towerLevel: Int = 0,
    val season: Int = 0,
)
