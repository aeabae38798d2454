/*
 * Holds one quiz question: its text, three answer strings, the NPC picture and name, and a correct
 * value.
 */
package com.pelsalio.core.model.question

data class Question(
    val id: Int,
    val mainId: Int,
    val question: String,
    val answer1: String,
    val answer2: String,
    val answer3: String,
    val npcPic: String,
    val npcName: String,
    val correct: Int,
    val name: String
)
