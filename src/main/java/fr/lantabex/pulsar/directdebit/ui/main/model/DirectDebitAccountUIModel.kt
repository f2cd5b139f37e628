package fr.lantabex.pulsar.directdebit.ui.main.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * An account that direct debits are taken from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DirectDebitAccountUIModel(
    val id: String = "",
    val label: String = "",
    val accountNumber: String = "",
    val maskedAccountNumber: String = ""
)
