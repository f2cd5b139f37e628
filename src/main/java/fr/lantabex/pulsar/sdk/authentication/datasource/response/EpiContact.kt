/*
 * Groups payer and payee contact details with the peer-to-peer payment status, as nested in a
 * money request response.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class EpiContact
/**
 * All three parameters are nullable, so Jackson can build this from JSON that carries only some of
 * the parts.
 */
@JsonCreator
constructor(
    @param:JsonProperty("payerContact")
    @get: JsonProperty("payerContact")
    val payerContact: EpiContactInformation?,
    @param:JsonProperty("payeeContact")
    @get: JsonProperty("payeeContact")
    val payeeContact: EpiContactInformation?,
    @param:JsonProperty("p2pPayment")
    @get: JsonProperty("p2pPayment")
    val p2pPayment: P2PPaymentStatus?
)
