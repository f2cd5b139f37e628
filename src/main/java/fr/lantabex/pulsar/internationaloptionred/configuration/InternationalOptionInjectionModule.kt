/*
 * Declares a Koin module for the international option feature: one repository wrapping the API,
 * one use case built on it, and a new presenter per request for each screen. Presenters share the
 * two singletons and get screen-specific values from Koin parameters passed by the caller.
 * Definitions are resolved only when requested, so the order of the three helper calls does not
 * matter.
 */
package fr.lantabex.pulsar.internationaloptionred.configuration

import fr.lantabex.pulsar.internationaloptionred.domain.repository.InternationalOptionWsBadRepository
import fr.lantabex.pulsar.internationaloptionred.domain.usecase.InternationalOptionUseCase
import fr.lantabex.pulsar.internationaloptionred.ui.accountselection.InternationalOptionAccountSelectionContract
import fr.lantabex.pulsar.internationaloptionred.ui.accountselection.InternationalOptionAccountSelectionPresenter
import fr.lantabex.pulsar.internationaloptionred.ui.choice.InternationalOptionChoiceContract
import fr.lantabex.pulsar.internationaloptionred.ui.choice.InternationalOptionChoicePresenter
import fr.lantabex.pulsar.internationaloptionred.ui.consumptionsummary.InternationalOptionConsumptionSummaryContract
import fr.lantabex.pulsar.internationaloptionred.ui.consumptionsummary.InternationalOptionConsumptionSummaryPresenter
import fr.lantabex.pulsar.internationaloptionred.ui.main.InternationalOptionMainContract
import fr.lantabex.pulsar.internationaloptionred.ui.main.InternationalOptionMainPresenter
import fr.lantabex.pulsar.internationaloptionred.ui.main.unsubscribed.InternationalOptionUnsubscribedContract
import fr.lantabex.pulsar.internationaloptionred.ui.main.unsubscribed.InternationalOptionUnsubscribedPresenter
import fr.lantabex.pulsar.internationaloptionred.ui.subscription.InternationalOptionSubscriptionContract
import fr.lantabex.pulsar.internationaloptionred.ui.subscription.InternationalOptionSubscriptionPresenter
import fr.lantabex.pulsar.sdkred.comm.service.InternationalOptionApi
import org.koin.core.module.Module
import org.koin.dsl.module
import java.time.LocalDate

val internationalOptionModule = module {
    repository()
    presenters()
    useCasesInjection()
}

private fun Module.presenters() {
    factory<InternationalOptionMainContract.Presenter> {
        InternationalOptionMainPresenter(
            get(),
            get()
        )
    }
    factory<InternationalOptionUnsubscribedContract.Presenter> {
        InternationalOptionUnsubscribedPresenter(
            get(),
            get(),
            get()
        )
    }
    // parameters.get<String>() finds the String by type, so the caller must pass exactly one;
    // LocalDate::now is passed as a function, so the presenter gets the current date each time it
    // calls it, not a date fixed at creation.
    factory<InternationalOptionConsumptionSummaryContract.Presenter> { parameters ->
        InternationalOptionConsumptionSummaryPresenter(
            get(),
            get(),
            get(),
            parameters.get<String>(),
            LocalDate::now
        )
    }
    // The Boolean is also looked up by type, so the caller passes exactly one.
    factory<InternationalOptionAccountSelectionContract.Presenter> { parameters ->
        InternationalOptionAccountSelectionPresenter(
            get(),
            get(),
            get(),
            parameters.get<Boolean>()
        )
    }
    // Both values are Strings, so they are read by position: the caller must pass them to
    // parametersOf in this order, and a missing index throws at resolution.
    factory<InternationalOptionChoiceContract.Presenter> { parameters ->
        InternationalOptionChoicePresenter(
            get(),
            get(),
            get(),
            parameters.get<String>(0),
            parameters.get<String>(1)
        )
    }
    // The same positional rule applies to all three Strings.
    factory<InternationalOptionSubscriptionContract.Presenter> { parameters ->
        InternationalOptionSubscriptionPresenter(
            get(),
            get(),
            get(),
            parameters.get<String>(0),
            parameters.get<String>(1),
            parameters.get<String>(2)
        )
    }
}

private fun Module.useCasesInjection() {
    // single makes every presenter that needs the use case share one instance.
    single {
        InternationalOptionUseCase(get<InternationalOptionWsBadRepository>())
    }
}

private fun Module.repository() {
    // Koin throws when this repository is first resolved if no InternationalOptionApi is declared
    // in the container.
    single {
        InternationalOptionWsBadRepository(get<InternationalOptionApi>())
    }
}
