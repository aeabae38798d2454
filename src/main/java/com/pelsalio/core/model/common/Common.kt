package com.pelsalio.core.model.common

import com.pelsalio.core.model.ConfigData
import kotlinx.serialization.Serializable

/**
 * 通用表
 */
@Serializable
data class Common(
    override val id: Int,
    val name: String,
    val num: String,
    /** 类型*/
    val type: Int,
) : ConfigData
