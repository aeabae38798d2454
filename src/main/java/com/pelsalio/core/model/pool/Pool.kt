package com.pelsalio.core.model.pool

import com.pelsalio.core.model.ConfigData

data class Pool(
    override val id: Int = 0,
    val type: List<Int>,
    val pool: List<Int>,
    val num: List<Int>,
    val rate: List<Int>,
    val quality: List<Int>
) : ConfigData {

    /**
     * 将一个包含多个池项的 [Pool] 对象拆分为多个包含单个池项的 [Pool] 对象列表
     * @return 拆分后的 [Pool] 对象列表，每个对象只包含一个池项的信息
     */
    fun split(): List<Pool> {
        // type and num must be at least as long as pool, or this throws; missing rate or quality
        // entries become 0. An empty pool gives an empty list.
        return List(pool.size) { index ->
            Pool(
                // 拆分后的对象保留原 id
                id = id,
                // 这里创建的列表只有一个元素
                type = listOf(type[index]),
                pool = listOf(pool[index]),
                num = listOf(num[index]),
                // 保险处理 防止 index 越界
                rate = listOf(rate.getOrNull(index) ?: 0),
                quality = listOf(quality.getOrNull(index) ?: 0)
            )
        }
    }
}
