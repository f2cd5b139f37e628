package fr.lantabex.pulsar.sdk.domain.repository.person

import fr.lantabex.pulsar.comm.bapi.model.CoreId
import fr.lantabex.pulsar.comm.bapi.model.user.UserBapi
import fr.lantabex.pulsar.comm.extension.kotlin.orThrow
import io.reactivex.rxjava3.core.Single

/** The person behind a BAPI user. */
class PersonBapiRepository {

    /** Fails when the user names no person. */
    fun getPersonCoreId(user: UserBapi): Single<CoreId> =
        Single.fromCallable<CoreId> { user.user?.personId.orThrow("The user has no person") }
}
