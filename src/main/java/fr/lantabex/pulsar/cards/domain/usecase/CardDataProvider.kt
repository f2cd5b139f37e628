package fr.lantabex.pulsar.cards.domain.usecase

import fr.lantabex.pulsar.cards.domain.model.card.CardSynthesisViewEntity
import fr.lantabex.pulsar.cards.domain.repository.card.CardRepository
import kotlinx.coroutines.rx3.await

/**
 * Holds the card the outstanding-amount screens show: the card management's card, else the full view
 * (with its outstanding amounts) of the first card the backend lists, loaded once.
 */
internal class CardDataProvider(private val cardRepository: CardRepository) {
    /** The card the screens show; the first card listed when none was chosen. */
    var card: CardSynthesisViewEntity? = null

    suspend fun currentCard(): CardSynthesisViewEntity = card
        ?: cardRepository.getCard(cardRepository.getCards().await().first().cardId).await().also { card = it }
}
