/*
 * Shows the accounts synthesis screen as a tutorial step, filled with mock accounts instead of
 * real data. The layout is inflated from SynthesisActivityBinding through an inflater themed with
 * AccountsTutorialTheme. Tabs come from mockAccounts() and each page is a mock account fragment,
 * personal or company depending on isCompanyAccount. After the base template binds the view,
 * bindTemplateView sets the header image, alias, notification button, margins and tint. For
 * non-pro apps the header bitmap loads on the IO dispatcher, is applied on the main dispatcher,
 * and is cancelled when the view detaches.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.account

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import fr.lantabex.pulsar.accounts.databinding.SynthesisActivityBinding
import fr.lantabex.pulsar.accounts.ui.synthesis.model.SynthesisTab
import fr.lantabex.pulsar.accountssdk.configuration.AccountsParams
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.MockAccountCompanyFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.MockAccountFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.mockAccounts
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.CommonContentTutorialTemplate
import fr.lantabex.pulsar.sdk.configuration.getParam
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.general.GeneralFeatures
import fr.lantabex.pulsar.sdk.configuration.subscriptionaccess.SubscriptionAccessFeatures
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.utils.getColorCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await

internal abstract class AccountsTutorialTemplateV2<T : DisplayableStep, Substeps : Enum<Substeps>>(
    private val context: Context,
    val dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    private val configuration: PulsarConfiguration,
    private val imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration,
) : CommonContentTutorialTemplate<T, Substeps>(
    context,
    dispatcher,
    viewModel,
    navigationConfiguration
) {

    /**
     * Subclasses override this to true to make createFragment return MockAccountCompanyFragment
     * for every page.
     */
    open val isCompanyAccount: Boolean = false

    override val binding: CommonContentTutorialTemplate.Binding<SynthesisActivityBinding> =
        CommonContentTutorialTemplate.Binding(SynthesisActivityBinding::inflate)

    /**
     * The lazy delegate caches the first value it reads, so a null read before binding.viewBinding
     * is set stays null.
     */
    protected val contentViewBinding: SynthesisActivityBinding? by lazy { binding.viewBinding }

    override val selectedMenuItemId: Int = R.id.I

    /**
     * The getter calls mockAccounts() again on every access rather than storing the list.
     */
    override val tabs: List<Any>
        get() = mockAccounts()

    override fun onTabConfigured(tabs: List<Any>, tab: TabLayout.Tab, position: Int) {
        // Every tab entry is cast to SynthesisTab, so an element of any other type throws
        // ClassCastException here.
        val text = (tabs[position] as SynthesisTab).title.interpret(context)
        tab.text = text
    }

    override fun createFragment(position: Int): Fragment =
        if (isCompanyAccount) MockAccountCompanyFragment() else MockAccountFragment()

    /**
     * Cloning the parent's inflater with a ContextThemeWrapper inflates the template with
     * AccountsTutorialTheme layered over the parent's theme.
     */
    override fun ViewGroup.createInflater(): LayoutInflater {
        val wrapper = ContextThemeWrapper(
            this.context,
            R.style.AccountsTutorialTheme
        )
        return LayoutInflater.from(this.context).cloneInContext(wrapper)
    }

    override fun bindTemplateView(view: View, context: Context) {
        // The base template binds first; if contentViewBinding is null, none of the adjustments
        // below run.
        super.bindTemplateView(view, context)
        contentViewBinding?.run {
            // Pro apps use the bundled pro header at once, with no background load.
            if (configuration.isFeatureEnabled(GeneralFeatures.IS_PRO_APP)) {
                ivSynthesisHeader.setImageResource(R.drawable.bg_synthesis_header_pro)
            } else {
                // The scope is not tied to any lifecycle, so the detach listener below is the only
                // thing that cancels this job.
                val headerJob = CoroutineScope(dispatcher.getIoDispatcher()).launch {
                    val bitmap = loadHeaderBackground()
                    withContext(dispatcher.getMainDispatcher()) {
                        // A null result from loadHeaderBackground falls back to
                        // bg_synthesis_header.
                        bitmap?.let {
                            ivSynthesisHeader.setImageBitmap(bitmap)
                        } ?: ivSynthesisHeader.setImageResource(R.drawable.bg_synthesis_header)
                    }
                }
                // The job is cancelled only on the first detach, after which the listener removes
                // itself so it cannot fire again.
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit

                    override fun onViewDetachedFromWindow(v: View) {
                        headerJob.cancel()
                        v.removeOnAttachStateChangeListener(this)
                    }
                })
            }
            tvAlias.text = context.getString(R.string.tutorial_account_alias)
            btActionNotification.apply {
                val hasNotificationCenter =
                    configuration.isFeatureEnabled(SubscriptionAccessFeatures.NOTIFICATION_CENTER)
                visibility = if (hasNotificationCenter) View.VISIBLE else View.GONE
                setImageResource(R.drawable.ic_notification)
            }
            val elements = context.resources
            // Both action views get this same top margin in the expanded and the collapsed
            // constraint sets.
            val sidERes = elements.getDimensionPixelSize(R.dimen.synthesis_actions_margin_top)
            with(cslSynthesisAccount) {
                // The expanded and collapsed sets differ only in the header's top margin.
                getConstraintSet(R.id.synthesis_expanded).apply {
                    setMargin(
                        R.id.synthesis_header,
                        ConstraintSet.TOP,
                        elements.getDimensionPixelSize(R.dimen.synthesis_header_margin_top_expanded)
                    )
                    setMargin(R.id.synthesis_action_start, ConstraintSet.TOP, sidERes)
                    setMargin(R.id.synthesis_action_end, ConstraintSet.TOP, sidERes)
                }
            }
            with(cslSynthesisAccount) {
                getConstraintSet(R.id.synthesis_collapsed).apply {
                    setMargin(
                        R.id.synthesis_header,
                        ConstraintSet.TOP,
                        elements.getDimensionPixelSize(R.dimen.synthesis_header_margin_top_collapsed)
                    )
                    setMargin(R.id.synthesis_action_start, ConstraintSet.TOP, sidERes)
                    setMargin(R.id.synthesis_action_end, ConstraintSet.TOP, sidERes)
                }
            }
            // Sets the tint on the alias compound drawable through TextViewCompat.
            TextViewCompat.setCompoundDrawableTintList(
                tvAlias,
                ColorStateList.valueOf(view.context.getColorCompat(R.color.synthesis_alias_tint))
            )
        }
    }

    private suspend fun loadHeaderBackground(): Bitmap? {
        // takeUnless turns both a null and an empty parameter into null, so either case skips the
        // URL download.
        val headerPictureUrl =
            configuration.getParam(AccountsParams.ACCOUNT_HEADER_PICTURE_URL_KEY)
                .takeUnless { it.isNullOrEmpty() }

        // Falls back to the bundled header picture when no URL is configured or its download fails
        return headerPictureUrl?.run {
            try {
                // await suspends until the Rx source emits. Any Throwable, including cancellation,
                // becomes null here, and the elvis operator then tries the bundled resource.
                imageLoader.loadBitmapFromUrl(this).await()
            } catch (t: Throwable) {
                null
            }
        } ?: try {
            // Example: a URL is configured but its download throws, so the URL branch yields null
            // and this bundled load runs. If this load also throws, the method returns null.
            imageLoader.loadBitmapFromResource(R.drawable.bg_synthesis_header).await()
        } catch (t: Throwable) {
            null
        }
    }
}
