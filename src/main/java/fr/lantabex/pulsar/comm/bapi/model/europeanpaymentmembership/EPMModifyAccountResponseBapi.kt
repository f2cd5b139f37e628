package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentmembership

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.account.LinksBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * This class represents a response with HATEOAS links for a modified enrolled account
 */
class EPMModifyAccountResponseBapi @JsonCreator constructor(
    @JsonProperty(value = "enrolledAccount") val enrolledAccount: EPMModifyAccountBapi? = null,
    @JsonProperty(value = "enrolledAccountLinks") val enrolledAccountLinks: LinksBapi? = null
) : HalResource()
