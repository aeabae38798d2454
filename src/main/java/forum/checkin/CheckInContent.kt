/*
 * Renders a scrolling forum check-in page: a centered list of day milestones with their rewards, a
 * button that opens the forum in an external viewer, and left-aligned instructions for posting and
 * claiming. The content function extends BoxScope, so it can only run inside a Box, and callers
 * reach it through with(CheckInContent). All page text except the button label is written inline
 * rather than loaded from resources. The button click is the only caller of openLink.
 */
package forum.checkin

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

import ui.button.GameButton

import app.theme.ColorPalette
import theme.Dimens

object CheckInContent {
    // Opens the forum page in an external viewer.
    private fun openLink() {
        // ACTION_VIEW with a fixed URI leaves the system to choose which app handles the page.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://forum.example/game"))
        // Launches from the activity held by GameApp.instance rather than from an application
        // context; the empty Bundle supplies no launch options.
        ContextCompat.startActivity(
            GameApp.instance.activity,
            intent, Bundle()
        )
    }

    /**
     * Draws the whole page into the enclosing Box, and the Column fills whatever space that Box
     * gives it.
     */
    @Composable
    fun BoxScope.content() {

        // Modifier order matters here: paint comes before padding so the frame stretches over the
        // full area while the content is inset, and verticalScroll comes after padding so
        // scrolling happens inside the padded region; rememberScrollState keeps the scroll
        // position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(R.drawable.common_page_frame),
                    contentScale = ContentScale.FillBounds
                )
                .padding(Dimens.pagePadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // Combined with the column padding, this puts the first text two page paddings below
            // the frame's top edge.
            Spacer(Modifier.size(Dimens.pagePadding))
            // Milestones run at days 3, 6, 10, 15, 21 and 28; the align modifier overrides the
            // column's Start alignment so this block is centered.
            Text("论坛打卡第3天\n" +
                    "奖励:五鬼搬运【五星】\n" +
                    "\n" +
                    "论坛打卡第6天\n" +
                    "奖励:鹤翼阵【五星】\n" +
                    "\n" +
                    "论坛打卡第10天\n" +
                    "奖励:手术医师【五星】\n" +
                    "\n" +
                    "论坛打卡第15天\n" +
                    "奖励:秦始皇【五星】\n" +
                    "\n" +
                    "论坛打卡第21天\n" +
                    "奖励:法老禁卫【五星】\n" +
                    "\n" +
                    "论坛打卡第28天\n" +
                    "奖励:三位一体【五星】", Modifier.align(Alignment.CenterHorizontally), ColorPalette.textGold, style = MaterialTheme.typography.h3
            )
            Spacer(Modifier.size(Dimens.pagePadding))

            // The label comes from a string resource, and clicking hands off to openLink.
            GameButton.gameButton(modifier = Modifier.align(Alignment.CenterHorizontally), stringResource(R.string.go)) { openLink() }

            // Uses the wider section spacing to separate the button from the instruction block.
            Spacer(Modifier.size(Dimens.sectionSpacing))

            // Without an align modifier this block stays at the column's Start alignment, unlike
            // the reward list and button above it.
            Text(
                "找谁领取奖励？\n" +
                        "\n" +
                        "1.打卡【tap tap】——【tap tap】首页上方搜索栏——点击搜索——在搜索栏输入:100000001——点击用户——点击关注【青石桥】——等待【青石桥】回关——可在4小时后再查看【青石桥】是否回关\n" +
                        "\n" +
                        "2.【青石桥】回关之后——点击【tap tap】主页下方【消息】——点击上方【好友关注】——点击【好友】——在好友列表里找到【青石桥】——点击右方【私信】——发送消息【领取打卡第X天奖励】——X为第几天需自己根据进度填写天数\n" +
                        "\n" +
                        "3.经查询并核实，确认无误后，将发放奖励\n" +
                        "\n" +
                        "4.由于领奖人数太多，发送消息后需要等一段时间才能得到回复\n" +
                        "\n" +
                        "5.每个tap tap账号ID只能参与1次，ID具有唯一性\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "如何进行论坛打卡？\n" +
                        "\n" +
                        "1.打开tap tap——点击右下角【我的游戏】——找到游戏【帝国的第99次重生】——点击【论坛】\n" +
                        "\n" +
                        "2.在本游戏论坛，发表一个自己的帖子，可以分享自己的游戏心得、分享日常生活、宣传中国文化等等都行\n" +
                        "\n" +
                        "3.帖子标题为【论坛打卡第X天】，X为第几天需自己根据进度填写天数，完成发帖后在本游戏论坛随便逛两分钟，即可完成今日打卡，当打卡进度达到活动要求进度时，即可按照领奖流程进行奖励领取\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "注意事项有哪些？\n" +
                        "\n" +
                        "1.在论坛发表的毫无意义的内容，将会被清除，被清除的帖子不视为有效打卡\n" +
                        "\n" +
                        "2.帖子所在地方，非本游戏论坛，则不视为有效打卡\n" +
                        "\n" +
                        "3.打卡不要求连续打卡，只要求打卡次数，但每天只有第一次打卡有效，当天多次打卡无效\n" +
                        "\n" +
                        "4.通过修改之前发布过的帖子标题，伪证活动数据的行为，视为作弊，将取消获奖资格", style = MaterialTheme.typography.h4
            )
        }
    }
}
