/*
 * Sealed base for quick balance tutorial steps; its subclasses must share its package and module.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance

import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep

sealed class QuickBalanceTutorialSteps: DisplayableStep()
