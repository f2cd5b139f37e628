/*
 * Fetches the current user from the user API. It reduces that user to the subscription facts of
 * UserCapacitiesInfo.
 */
package fr.lantabex.pulsar.sdk.domain.repository.user

import fr.lantabex.pulsar.comm.bapi.model.user.UserBapi
import fr.lantabex.pulsar.comm.bapi.services.user.UserApi
import fr.lantabex.pulsar.sdk.domain.model.login.UserCapacitiesInfo
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import io.reactivex.rxjava3.core.Single

/** The connected user, as the BAPI user service gives it. */
class UserBapiRepository(private val apiFacade: UserApi) {

    /**
     * Each call goes through the API facade; this class keeps no result.
     */
    fun getUserInfo(): Single<UserBapi> = apiFacade.getCurrentUser()

    fun getUserCapacitiesInfo(): Single<UserCapacitiesInfo> = getUserInfo().map {
        // A missing user or subscription type leaves the code null, and the two flags go through
        // orFalse. Errors from the API call reach the caller through the Single.
        UserCapacitiesInfo(
            subscriptionTypeCode = it.user?.subscriptionType?.code,
            isIndividualEnterpriseInDoubleSubscription = it.user?.individualEnterpriseInDoubleSubscription.orFalse(),
            isIndividualEnterpriseInDoubleSubscriptionPart = it.user?.individualEnterpriseInDoubleSubscriptionPart.orFalse()
        )
    }
}
