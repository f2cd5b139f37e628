/*
 * Sealed base of onboarding steps, so its direct subclasses must share its package and module.
 */
package fr.lantabex.pulsar.sdk.ui.onboarding

sealed class OnBoardingStep
