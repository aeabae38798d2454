/*
 * Holds one encounter config entry: NPC name and picture, a description, and two answer branches,
 * each with result text, a fail value, and rate, reward, subtype and count lists.
 */
package com.pelsalio.core.model.encounter

import com.pelsalio.core.model.ConfigData
import kotlinx.serialization.Serializable

/**
 * Decoding falls back to 0 when id is missing, while any other absent property makes decoding
 * fail.
 */
@Serializable
data class Encounter(
    override val id: Int = 0,
    val name: String,
    val desc1: String,
    val answer1: String,
    val answer2: String,
    val result1: String,
    val result2: String,
    val rate1: List<Int>,
    val rate2: List<Int>,
    val reward1: List<Int>,
    val reward2: List<Int>,
    val rewardSubType1: List<Int>,
    val rewardSubType2: List<Int>,
    val rewardNum1: List<Int>,
    val rewardNum2: List<Int>,
    val npcPic: String,
    val npcName: String,
    val fail1:Int,
    val fail2: Int
) :ConfigData
