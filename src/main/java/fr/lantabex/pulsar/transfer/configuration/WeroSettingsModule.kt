/*
 * Registers the view models of the Wero enrolment and settings screens with Koin; only the
 * information screen takes runtime parameters.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.wero.enrolment.information.EnrollmentStatus
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.information.WeroInformationViewModel
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.WeroOppositionRightViewModel
import fr.lantabex.pulsar.transfer.ui.wero.settings.accountlist.WeroConfigurationViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The view models of the Wero enrolment and settings screens. */
val weroSettingsModule = module {
    // The enrolment status and the mail enrolment flag are taken from the caller's parameters by
    // position, status first.
    viewModel { (status: EnrollmentStatus, isMailEnrollmentActive: Boolean) -> WeroInformationViewModel(get(), status, isMailEnrollmentActive) }
    viewModel { WeroOppositionRightViewModel(get(), get(), get()) }
    viewModel { WeroConfigurationViewModel(get(), get()) }
}
