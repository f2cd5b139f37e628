package fr.lantabex.pulsar.app.ui.controller

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.repository.user.UserBapiRepository
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber

/**
 * Once a login completes, the configuration's user and bank become the signed-in user's: their
 * person (id and bank code) as the BAPI current user gives it. When it can't be read, the login
 * stands and the configuration keeps what it had.
 */
class CurrentUserAuthenticationCallback(
    private val configuration: PulsarConfiguration,
    private val userBapiRepository: UserBapiRepository,
) : AuthenticationCallback {

    override fun addShortcutsOnLogin(): Completable = userBapiRepository.getUserInfo()
        .doOnSuccess { current ->
            val person = current.user?.personId
            val bankCode = person?.entityCode.orEmpty()
            configuration.user = configuration.user.copy(userId = person?.id.orEmpty(), bankCode = bankCode, physicalPersonId = person?.id.orEmpty())
            configuration.bankInfo = configuration.bankInfo.copy(bankCode = bankCode)
        }
        .ignoreElement()
        .doOnError { Timber.w(it, "The current user could not be read") }
        .onErrorComplete()
}
