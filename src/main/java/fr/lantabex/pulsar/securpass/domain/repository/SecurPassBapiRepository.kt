package fr.lantabex.pulsar.securpass.domain.repository

import fr.lantabex.pulsar.comm.bapi.services.authenticationfactor.AuthenticationFactorApi
import fr.lantabex.pulsar.sdk.authentication.securpass.SecurPassRepository
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime
import java.time.format.DateTimeParseException

/**
 * The user's SecurPass enrolment as the authentication factor service reports it: active, or made
 * and waiting for its validation (since its activation date). [reset] forgets the status read.
 */
class SecurPassBapiRepository(private val api: AuthenticationFactorApi) : SecurPassRepository {

    override fun getEnrolmentStatus(): Single<SecurPassEnrolmentStatus> = api.checkStatus().map { status ->
        val code = status.securPassStatus?.code
        SecurPassEnrolmentStatus(
            isUserEnrolledActive = code == STATUS_ACTIVE,
            isUserEnrolledLocallyOnValidation = code == STATUS_ON_VALIDATION,
            activationDate = status.activationDate?.let {
                try {
                    LocalDateTime.parse(it)
                } catch (e: DateTimeParseException) {
                    null
                }
            }
        )
    }

    override fun reset() = api.forgetStatus()

    private companion object {
        const val STATUS_ACTIVE = "ACTIVE"
        const val STATUS_ON_VALIDATION = "ON_VALIDATION"
    }
}
