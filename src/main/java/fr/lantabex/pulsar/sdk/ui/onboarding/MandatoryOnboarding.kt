/*
 * Marker subtype of FeatureOnboarding that adds no members of its own.
 */
package fr.lantabex.pulsar.sdk.ui.onboarding

interface MandatoryOnboarding : FeatureOnboarding
