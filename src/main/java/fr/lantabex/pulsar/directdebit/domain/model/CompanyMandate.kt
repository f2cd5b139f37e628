package fr.lantabex.pulsar.directdebit.domain.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * A company (B2B) direct-debit mandate as the mandates service gives it; [account] is the
 * reference of the debited account, [date] its signature date (ISO).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CompanyMandate(
    val identifier: Identifier = Identifier(),
    val creditorLabel: String? = null,
    val accountNumber: String = "",
    val uniqueMandateReference: String? = null,
    val status: ShortTypologyBapi? = null,
    val date: String? = null,
    val account: String? = null
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Identifier(val coreId: String = "")
}
