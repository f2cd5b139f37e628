/*
 * Holds the Koin named qualifiers that tell apart the per-step dependencies of the navigation
 * tutorial; AccountsStepFragment uses accountsQualifier to get its view model.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

internal val accountsQualifier: Qualifier = named("TUTORIAL_NAVIGATION_ACCOUNTS")
internal val subscribeQualifier: Qualifier = named("TUTORIAL_NAVIGATION_SUBSCRIBE")
internal val extraQualifier: Qualifier = named("TUTORIAL_NAVIGATION_EXTRA")
internal val contactQualifier: Qualifier = named("TUTORIAL_NAVIGATION_CONTACT")
