/*
 * Supplies the values the V2 cards template reads for the second cards substep. Each override is a
 * getter that returns a constant or a value computed on each read. It shares its title and
 * description strings with the third substep, but it has no anchor view and it puts its bullets
 * above the description.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards

import android.content.Context
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.CardsStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards.CardsStepv2Fragment.Substeps
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.cards.CardsTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class SecondCardsStepDelegate(
    context: Context,
    fragment: Fragment,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : CardsTutorialTemplateV2<CardsStep, Substeps>(
    context,
    fragment,
    dispatcher,
    viewModel,
    navigationConfiguration
) {
    /**
     * Converts the medium padding from dp to px through dpToPx on every read, so the result
     * follows the current display density, then widens it to Float.
     */
    override val marginHorizontalFocus
        get() = dpToPx(Paddings.medium).toFloat()

    /**
     * Returning null means this substep offers no anchor view. The third substep inflates one
     * instead.
     */
    override fun createAnchorView(context: Context): AnchorView? {
        return null
    }

    override val bulletCount: Int?
        get() = 11
    override val isBulletsAboveDescription: Boolean
        get() = true
    /**
     * One past the first substep's index of 4, out of the same 11 bullets.
     */
    override val selectedBulletIndex: Int?
        get() = 5
    override val titleRes: Int?
        get() = R.string.uikit_tutorial_step_3_main_title
    override val descriptionRes: Int?
        get() = R.string.uikit_tutorial_step_3_main_description
    /**
     * The cards tab; the third substep points at the next tab.
     */
    override val contentViewId: Int?
        get() = R.id.J
}
