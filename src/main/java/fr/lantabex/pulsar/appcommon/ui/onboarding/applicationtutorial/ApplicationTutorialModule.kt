/*
 * Registers one shared ApplicationTutorial and five view models of the same class, one per
 * tutorial step, told apart by their qualifiers. Every step's view model receives that same
 * tutorial instance, so all steps work over one tutorial. Each view model also receives its own
 * step's substeps as an array in their declaration order.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account.AccountStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards.CardsStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra.ExtraStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribe.SubscribeStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.transfer.TransferStepv2Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.onboarding.FeatureOnboarding
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/** The application tutorial, started with the app's onboardings, and its steps' view models. */
val applicationTutorialModule = module {
    // bind adds FeatureOnboarding as a second type, so lookups of onboardings by that type also
    // find this instance. get<ApplicationTutorial>() below still resolves it by its own type.
    single { ApplicationTutorial(get(), get(), get()) } bind FeatureOnboarding::class
    viewModel(accountQualifier) {
        // The substeps array is rebuilt each time the view model is created. The next two
        // dependencies are resolved by type, and the last two arguments are left null.
        TutorialStepViewModel(get<ApplicationTutorial>(), AccountStepv2Fragment.Substeps.entries.toTypedArray(), get(), get(), null, null)
    }
    viewModel(transferQualifier) {
        TutorialStepViewModel(get<ApplicationTutorial>(), TransferStepv2Fragment.Substeps.entries.toTypedArray(), get(), get(), null, null)
    }
    viewModel(cardsQualifier) {
        TutorialStepViewModel(get<ApplicationTutorial>(), CardsStepv2Fragment.Substeps.entries.toTypedArray(), get(), get(), null, null)
    }
    viewModel(subscribeQualifier) {
        TutorialStepViewModel(get<ApplicationTutorial>(), SubscribeStepv2Fragment.Substeps.entries.toTypedArray(), get(), get(), null, null)
    }
    viewModel(extraQualifier) {
        TutorialStepViewModel(get<ApplicationTutorial>(), ExtraStepv2Fragment.Substeps.entries.toTypedArray(), get(), get(), null, null)
    }
}
