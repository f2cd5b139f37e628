/*
 * Declares a DSL marker; types annotated with it cannot serve as implicit outer receivers inside
 * nested lambdas.
 */
package fr.lantabex.pulsar.accounts.domain.repository.helper

@DslMarker
@Retention(AnnotationRetention.RUNTIME)
annotation class TransactionRequestDsl
