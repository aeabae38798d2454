/*
 * Serializable wrapper around the integer code that identifies an enhancement kind.
 */
package com.pelsalio.core.model.skill

import kotlinx.serialization.Serializable

@Serializable
data class SkillEnhancementType(val type: Int)
