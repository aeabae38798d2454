package app.navigation

import com.pelsalio.chuanqirensheng.AppResources

/** Drawables looked up by their resource name: effect frames, speed icons and the digit images. */
object DamageNumberRes {
    /** The id of the drawable named [name], or 0 when there is none. */
    fun getDrawableIdByName(name: String): Int =
        runCatching { AppResources.drawable::class.java.getField(name).getInt(null) }.getOrDefault(0)

    /** The digit images of [number] (0..999) as hundreds, tens and ones; leading zeros are null. */
    fun getNumberDrawableTriple(number: Int): Triple<Int?, Int?, Int?> {
        val n = number.coerceIn(0, 999)
        fun digit(d: Int) = getDrawableIdByName("damage_num_$d")
        return Triple(
            if (n >= 100) digit(n / 100) else null,
            if (n >= 10) digit(n / 10 % 10) else null,
            digit(n % 10),
        )
    }
}
