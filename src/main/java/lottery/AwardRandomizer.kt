/*
 * Narrows an Award down to at most one entry from one category, chosen at random. The caller's
 * Random picks the category and also shuffles that category's list, so the same seeded Random
 * gives the same pick.
 */
package lottery

import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.util.nextIntClosure
import java.util.Random

// Keeps a single entry from one randomly chosen category: allies, skills or heroes.
fun Award.pickRandomSubset(randomAlly: Random): Award {
    // Any result other than 1 or 2 goes to the heroes branch. If the chosen list is empty, take(1)
    // returns an empty list and the Award has no entries at all.
    return when (randomAlly.nextIntClosure(1, 3)) {
        1 -> {
            copy(
                outAllies = outAllies.shuffled(randomAlly).take(1),
                outHeroes = emptyList(),
                outSkills = emptyList()
            )
        }
        2 -> {
            copy(
                outAllies = emptyList(),
                outHeroes = emptyList(),
                outSkills = outSkills.shuffled(randomAlly).take(1)
            )
        }
        else -> {
            copy(
                outAllies = emptyList(),
                outHeroes = outHeroes.shuffled(randomAlly).take(1),
                outSkills = emptyList()
            )
        }
    }
}
