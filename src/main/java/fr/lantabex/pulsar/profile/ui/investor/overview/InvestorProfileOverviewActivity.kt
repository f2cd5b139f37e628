/*
 * Shows a text card and a button that starts a survey in a web view, then moves to the investor
 * profile main screen once the user comes back. A click hides the content and asks the view model
 * for the survey URL. The view model answers with an effect, and the activity opens that URL
 * through resultLauncher. When the web view returns, onReturnSurvey runs, and the next effect
 * opens the main screen and finishes this activity.
 */
package fr.lantabex.pulsar.profile.ui.investor.overview

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import fr.lantabex.pulsar.profile.databinding.InvestorProfileOverviewActivityBinding
import fr.lantabex.pulsar.profile.ui.controller.navigation.navigateToInvestorProfileMain
import fr.lantabex.pulsar.profilesdk.R
import fr.lantabex.pulsar.sdk.ui.controller.navigation.webViewIntent
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.ui.utils.bindToScroll
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvestorProfileOverviewActivity : MviActivity() {

    override val menuResId: Int? = R.menu.a

    /**
     * The binding is inflated once and shared by setContentView and the click listener, so it is
     * not synchronized.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        InvestorProfileOverviewActivityBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<InvestorProfileOverviewViewModel>()

    /**
     * This is registered as a property so registration happens during construction, as the
     * Activity Result API requires it before the activity starts.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onActivityResult(it)
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()
        with(binding) {
            card.bindToScroll(scrollView)

            // The primary text is a format string filled with three other string resources as its
            // arguments.
            primaryText.text = getString(
                R.string.J0,
                getString(R.string.M0),
                getString(R.string.O0),
                getString(R.string.K0),
            )

            button.setOnClickListener {
                // Show the loader and hide the content while the survey URL is fetched
                progressBar.show()
                card.isVisible = false
                scrollView.isVisible = false
                viewModel.onInvestorProfileButtonClicked()
            }
        }
        observeEffect(viewModel) { effect ->
            when (effect) {
                is InvestorProfileOverviewEffect.OpenUpdateSurveysWebView -> {
                    // The URL is launched for a result so that closing the web view leads back
                    // into onActivityResult.
                    resultLauncher.launch(webViewIntent(url = effect.url))
                }

                is InvestorProfileOverviewEffect.GoToInvestorProfileMain -> {
                    navigateToInvestorProfileMain()
                    // Finishing removes this screen, so back from the main screen does not return
                    // here.
                    finish()
                }
            }
        }
        tagManager.trackEvent(eventName = "majcc_application_Pageload_majcc_infosinvestisseur_profilarenseigner")
    }

    /**
     * The result code and data are not read, so any return from the web view triggers
     * onReturnSurvey.
     */
    private fun onActivityResult(it: ActivityResult) {
        viewModel.onReturnSurvey()
    }

}
