/*
 * Keeps the card collection in memory and saves it as encrypted JSON under "bz". loadCards
 * rebuilds entries from the game core's card definitions and appends them without clearing the
 * list first. addCard merges or appends a card and rewrites the whole stored list. canClaimAward
 * checks the award pool against the collection.
 */
package app.tcg

import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.navigation.TextCipher
import app.reward.RewardManager

import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.model.tcg.TcgCardsObject

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object TcgCardCollection {
    val cards = mutableListOf<TcgCard>()

    fun addCard(card: TcgCard) {
        cards.indexOfFirst { it.id == card.id }
            .takeIf { it != -1 }
            ?.let {
                // An existing id has its count raised by 1; a new id is appended as given. A null
                // encryption result is saved as an empty string.
                cards[it] = cards[it].increaseNum(1)
            }
            ?: cards.add(card)
        KeyValueStore.putString(
            "bz",
            TextCipher.encryptText(
                Json.encodeToString(TcgCardsObject.serializer(), cards.toCardsObject())
            ) ?: ""
        )
    }

    fun canClaimAward(): Boolean {
        return SettingsHolder.instance.gameCore.tcgAwardPool.any {
            // Counts entries of the award's type, not their counts. Example: two type-A entries
            // with counts 3 and 1 give 2.
            val ownedCount = cards.count { card ->
                it.type == card.type
            }
            !RewardManager.claimedIds.contains(it.id) && ownedCount >= it.num
        }
    }

    fun loadCards() {
        (KeyValueStore
            .getAll()["bz"] as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val json = KeyValueStore.json
                // The key tag is removed from the decrypted text before decoding.
                val decrypted = TextCipher.decryptText(it)?.replace(KeyValueStore.keyTag("bz"), "") ?: ""
                json.decodeFromString(TcgCardsObject.serializer().nullable, decrypted)
            }
            ?.apply {
                cardIds.forEachIndexed { index, id ->
                    SettingsHolder.instance.gameCore.getTcgCardById(id).copy(count = cardCounts[index]).apply {
                        cards.add(this)
                    }
                }
            }
    }
}
