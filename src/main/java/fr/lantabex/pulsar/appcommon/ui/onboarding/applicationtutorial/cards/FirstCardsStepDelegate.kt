/*
 * Sets up the first cards substep on the main-screen focus template and changes only its bullet
 * indicator: eleven bullets, placed below the description, with index 4 selected.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards

import android.content.Context
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.CardsStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards.CardsStepv2Fragment.Substeps
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.cards.CardsFocusMainScreenStepDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class FirstCardsStepDelegate(
    context: Context,
    fragment: Fragment,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : CardsFocusMainScreenStepDelegate<CardsStep, Substeps>(
    context,
    fragment,
    dispatcher,
    viewModel,
    navigationConfiguration
) {

    /**
     * Assigned once at construction, while the other two delegates use getters. The count matches
     * the 11 used by the second substep.
     */
    override val bulletCount: Int? = 11

    override val isBulletsAboveDescription: Boolean
        get() = false

    /**
     * The second substep selects 5 with the same count, so the selected index moves up by one from
     * this substep to the next.
     */
    override val selectedBulletIndex: Int? = 4

}
