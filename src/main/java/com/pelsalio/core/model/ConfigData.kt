package com.pelsalio.core.model

/**
 * 配置表中的一行：每行以 id 区分。
 */
interface ConfigData {
    val id: Int
}
