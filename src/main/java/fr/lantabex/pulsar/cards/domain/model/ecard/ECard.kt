package fr.lantabex.pulsar.cards.domain.model.ecard

/** A virtual card (e-card) attached to a physical card. */
internal data class ECard(
    val cardId: String,
    val expirationDate: String,
    val cardNumber: String,
    val cardLabel: String,
    val holderName: String,
    val activationCode: String?,
    val attachedCardId: String?,
    val limitAmount: Double?,
    val availableAmount: Double?,
    val enrollmentId: String?
)
