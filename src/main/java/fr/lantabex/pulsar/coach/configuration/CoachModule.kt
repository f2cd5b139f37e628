package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodManager
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The coach's spending tracking, and the period it and the period selection share. */
val coachModule = module {
    single { PeriodManager() }
    viewModel(definition = TrackingViewModelDefinition.instance)
}
