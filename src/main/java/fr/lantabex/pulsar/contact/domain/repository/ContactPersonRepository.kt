/*
 * Looks up the agency and advisor identifications in charge of a given UserBapi. The person id is
 * read from the user object before the API call, and the response is mapped into a Person.
 */
package fr.lantabex.pulsar.contact.domain.repository

import fr.lantabex.pulsar.comm.bapi.model.organization.ContactPersonBapi
import fr.lantabex.pulsar.comm.bapi.model.user.UserBapi
import fr.lantabex.pulsar.comm.bapi.services.contact.ContactApi
import fr.lantabex.pulsar.contact.domain.model.person.ContactIdentification
import fr.lantabex.pulsar.contact.domain.model.person.Person
import io.reactivex.rxjava3.core.Single

/** The agency and the advisor in charge of the user. */
class ContactPersonRepository(private val api: ContactApi) {

    /** Fails when the user names no person. */
    fun getContactPerson(user: UserBapi): Single<Person> =
        Single.defer {
            // Because this runs inside defer, the check happens at subscription and a missing or
            // empty id reaches the subscriber as Single.error instead of being thrown at call
            // time.
            val personId = user.user?.personId?.coreId?.takeIf { it.isNotEmpty() }
                ?: return@defer Single.error(IllegalStateException("The user has no person"))
            // Either side is null when the response lacks that contact.
            api.getContactPersons(personId).map { Person(it.agency?.toIdentification(), it.advisor?.toIdentification()) }
        }

    /**
     * Copies coreId, label and fullName as they are.
     */
    private fun ContactPersonBapi.toIdentification() = ContactIdentification(coreId, label, fullName)
}
