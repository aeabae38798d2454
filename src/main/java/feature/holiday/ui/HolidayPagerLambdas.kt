package feature.holiday.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

object HolidayPagerLambdas {
    /**
     * Pages 0 to 3 map to fixed screens. Any other index, including a negative one, falls through
     * to QuestStateHolder.Content().
     */
    val pageContent: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            0 -> HolidaySignPage.Content()
            1 -> HolidayQuestPage.HolidayQuestContent()
            2 -> com.pelsalio.chuanqirensheng.feature.holiday.ui.DateUtils.Content()
            3 -> HolidayTaskPage.Content()
            else -> com.pelsalio.chuanqirensheng.feature.holiday.ui.QuestStateHolder.Content()
        }
    }
}
