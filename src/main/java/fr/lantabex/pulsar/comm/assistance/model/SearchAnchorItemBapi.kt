/*
 * Binds a JSON object's anchor key into an AnchorItemBapi through Jackson's annotated constructor,
 * and a missing key leaves anchor null.
 */
package fr.lantabex.pulsar.comm.assistance.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class SearchAnchorItemBapi @JsonCreator constructor(
    @JsonProperty("anchor")
    val anchor: AnchorItemBapi? = null
) : HalSingleResource()
