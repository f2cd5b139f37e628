/*
 * The amount sign a TransactionType accepts: any, positive or negative.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

enum class SignMask { Any, Positive, Negative }
