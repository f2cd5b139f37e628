/*
 * Shows the extra menu screen as an onboarding tutorial step, built on the common tutorial
 * template. Each menu feature becomes one row in a recycler list, and the feature's subtitle
 * decides which row type it gets. An optional selectedMenu, which subclasses can override,
 * switches the step from auto-advance to swipe gestures. When it is CONTACT, the step also waits
 * for the contact view to be laid out before returning it as the target view. bindTemplateView
 * makes the content visible and builds the contact subtitle from the enabled contact features.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra

import android.content.Context
import android.view.GestureDetector
import android.view.View
import androidx.core.view.doOnLayout
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.ExtraMenuActivityBinding
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuDetailAdapter
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuFeatures
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuItem
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuLabelAdapter
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.SwipeListener
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.CommonContentTutorialTemplate
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.CommonContentTutorialTemplate.Binding
import fr.lantabex.pulsar.contact.configuration.ContactFeatures
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.capitalizeFirstLetter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

/**
 * Template for creating the presentation of the extra tutorial/onboarding.
 */
internal abstract class ExtraTutorialTemplateV2<T : DisplayableStep, Substeps>(
    private val context: Context,
    private val dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    private val configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration,
    extraMenuHelper: ExtraMenuHelper,
) : CommonContentTutorialTemplate<T, Substeps>(
    context,
    dispatcher,
    viewModel,
    navigationConfiguration
) where Substeps : Enum<Substeps> {

    override val duration: Long
        get() = 0L
    /**
     * With no selected menu the step advances on its own; once a subclass selects a menu, it stops
     * and the swipe listener below drives progress instead.
     */
    override val isAutoAdvance: Boolean
        get() = selectedMenu == null
    private val contentBinding = Binding(ExtraMenuActivityBinding::inflate)

    /**
     * Read from the base binding on first access and kept after that, so whatever viewBinding
     * holds at that moment, null included, is what later calls see.
     */
    protected val contentViewBinding: ExtraMenuActivityBinding? by lazy { binding.viewBinding }
    /**
     * Built on the first read of recyclerAdapter, from menuFeatures as they were at construction.
     */
    private val adapter by lazy { buildMenuAdapter() }
    val menuFeatures: List<ExtraMenuFeatures> = extraMenuHelper.entries()

    open val selectedMenu: ExtraMenuSelected? = null

    override val recyclerAdapter: GenericRecyclerViewAdapter<ItemAdapter<ExtraMenuItem>>
        get() = adapter
    override val binding: Binding<ExtraMenuActivityBinding>
        get() = contentBinding

    /**
     * Each read creates a new listener: the first lambda completes the current sub-step, onNext
     * moves to the next step, and both report the gesture as handled.
     */
    override val gestureListener: GestureDetector.OnGestureListener?
        get() = if (selectedMenu != null) {
            SwipeListener(
                { viewModel.subStepCompleted(); true },
                onNext = { viewModel.goToNextStep(); true }
            )
        } else null

    override val selectedMenuItemId: Int = R.id.K

    private fun buildMenuAdapter(): GenericRecyclerViewAdapter<ItemAdapter<ExtraMenuItem>> {
        // One row per feature, in entry order; the subtitle joins the feature's label resources,
        // so labels "Calls" and "Messages" give "Calls, messages".
        val items = menuFeatures.map { item ->
            val content = item.subtitles(configuration).getSubtitle()
            // A feature with no subtitle labels gets the label row and any other gets the detail
            // row; both click callbacks do nothing.
            if (content.isEmpty()) {
                ExtraMenuLabelAdapter(
                    ExtraMenuItem(
                        context.getString(item.titleRes()),
                        content,
                        item.iconRes(),
                        item.navigationKey()
                    )
                ) { _, _, _, _ -> }
            } else {
                ExtraMenuDetailAdapter(
                    ExtraMenuItem(
                        context.getString(item.titleRes()),
                        content,
                        item.iconRes(),
                        item.navigationKey()
                    )
                ) { _, _, _, _ -> }
            }
        }
        return GenericRecyclerViewAdapter(items)
    }

    // Joins the labels with ", ": the first one capitalized, the others in lower case.
    private fun List<Int>.getSubtitle(): String =
        withIndex().joinToString { (index, resId) ->
            val string = context.getString(resId)
            // With the default ", " separator, labels "call" and "Bug report" give "Call, bug
            // report".
            if (index == 0) string.capitalizeFirstLetter() else string.lowercase()
        }

    override suspend fun findTargetView(view: View): View? {
        // Every selection except CONTACT, including no selection, uses the base template's target
        // lookup.
        return if (selectedMenu != ExtraMenuSelected.CONTACT) {
            super.findTargetView(view)
        } else {
            val deferred = CompletableDeferred<View>()
            // doOnLayout is registered on the main dispatcher because it touches the view, while
            // the caller awaits on its own context.
            withContext(dispatcher.getMainDispatcher()) {
                contentViewBinding?.let { content ->
                    // At once when the contact view is already laid out, else after its next layout.
                    content.contact.doOnLayout { deferred.complete(it) }
                }
            }
            // Returns once the contact view has been laid out.
            deferred.await()
        }
    }

    override fun bindTemplateView(view: View, context: Context) {
        super.bindTemplateView(view, context)

        contentViewBinding?.let { content ->
            content.content.visibility = View.VISIBLE
            // Labels keep this order: M, N and Q appear only when their contact feature is
            // enabled, while P and O always do. With only CALL enabled, for example, the list is
            // N, P, O.
            val shortList = listOfNotNull(
                R.string.M.takeIf { configuration.isFeatureEnabled(ContactFeatures.APPOINTMENT) },
                R.string.N.takeIf { configuration.isFeatureEnabled(ContactFeatures.CALL) },
                R.string.P,
                R.string.Q.takeIf { configuration.isFeatureEnabled(ContactFeatures.REPORT_BUG) },
                R.string.O
            )
            // The first label is capitalized and the rest are lowercased, so the subtitle reads as
            // one sentence-style phrase.
            content.contactSubtitle.text = shortList.getSubtitle()
        }
    }
}
