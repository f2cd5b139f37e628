/*
 * Lists the encodings a transaction request can be built with; buildTransactionRequest defaults to
 * NONE.
 */
package fr.lantabex.pulsar.accounts.domain.repository.helper

enum class ENCODING {
    NONE,
    UTF8,
    UTF8_MENIGA
}
