/*
 * Shows the Wero hub menu as one step of an onboarding tutorial, then highlights one of its rows
 * and invites the user to tap it. On view creation the fragment adds its lazily inflated content
 * into the parent step's container and builds the row list from transfer feature flags. It then
 * maps each row to a list adapter and schedules the tutorial 400 ms later on the shared handler.
 * The tutorial reads the same rows field to pick which recycler child to highlight. Tapping that
 * child ends the tutorial toward the transfer main screen, while the dismiss button, back press
 * and view destruction end it with no destination and remove the pending runnable.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.epi.steps

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.children
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.RectangularFocus
import fr.lantabex.pulsar.transfer.configuration.TransfersFeatures
import fr.lantabex.pulsar.transfer.configuration.findTransferModule
import fr.lantabex.pulsar.transfer.databinding.TransferWeroMainHubActivityBinding
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMainMenuEntryAdapter
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMenuPlusEntryAdapter
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMenuPlusSeparatorAdapter
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow
import fr.lantabex.pulsar.ui.adapters.SecondaryOutlinedButtonAdapter
import fr.lantabex.pulsar.ui.recyclerview.setUpDefaultLinearLayoutManager
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.utils.fadeIn

class WeroHubStepFragment : AbstractWeroStepFragment() {

    /**
     * Inflated on the first .value access in onViewCreated; the same instance is reused later by
     * the tutorial and the overlay code.
     */
    private val contentBinding = lazy {
        TransferWeroMainHubActivityBinding.inflate(layoutInflater)
    }

    /**
     * Filled by setupMenu, and its order matches the recycler positions, which
     * showTutorialAtAskForMoney relies on to find a row's view.
     */
    private var rows = emptyList<WeroMainHubRow>()

    /**
     * Kept as a field so dismissTutorial can remove this exact instance from the handler.
     */
    private val tutorialRunnable = Runnable {
        showTutorialAtAskForMoney()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentContainer.addView(contentBinding.value.root)
        navBar.inflateMenu(navigationConfiguration.menuRes)
        // Replaces the nav bar's own inset handling with a pass-through that returns the insets
        // untouched.
        navBar.setOnApplyWindowInsetsListener { _, windowInsets ->
            windowInsets
        }
        setupMenu()
        // showTutorialAtAskForMoney reads recycler children, which exist only once the list has
        // been laid out, so it is posted rather than called directly here.
        handler.postDelayed(tutorialRunnable, 400L)
    }

    private fun setupMenu() {
        val requestMoneyRow = WeroMainHubRow.AskForMoney
        // Each optional row is kept only when its feature flag is on; otherwise it is null and
        // listOfNotNull drops it. With WERO_ASK_FOR_MONEY off and QR on, rows become
        // DisplayQrCode, SendMoney, WeroParameterButton.
        val displayQrCodeRow = WeroMainHubRow.DisplayQrCode.takeIf {
            pulsarConfig.findTransferModule().isFeatureEnabled(TransfersFeatures.WERO_GENERATE_QR_CODE)
        }
        val askForMoneyRow = requestMoneyRow.takeIf {
            pulsarConfig.findTransferModule().isFeatureEnabled(TransfersFeatures.WERO_ASK_FOR_MONEY)
        }
        val answerToSentTransactionRow = WeroMainHubRow.AnswerToRequest.takeIf {
            pulsarConfig.findTransferModule().isFeatureEnabled(TransfersFeatures.WERO_ASK_FOR_MONEY)
        }

        val sectionDivider2 = WeroMainHubRow.SeparatorTitle(R.string.wero_hub_requests_separator_title).takeIf {
            pulsarConfig.findTransferModule().isFeatureEnabled(TransfersFeatures.WERO_ASK_FOR_MONEY)
        }
        val displayRequestRow = WeroMainHubRow.DisplayMyRequest.takeIf {
            pulsarConfig.findTransferModule().isFeatureEnabled(TransfersFeatures.WERO_ASK_FOR_MONEY)
        }

        val weroParametersButton =
            WeroMainHubRow.WeroParameterButton(
                stringFactoryOf(R.string.wero_hub_parameters_button),
                R.drawable.ic_wero_parameters
            )
        // Rows whose feature is disabled are dropped
        rows = listOfNotNull(
            displayQrCodeRow,
            WeroMainHubRow.SendMoney,
            askForMoneyRow,
            sectionDivider2,
            answerToSentTransactionRow,
            displayRequestRow,
            weroParametersButton
        )
        // The when covers every row type built above; separators get an adapter with no click
        // lambda.
        val dataList = rows.map {
            when (it) {
                is WeroMainHubRow.DisplayQrCode -> TransferMenuPlusEntryAdapter(it, {
                })
                is WeroMainHubRow.SendMoney -> TransferMenuPlusEntryAdapter(it, {
                })
                is WeroMainHubRow.AskForMoney -> TransferMenuPlusEntryAdapter(it, {
                })
                is WeroMainHubRow.AnswerToRequest -> TransferMainMenuEntryAdapter(it, {
                })
                is WeroMainHubRow.DisplayMyRequest -> TransferMainMenuEntryAdapter(it, {
                })
                is WeroMainHubRow.WeroParameterButton -> SecondaryOutlinedButtonAdapter(it, {
                })
                is WeroMainHubRow.SeparatorTitle -> TransferMenuPlusSeparatorAdapter(it)
            }
        }
        with(contentBinding.value.recyclerView) {
            adapter = GenericRecyclerViewAdapter(dataList)
            setUpDefaultLinearLayoutManager()
        }
        binding.tutorial.dismissButton.setOnClickListener {
            dismissTutorial()
        }
    }

    // Highlights the "ask for money" entry (or the first one) and shows the tutorial overlay on it
    private fun showTutorialAtAskForMoney() {
        // indexOfFirst gives -1 when AskForMoney was dropped, and coerceAtLeast turns that into 0
        // so the first row is highlighted instead. Rows DisplayQrCode, SendMoney, AskForMoney give
        // 2.
        val askForMoneyIndex =
            rows.indexOfFirst { it is WeroMainHubRow.AskForMoney }
                .coerceAtLeast(0)

        // Assumes child order matches row order from the top of the list; elementAt throws if
        // fewer children are attached than the index.
        val menuView = contentBinding.value.recyclerView.children
            .elementAt(askForMoneyIndex)
        val focus = viewHighlighterDelegate.createFocus(menuView)
        viewHighlighterDelegate.showFocus(focus)
        animateTutorialOverlay(focus)

        // Tapping the highlighted item view finishes the tutorial instead of the adapter's own
        // handling.
        menuView.setOnClickListener {
            navigateToTransferMain()
        }
    }

    private fun animateTutorialOverlay(focus: RectangularFocus) {
        with(binding.tutorial) {
            // Moves title, description and arrow above the focused rectangle. With rect top 600,
            // arrow plus margin 80 and small margin 16, all three shift by 504.
            val offset = focus.rect.top - arrowDimensionPlusMargin - smallMargin
            tutorialTitle.translationY = offset
            tutorialDescription.translationY = offset
            arrowPointingDown.translationY = offset
            tutorialTitle.text = getText(R.string.wero_tutorial_hub_title)
            tutorialDescription.text = getText(R.string.wero_tutorial_hub_description)
            fadeIn(tutorialDescription).setDuration(400L).start()
            fadeIn(tutorialTitle).setDuration(400L).start()
            fadeIn(arrowPointingDown).setDuration(400L).start()
        }
    }

    private fun navigateToTransferMain() {
        // Passes the boolean TRANSFER_WERO_FROM_TUTORIAL set to true so the destination knows it
        // was reached from the tutorial.
        tutorial.end(
            NavigationKey.TRANSFER_MAIN,
            bundleOf("TRANSFER_WERO_FROM_TUTORIAL" to true)
        )
    }

    /**
     * Stops the highlight animation and drops a tutorial still waiting on the handler before
     * ending with no destination.
     */
    private fun dismissTutorial() {
        viewHighlighterDelegate.cancelAnimation()
        handler.removeCallbacks(tutorialRunnable)
        tutorial.end(null, null)
    }

    /**
     * Returning true consumes the back press here.
     */
    override fun onBackPressed(): Boolean {
        dismissTutorial()
        return true
    }

    /**
     * Keeps the delayed runnable from running after the view and its bindings are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissTutorial()
    }
}
