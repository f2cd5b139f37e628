/*
 * An onboarding step that supplies a Fragment, unlike the Loading step.
 */
package fr.lantabex.pulsar.sdk.ui.onboarding

import androidx.fragment.app.Fragment

abstract class DisplayableStep : OnBoardingStep() {
    abstract val fragment: Fragment
}
