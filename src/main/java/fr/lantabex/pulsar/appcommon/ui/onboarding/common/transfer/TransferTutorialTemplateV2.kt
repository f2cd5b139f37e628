/*
 * Sets up the transfer tutorial screen with the transfer view binding and a recycler adapter that
 * mirrors the transfer main menu. Which entries appear depends on feature flags in the
 * configuration. The adapter is built lazily, so the flags are read once, on first access to
 * recyclerAdapter, and later flag changes do not rebuild it. History and payee list entries are
 * always present, and the others are added conditionally. For example, with only TRANSFER_WISE
 * enabled the list is History, PayeeList, the additional-services separator and TransferWise,
 * which is four entries.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.transfer

import android.content.Context
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialTransferV2Binding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.CommonContentTutorialTemplate
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.transfer.configuration.TransfersFeatures
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.transfer.ui.main.adapters.AdditionalServicesTitle
import fr.lantabex.pulsar.transfer.ui.main.adapters.History
import fr.lantabex.pulsar.transfer.ui.main.adapters.PayeeList
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferLimits
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMainMenuEntryAdapter
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMenuPlusEntryAdapter
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMenuPlusSeparatorAdapter
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferWise
import fr.lantabex.pulsar.transfer.ui.main.adapters.Wero
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter

internal abstract class TransferTutorialTemplateV2<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    private val configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : CommonContentTutorialTemplate<T, Substeps>(
    context,
    dispatcher,
    viewModel,
    navigationConfiguration
) {

    override val binding: CommonContentTutorialTemplate.Binding<AppTutorialTransferV2Binding> =
        CommonContentTutorialTemplate.Binding(AppTutorialTransferV2Binding::inflate)

    /**
     * Read from the binding on first access and reused afterwards, so subclasses such as the focus
     * delegate reach the same views each time.
     */
    protected val contentViewBinding by lazy { binding.viewBinding }

    private val adapter by lazy { buildAdapter() }

    /**
     * Always returns the single lazily built adapter, so every caller shares one list of entries.
     */
    override val recyclerAdapter get() = adapter

    override val selectedMenuItemId get() = R.id.N

    private fun buildAdapter() : GenericRecyclerViewAdapter<*> {
        return GenericRecyclerViewAdapter(createAdapterList())
    }

    private fun createAdapterList(): MutableList<ItemAdapter<*>> {
        val list: MutableList<ItemAdapter<*>> = mutableListOf()
        // Click handlers are empty, so tapping a tutorial entry has no effect and the tutorial
        // stays on its own screen.
        list.add(TransferMainMenuEntryAdapter(History()) {})
        list.add(TransferMainMenuEntryAdapter(PayeeList()) {})
        if (hasTransferLimits()) {
            list.add(TransferMainMenuEntryAdapter(TransferLimits()) {})
        }
        // The separator appears only when at least one of the Wero or TransferWise entries
        // follows, because the check combines exactly those two flags.
        if (hasAdditionalServices()) {
            list.add(TransferMenuPlusSeparatorAdapter(AdditionalServicesTitle()))
        }

        // The Wero entry also receives two more flags, for adding contacts by email and asking for
        // money, read at build time.
        if (isEpiEnabled()) {
            list.add(
                TransferMenuPlusEntryAdapter(
                    Wero(
                        configuration.isFeatureEnabled(TransfersFeatures.TRANSFER_ADD_CONTACT_WITH_EMAIL),
                        configuration.isFeatureEnabled(TransfersFeatures.WERO_ASK_FOR_MONEY)
                    )
                ) {}
            )
        }

        if (isTransferWiseEnabled()) {
            list.add(TransferMenuPlusEntryAdapter(TransferWise()) {})
        }
        return list
    }

    private fun hasTransferLimits() =
        configuration.isFeatureEnabled(TransfersFeatures.TRANSFER_LIMITS_CONSULTATION)

    private fun isTransferWiseEnabled() =
        configuration.isFeatureEnabled(TransfersFeatures.TRANSFER_WISE)

    private fun isEpiEnabled() = configuration.isFeatureEnabled(TransfersFeatures.TRANSFER_EPI)

    /**
     * Is true when either flag is on. For example, TRANSFER_EPI on and TRANSFER_WISE off still
     * yields true, so the separator is shown above the lone Wero entry.
     */
    private fun hasAdditionalServices() = isTransferWiseEnabled() || isEpiEnabled()
}
