package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep

/**
 * Base class of the application tutorial steps.
 */
sealed class TutorialStep : DisplayableStep()
