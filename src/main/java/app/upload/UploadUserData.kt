package app.upload

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so kotlinx.serialization decoding fails when any key is missing;
 * the account, profession and alliance levels are strings, while balances are Int.
 */
@Serializable
data class UploadUserData(
    val userId: String,
    val userName: String,
    val gold: Int,
    val wood: Int,
    val electric: Int,
    val vip: Int, //   VIP等级
    val couponAlly: Int, //点券
    val couponEquip: Int, //极品点券
    val reputationMoney: Int, //声望资金
    val talentPoint: Int, //天赋点
    val serverId: Int, //角色区服
    val platformChannel: String, //登录渠道
    val accountLevel: String, //帐号等级
    val professionLevel: String, //专业等级
    val maxRedAllyLevel: String, // 最高赤盟等级
)
