/*
 * Skill helpers for debug logs: a fixed main-id check and a one-line field dump.
 */
package app.debug

import com.pelsalio.core.model.skill.Skill

fun Skill.isJustinian(): Boolean = mainId == 4145

fun Skill.toDebugString(): String {
    return "{id=$id,mainId=$mainId,name=$name,elementType=$elementType,life=$life,uuid=$uuid}"
}
