package com.pelsalio.core.model.skill

/**
 * As a data class it compares by type, so equal ids are equal values.
 */
data class SkillEnhancementType(val type: Int)
