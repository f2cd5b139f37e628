/*
 * Provides a base for card tutorial steps that focus the main screen, with bullets above the
 * description. It resolves the highlight target as the card's scroll view, after its first layout
 * pass.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.cards

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

internal abstract class CardsFocusMainScreenStepDelegate<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    fragment: Fragment,
    private val dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : CardsTutorialTemplateV2<T, Substeps>(context, fragment, dispatcher, viewModel, navigationConfiguration) {

    override val isBulletsAboveDescription: Boolean = true

    override suspend fun findTargetView(contentView: View): View {
        // Turns the layout callback into a suspend result: the listener completes it and the final
        // await resumes with the view.
        val senderChan = CompletableDeferred<View>()
        // View tree calls must run on the main thread, so the listener is registered there, while
        // the await runs back on the caller's context.
        withContext(dispatcher.getMainDispatcher()) {
            contentViewBinding?.run {
                val v = scroll
                // Resolve the target once the card content has been laid out
                v.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener first makes it fire once, so later layout
                            // passes do not call it again.
                            v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            senderChan.complete(scroll)
                        }
                    }
                )
            }
        }
        return senderChan.await()
    }

}
