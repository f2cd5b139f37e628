/*
 * stepViewModel keeps each step registration to one line. Its reified type argument chooses which
 * tutorial singleton the view model gets. So the four navigation steps share one
 * NavigationTutorial, and the news-and-tips step gets the NewsAndTipsTutorial.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation

import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.accounts.AccountsStepFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.contact.ContactStepFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.extra.ExtraStepFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe.SubscribeStepFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.BaseNewsAndTipsSynthesisStepFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.b2c.NewsAndTipsTutorial
import fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.b2c.tutorialQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.onboarding.FeatureOnboarding
import fr.lantabex.pulsar.sdk.ui.tutorial.Tutorial
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The navigation and news-and-tips tutorials, started with the app's onboardings, and the
 * view model of each step: the step's substeps in their order, over its tutorial.
 */
val onboardingNavModule = module {
    // Both tutorials are bound to FeatureOnboarding as an extra type, so a lookup of all
    // onboardings by that type finds each of them.
    single { NavigationTutorial(get(), get(), get()) } bind FeatureOnboarding::class
    single { NewsAndTipsTutorial(get(), get(), get()) } bind FeatureOnboarding::class
    stepViewModel<NavigationTutorial>(accountsQualifier, AccountsStepFragment.Substeps.entries)
    stepViewModel<NavigationTutorial>(subscribeQualifier, SubscribeStepFragment.Substeps.entries)
    stepViewModel<NavigationTutorial>(extraQualifier, ExtraStepFragment.Substeps.entries)
    stepViewModel<NavigationTutorial>(contactQualifier, ContactStepFragment.ContactSubsteps.entries)
    stepViewModel<NewsAndTipsTutorial>(tutorialQualifier, BaseNewsAndTipsSynthesisStepFragment.Substeps.entries)
}

/**
 * The qualifier tells apart view models of the same class. The substeps list is copied into an
 * array each time one is created, and the last two constructor arguments are always null.
 */
private inline fun <reified T : Tutorial<*>> Module.stepViewModel(qualifier: Qualifier, substeps: List<Enum<*>>) =
    viewModel(qualifier) { TutorialStepViewModel(get<T>(), substeps.toTypedArray(), get(), get(), null, null) }
