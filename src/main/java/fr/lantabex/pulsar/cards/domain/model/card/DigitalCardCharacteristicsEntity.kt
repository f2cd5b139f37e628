/*
 * Carries the string fields for a digital card: a PEM RSA public key, expiration, bank and card
 * ids, label, blocks and a number mask.
 */
package fr.lantabex.pulsar.cards.domain.model.card

data class DigitalCardCharacteristicsEntity(
    val rsaPemPublicKey: String,
    val expirationDate: String,
    val bankId: String,
    val cardId: String,
    val productLabel: String,
    val verificationCodeBlock: String,
    val cardBlock: String,
    val primaryAccountNumberMask: String,
)
