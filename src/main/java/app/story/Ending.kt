/*
 * Records one finished playthrough as a serializable value: which game it came from, how it ended,
 * the final stats, and the last country, location, religion and tech.
 */
package app.story

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keeps the serialized type name fixed, apart from this package. Data stored under
 * that name should still decode after the class moves. If dieReason or ending is left out when
 * building or decoding, its default is read through GameApp.instance, so the application instance
 * must already exist.
 */
@Serializable
@SerialName("com.pelsalio.chuanqirensheng.logic.story.Ending")
data class Ending(
    val uuid:String,                                 //gameData的uuid
    val dieReason:String = GameApp.instance.getWrapString(R.string.die_good),    //死相
    val ending: String = GameApp.instance.getWrapString(R.string.none),        //结局名字
    val skinId:Int = 10000,                                   //结局皮肤
    val age: Int,                                   //你活了多大
    val kill:Int,                                   //你杀了多少个人
    val level:Int,                                  //你的等级
    val death:Int,                                 //你的死因
    val maxReputationType: Int,                     //你的最大声望
    val maxReputationValue: Int,                    //你的最大声望分数
    val justice:Int,                                //正义分数
    val endingText: String,                         //结局
    val countryLevelUpAges: List<Int> = emptyList(),//朝代升级时的年龄，侧面代表存活到现在
    val countryName:String = "",               //最后的国家名字
    val location:String = "",                  //最后的位置
    val religion:String = "",                  //最后的宗教
    val tech:String = "",                  //最后的科技
    val rank:Double = 0.0,                      //最后的权限
    val difficulty:String = "normal",           //难度
) {
}
