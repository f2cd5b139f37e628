package fr.lantabex.pulsar.profilesdk.ui.investorprofile.update

import android.app.Activity
import android.os.Bundle
import fr.lantabex.pulsar.profilesdk.R
import fr.lantabex.pulsar.profilesdk.databinding.InvestorProfileUpdateActivityBinding
import fr.lantabex.pulsar.sdk.ui.controller.navigation.openWebView
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.finishWithResult
import fr.lantabex.pulsar.ui.utils.setTextFactory
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class InvestorProfileUpdateActivity : MviActivity() {

    private val viewModel: InvestorProfileUpdateViewModel by viewModel {
        // A null notification id means that, once nothing is left to update, the view model closes
        // this screen rather than completing an interstitial.
        parametersOf(null)
    }

    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) { InvestorProfileUpdateActivityBinding.inflate(layoutInflater) }

    override val menuResId: Int? = R.menu.investor_profile_update

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setupToolbar()

        viewBinding.content.closeButton.setOnClickListener {
            finishWithResult(Activity.RESULT_OK)
            finish()
        }

        viewBinding.content.surveysButton.setOnClickListener {
            viewModel.getSurveyUrl()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the survey web view re-checks the
        // questionnaires and closes the screen once none is pending.
        viewModel.checkUpdate()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        tagManager.trackEvent("majcc_application_Pageload_majcc_infosinvestisseur_modaleplacementfinancier")

        // Title and description are set only after the loader has finished hiding.
        observeState(viewModel) { state ->
            when (state) {
                is ProfileUpdateState.Loading -> viewBinding.content.loader.show()
                is ProfileUpdateState.Content -> {
                    viewBinding.content.loader.hide {
                        viewBinding.content.title.setTextFactory(state.title)
                        viewBinding.content.description.setTextFactory(state.description)
                    }
                }
            }
        }

        // Close reports RESULT_OK, the same result the close button gives.
        observeEffect(viewModel) { effect ->
            when (effect) {
                is ProfileUpdateEffect.OpenSurveys -> openWebView(
                    effect.url
                )
                is ProfileUpdateEffect.Close -> finishWithResult(Activity.RESULT_OK)
            }
        }
    }
}
