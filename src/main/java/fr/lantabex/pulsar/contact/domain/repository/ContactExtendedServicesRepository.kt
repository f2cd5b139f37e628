package fr.lantabex.pulsar.contact.domain.repository

import fr.lantabex.pulsar.comm.bapi.services.contact.ContactApi
import fr.lantabex.pulsar.contact.domain.model.extendedservice.MissionType
import io.reactivex.rxjava3.core.Single

/** The extended services the user may reach; unknown mission types are dropped. */
class ContactExtendedServicesRepository(private val api: ContactApi) {

    fun getExtendedServices(): Single<List<MissionType>> =
        api.getAccessibleServices().map { it.missionTypes.orEmpty().mapNotNull(MissionType::fromCode) }
}
