package fr.lantabex.pulsar.sdk.authentication.securpass

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import io.reactivex.rxjava3.core.Single

/**
 * The strong authentication (SecurPass) of this device: its enrolment, and its reset.
 */
interface SecurPassRepository {

    fun getEnrolmentStatus(): Single<SecurPassEnrolmentStatus>

    /** Forgets the device's enrolment. */
    fun reset()
}
