package fr.lantabex.pulsar.accountssdk.domain.model

/** The category a transaction is filed under: its code and its name. */
data class Category(val code: String, val name: String)
