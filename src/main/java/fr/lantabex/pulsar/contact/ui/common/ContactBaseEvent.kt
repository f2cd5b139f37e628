/*
 * States (loading, error, content holding a ContactBaseModel) and one-off effects (open the agency
 * location or address, place a call) used by the contact view models.
 */
package fr.lantabex.pulsar.contact.ui.common

import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.State

internal class ContactBaseEvent {

    object Loading : State
    object Error : State
    data class ShowContent(val model: ContactBaseModel) : State

    data class OpenAgencyLocation(val mapLocation: MapLocation?) : Effect

    data class OpenAgencyAddress(val address: String) : Effect

    data class Call(val phoneNumber: String) : Effect
}
