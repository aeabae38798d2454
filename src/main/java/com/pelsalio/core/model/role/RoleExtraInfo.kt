package com.pelsalio.core.model.role

import kotlinx.serialization.Serializable

/**
 * 角色的额外信息：由盟友生成的角色记下盟友的 uuid 与品质。
 */
@Serializable
data class RoleExtraInfo(
    val allyUuid: String = "",
    val quality: Int = 0,
)
