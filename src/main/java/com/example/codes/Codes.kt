package com.example.codes

// The redeem codes that RosterValidator (a purchase check) accepts for each paid ally, skill and
// hero. It stays in force: no code is made for it, so every list is empty.

fun getAlly1Codes(): List<String> = emptyList()
fun getAlly2Codes(): List<String> = emptyList()
fun getAlly3Codes(): List<String> = emptyList()
fun getAlly3_a_Codes(): List<String> = emptyList()
fun getAlly4Codes(): List<String> = emptyList()
fun getSkill1Codes(): List<String> = emptyList()
fun getSkill2Codes(): List<String> = emptyList()
fun getSkill3Codes(): List<String> = emptyList()
fun getHero1Codes(): List<String> = emptyList()
fun getHero2Codes(): List<String> = emptyList()
fun getHero3Codes(): List<String> = emptyList()
fun getHero4Codes(): List<String> = emptyList()
