/*
 * Pairs a list of universes with a list of years, both typed as Any.
 */
package fr.lantabex.pulsar.edocumentsred.domain.model

data class EdocumentsCategories(
    val universes: List<Any>,
    val years: List<Any>
)
