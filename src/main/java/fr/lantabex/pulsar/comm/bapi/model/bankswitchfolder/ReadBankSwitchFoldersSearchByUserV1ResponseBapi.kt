package fr.lantabex.pulsar.comm.bapi.model.bankswitchfolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/** A bank switch folder of the user: its id and status. */
data class ReadBankSwitchFoldersSearchByUserV1ResponseBapi @JsonCreator constructor(
    @JsonProperty("bankSwitchFolderId") val bankSwitchFolderId: IdBapi? = null,
    @JsonProperty("status") val status: ShortTypologyBapi? = null
) : HalResource()
