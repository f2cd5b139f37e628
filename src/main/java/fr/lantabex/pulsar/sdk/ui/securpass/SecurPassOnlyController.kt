package fr.lantabex.pulsar.sdk.ui.securpass

import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus
import fr.lantabex.pulsar.sdk.ui.AbstractActivity

/**
 * The representation of the controller allowed to manage SecurPass outband enrolment.
 */
interface SecurPassOnlyController {
    /**
     * Handle any type of specific [status].
     * @param activity the activity in which the status is handled.
     * @param status of the actual enrolment process.
     */
    fun handleEnrolmentStatus(
        activity: AbstractActivity,
        status: SecurPassEnrolmentStatus,
    )
}
