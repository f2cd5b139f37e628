/*
 * Immutable value holding the verification code block, PIN block, kta and ktk as strings.
 */
package fr.lantabex.pulsar.cards.domain.model.card

internal data class CardSecretRestitutionEntity(
    val verificationCodeBlock: String,
    val pinBlock: String,
    val kta: String,
    val ktk: String
)
