/*
 * Sends a media control request for an email or phone contact through MediaControlApi.
 * requestMediaControl packs the media type's code and label, the email and an optional phone into
 * a ControlRequest. It returns the API's Single unchanged, typed as Single<*>, so callers only see
 * success or error.
 */
package fr.lantabex.pulsar.profilesdk.domain.repository

import fr.lantabex.pulsar.comm.bapi.model.PhoneBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.mediacontrol.ControlRequest
import fr.lantabex.pulsar.comm.bapi.model.mediacontrol.ControlRequestCharacteristics
import fr.lantabex.pulsar.comm.bapi.services.mediacontrol.MediaControlApi
import fr.lantabex.pulsar.profilesdk.ui.model.ControlMediaType
import io.reactivex.rxjava3.core.Single

class ProfileValidationRepository(
    private val apiFacade: MediaControlApi
) {

    //region MEDIA CONTROL REQUEST METHODS
    fun requestMediaControl(
        mediaType: ControlMediaType,
        email: String? = null,
        phone: String? = null,
        countryCode: String? = null
    ): Single<*> {
        // The phone block is built only for PHONE, and a missing number or country code becomes an
        // empty string rather than null.
        val phoneBapi = if (mediaType == ControlMediaType.PHONE) {
            PhoneBapi(
                countryCode = countryCode.orEmpty(),
                phoneNumber = phone.orEmpty()
            )
        } else {
            null
        }

        val controlRequest = ControlRequest(
            ControlRequestCharacteristics(
                mediaType = ShortTypologyBapi(
                    code = mediaType.code,
                    label = mediaType.label
                ),
                emailAddressInformation = email,
                phone = phoneBapi
            )
        )

        return apiFacade.sendControlRequest(controlRequest)
    }
    //endregion

}
