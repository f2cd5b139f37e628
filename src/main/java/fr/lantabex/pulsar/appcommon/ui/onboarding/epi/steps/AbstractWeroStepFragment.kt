/*
 * Shared base for the Wero tutorial step screens, which all inflate the account tutorial layout.
 * It gives subclasses the view binding, the Koin-injected configuration, tutorial and navigation
 * settings, and dimensions read once from resources. A lazily built highlighter delegate turns
 * margin, radius and status-bar offset into highlights shown in the layout's highlighter view.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.epi.steps

import android.os.Handler
import android.os.Looper

import com.google.android.material.bottomnavigation.BottomNavigationView

import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AccountTutorialFragmentBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.ViewHighlighterDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.epi.WeroApplicationTutorial
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.AbstractFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.extension.android.statusBarHeightPx

import org.koin.android.ext.android.inject

abstract class AbstractWeroStepFragment : AbstractFragment(R.layout.account_tutorial_fragment) {

    private val highlightMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_small).toFloat()
    }

    private val highlightRadius by lazy {
        resources.getDimensionPixelSize(R.dimen.highlight_radius).toFloat()
    }

    /**
     * Lazy keeps the first value, so a first read while no activity is attached leaves this null
     * for the fragment's lifetime.
     */
    private val topOffset: Int? by lazy {
        activity?.statusBarHeightPx
    }

    protected val binding: AccountTutorialFragmentBinding by fragmentViewBinding(
        viewBindingFactory = AccountTutorialFragmentBinding::bind
    )

    protected val pulsarConfig: PulsarConfiguration by inject()

    /**
     * The binding only exists while the view does, so the first read must come after the view is
     * created.
     */
    protected val navBar: BottomNavigationView by lazy {
        binding.bottomNavigation.navigationView
    }

    protected val tutorial: WeroApplicationTutorial by inject()
    protected val navigationConfiguration: NavigationConfiguration by inject()

    protected val arrowDimensionPlusMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.arrow_dimension_plus_margin).toFloat()
    }

    protected val smallMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.margin_small).toFloat()
    }

    /**
     * Bound to the main looper so posted work runs on the UI thread; the private setter lets
     * subclasses post but not swap it.
     */
    protected var handler = Handler(Looper.getMainLooper())
        private set

    /**
     * The callback hands each highlighter the delegate produces straight to the layout's
     * highlighter view.
     */
    protected val viewHighlighterDelegate: ViewHighlighterDelegate by lazy {
        ViewHighlighterDelegate(
            highlightMargin, highlightRadius, topOffset
        ) { binding.highlightLayout.highlighterView.highlighter = it }
    }

}
