package feature.holiday.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object HolidayPagerLambdas {
    /**
     * Pages 0 to 4 map to fixed screens: sign-in, tasks, shop, lottery and rank, in the tab order of
     * HolidayScreen.
     */
    val pageContent: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            0 -> HolidaySignPage.Content()
            1 -> HolidayQuestPage()
            2 -> HolidayShopPage()
            3 -> HolidayLotteryPage()
            4 -> QuestStateHolder.Content()
        }
    }
}
