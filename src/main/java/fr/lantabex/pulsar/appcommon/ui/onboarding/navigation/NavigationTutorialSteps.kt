/*
 * Roots the closed set of navigation tutorial steps on DisplayableStep.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation

import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep

sealed class NavigationTutorialSteps : DisplayableStep()
