package app.ally

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally

/**
 * The pictures and texts of an ally card: quality 1, 2 and 3 draw the green, blue and orange
 * frames (the colours of ColorPalette's quality colours), type 1 to 5 the five race icons.
 */
object AllyIcon {
    /** The quality background behind the ally's picture. */
    fun iconRes(ally: Ally): Int = when (ally.quality) {
        1 -> R.drawable.item_quality_1
        2 -> R.drawable.item_quality_2
        3 -> R.drawable.item_quality_3
        else -> R.drawable.item_quality_0
    }

    fun description(ally: Ally): String = ally.name

    fun frameRes(ally: Ally): Int = when (ally.quality) {
        1 -> R.drawable.card_frame_green
        2 -> R.drawable.card_frame_blue
        else -> R.drawable.card_frame_orange
    }

    fun typeIconRes(ally: Ally): Int = when (ally.type) {
        1 -> R.drawable.card_race_1
        2 -> R.drawable.card_race_2
        3 -> R.drawable.card_race_3
        4 -> R.drawable.card_race_4
        else -> R.drawable.card_race_5
    }

    fun typeDescription(ally: Ally): String = GameApp.instance.getString(
        when (ally.type) {
            1 -> R.string.race_desc_1
            2 -> R.string.race_desc_2
            3 -> R.string.race_desc_3
            4 -> R.string.race_desc_4
            else -> R.string.race_desc_5
        }
    )
}
