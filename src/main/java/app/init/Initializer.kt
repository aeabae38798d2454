package app.init

import androidx.compose.runtime.mutableStateListOf
import app.store.SavableList
import app.store.SaveableList
import com.pelsalio.core.model.ally.Ally
import kotlin.math.max

/**
 * The player's allies, saved under "li". The same ally (mainId) gained again is kept once: the
 * counts add up and the higher star wins, with that star's id.
 */
class Initializer(
    private val holder: SavableList<Ally> = SaveableList(
        "li",
        Ally.serializer(),
        mutableStateListOf(),
        sameGroup = { item1, item2 -> item1.mainId == item2.mainId },
        increase = { current, add ->
            current.copy(
                new = add.new,
                num = current.num + add.num,
                id = if (add.star > current.star) add.id else current.id,
                star = max(current.star, add.star),
            )
        }
    )
) : SavableList<Ally> by holder
