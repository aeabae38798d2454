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
    val instance get() = this
    val cards = mutableListOf<TcgCard>()
    @JvmName("getCardsAlias") fun getCards() = cards
    fun toTcgRedDot() = canClaimAward()

    fun addCard(card: TcgCard) {
        cards.indexOfFirst { it.id == card.id }
            .takeIf { it != -1 }
            ?.let {
                cards[it] = cards[it].increaseNum(1)
            }
            ?: cards.add(card)
        KeyValueStore.putString(
            "bz",
            TextCipher.encrypt(
                Json.encodeToString(TcgCardsObject.serializer(), cards.toCardsObject())
            ) ?: ""
        )
    }

    fun canClaimAward(): Boolean {
        return SettingsHolder.config().gameConfig().tcgAwardPool.any {
            val ownedCount = cards.count { card ->
                it.type == card.type
            }
            !RewardManager.getClaimedIds().contains(it.id) && ownedCount >= it.num
        }
    }

    fun loadCards() {
        (KeyValueStore
            .getAll()["bz"] as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val json = KeyValueStore.json()
                val decrypted = TextCipher.decrypt(it)?.replace(KeyValueStore.keyTag("bz"), "") ?: ""
                json.decodeFromString(TcgCardsObject.serializer().nullable, decrypted)
            }
            ?.apply {
                cardIds.forEachIndexed { index, id ->
                    SettingsHolder.config().gameConfig().getTcgCardById(id).copy(count = cardCounts[index]).apply {
                        cards.add(this)
                    }
                }
            }
    }
}
