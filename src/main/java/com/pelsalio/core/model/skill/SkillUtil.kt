/*
 * Finds a skill's quality. Hero skills are matched by id in heroPool and battle skills in
 * scrollPool. Any other skill is matched in the racePool entry whose skillId contains it, and
 * elementType 0 returns 2 directly. Every path falls back to 2 when nothing matches.
 */
package com.pelsalio.core.model.skill

import com.pelsalio.core.GameCore

fun Skill.quality(): Int = if (isHeroSkill) {
        GameCore.instance.heroPool.find {
            it.id == id
        }?.quality ?: 2
    } else if (isBattleSkill) {
        GameCore.instance.scrollPool.find {
            it.id == id
        }?.quality ?: 2
    } else {
        if (elementType == 0) {
            2
        } else {
            GameCore.instance.racePool.find {
                id in it.skillId
            }?.quality ?: 2
        }
    }

@JvmName("qualityOf")
fun quality(skill: Skill): Int = skill.quality()
