/*
 * Converts a BAPI media record into a PersonMediaEntity. Each missing text field becomes an empty
 * string and each missing flag becomes false. Two private helpers turn the typology codes into
 * MediaType and MediaUsage.
 */
package fr.lantabex.pulsar.sdk.domain.model.person

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi
import fr.lantabex.pulsar.comm.bapi.services.card.MediaType
import fr.lantabex.pulsar.comm.bapi.services.card.MediaUsage
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse

public fun MediaBapi.toDomain(): PersonMediaEntity =
    PersonMediaEntity(
        id = this.mediaId?.id.orEmpty(),
        reference = this.reference.orEmpty(),
        type = this.type.getMediaType(),
        usage = this.usage.getMediaUsage(),
        favorite = this.favorite.orFalse(),
        contact = this.contact.orFalse(),
        onlineActions = this.onLineSecuredOperations.orFalse(),
        commercialRequest = this.commercialInformations.orFalse(),
        comments = this.comments.orEmpty()
    )

/**
 * Checks the typology code against the PHONE, MOBILE_PHONE and EMAIL values. A null typology, a
 * null code or any other code gives FAX.
 */
private fun ShortTypologyBapi?.getMediaType(): MediaType =
    when (this?.code) {
        MediaType.PHONE.value -> MediaType.PHONE
        MediaType.MOBILE_PHONE.value -> MediaType.MOBILE_PHONE
        MediaType.EMAIL.value -> MediaType.EMAIL
        else -> MediaType.FAX
    }

/**
 * Only the PRIVATE code gives PRIVATE. A null typology or any other code gives PROFESSIONAL.
 */
private fun ShortTypologyBapi?.getMediaUsage(): MediaUsage =
    when (this?.code) {
        MediaUsage.PRIVATE.value -> MediaUsage.PRIVATE
        else -> MediaUsage.PROFESSIONAL
    }
