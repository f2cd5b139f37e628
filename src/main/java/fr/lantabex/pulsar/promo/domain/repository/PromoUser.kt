/*
 * Mutable promo user record: a required key, plus optional id, user and value.
 */
package fr.lantabex.pulsar.promo.domain.repository

data class PromoUser(
    var key: String,
    var id: String?,
    var user: String?,
    var value: String?
)
