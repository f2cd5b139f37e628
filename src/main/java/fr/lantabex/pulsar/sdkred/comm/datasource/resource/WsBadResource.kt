package fr.lantabex.pulsar.sdkred.comm.datasource.resource

import fr.lantabex.pulsar.comm.RestResource

/** A resource of the WsBad (eDocuments) server. */
interface WsBadResource : RestResource
