/*
 * Holds a bank's name and code, with an optional UUID.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

data class Bank(
        val name: String,
        val code: String,
        val uuid: String?
)
