package fr.lantabex.pulsar.transfer.ui.wero.enrolment.information

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

/**
 * The Wero information screen: its state is the user's enrolment [status]. Validating goes on to
 * the choice of the contact means where mail enrolment is active, else ends the enrolment.
 */
internal class WeroInformationViewModel(
    dispatcherProvider: DispatcherProvider,
    private val status: EnrollmentStatus,
    private val isMailEnrollmentActive: Boolean,
) : BaseViewModel<WeroInformationState, WeroInformationEffect>(
    dispatcherProvider = dispatcherProvider,
    initialState = when (status) {
        EnrollmentStatus.ACTIVE -> WeroInformationState.ActiveEnrolment
        EnrollmentStatus.PASSIVE -> WeroInformationState.PassiveEnrolment
        EnrollmentStatus.ALREADY_ENROLLED -> WeroInformationState.WeroAlreadyEnroled
    }
) {

    fun onValidate() = execute {
        sendEffect(
            when {
                isMailEnrollmentActive -> WeroInformationEffect.WithMailEnrollment
                status == EnrollmentStatus.ALREADY_ENROLLED -> WeroInformationEffect.ShowSuccess
                else -> WeroInformationEffect.WithoutMailEnrollment
            }
        )
    }
}
