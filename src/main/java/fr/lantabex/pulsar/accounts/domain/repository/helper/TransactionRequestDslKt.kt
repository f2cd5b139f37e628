/*
 * Entry point of the transaction-request DSL: runs init on a new TransactionRequestBuilder, then
 * builds it with the given encoding.
 */
@file:JvmName("TransactionRequestDslKt")

package fr.lantabex.pulsar.accounts.domain.repository.helper

fun buildTransactionRequest(
    encoding: ENCODING = ENCODING.NONE,
    init: TransactionRequestBuilder.() -> Unit
) = TransactionRequestBuilder().apply(init).build(encoding)
