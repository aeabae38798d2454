/*
 * Flattens cards into index-aligned id and count lists, which loadCards reads back by index.
 */
@file:JvmName("TcgCardMapper")

package app.tcg

import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.model.tcg.TcgCardsObject

fun List<TcgCard>.toCardsObject(): TcgCardsObject {
    return TcgCardsObject(
        map { it.id },
        map { it.count }
    )
}
