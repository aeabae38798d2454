/*
 * Daily reward config row with two values computed from its fields.
 */
package com.pelsalio.core.model

data class DayReward(
    val id: Int = 0, // 缝合编号
    val type: Int = 0, // 类型[1.常驻.2.阵营.3.书籍.4.活动.5.概率.6.节日]（可叠加）
    val valueType: Int = 0, // 道具类型[1.碎片.2.卡牌.3.图鉴]
    val value: Int = 0, // 道具索引
    val unlock: Int = 0, // 通关第几个关卡解锁
    val disappear: Int = 0, // 保留天数
    val priority: Int = 0 // 优先级（数字越小越高，1～9999）
) {
    val isHoliday get() = type == 6
    /**
     * For example, disappear 3 gives 2 and disappear 0 gives -1.
     */
    val keepDays get() = disappear - 1
}
