/*
 * Registers the transfer package with Koin: one shared configuration, one Wero repository and two
 * use cases, then the view models, some of which take runtime parameters. The repository reaches
 * the server through a ContextDataSource, whose domain comes from a Koin property. The use cases
 * get that repository by type, so every screen works through the same instance.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.comm.ContextDataSource
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.transfer.domain.repository.WeroRepository
import fr.lantabex.pulsar.transfer.domain.usecase.TransferCreationUseCase
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.WeroMainHubViewModel
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.RequestType
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.WeroMoneyRequestDetailsViewModel
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.filter.WeroMoneyRequestFilterViewModel
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.fragment.WeroMoneyRequestsViewModel
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.search.WeroMoneyRequestSearchViewModel
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.display.WeroDisplayQRCodeViewModel
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount.WeroSelectAccountQRCodeViewModel
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner.WeroQrCodeScannerViewModel
import java.time.LocalDate
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The transfer package's definitions: its configuration, the Wero server (under "wero" on the
 * network domain), the Wero and transfer use cases the screens share, the screens' view models.
 */
val transferModule = module {
    // Registered under the name "transfer", so a lookup must pass the same qualifier to get this
    // configuration.
    single(named("transfer")) { transferConfiguration }
    // The domain lambda reads the Koin property whenever it is called, and falls back to the local
    // host default when the property is unset. The path lambda always gives "wero".
    single {
        WeroRepository(
            ContextDataSource(
                { getKoin().getProperty(NETWORK_DOMAIN_PROPERTY, "http://localhost") },
                { "wero" }, get(), get(), get(), true
            ),
            get()
        )
    }
    // A single instance, so the loaded money requests and the chosen account it keeps are the same
    // for every view model that asks for it.
    single { WeroUseCase(get(), get()) }
    // Also a single instance: the transfer under way must be shared between screens, and start
    // replaces it with a new one.
    single { TransferCreationUseCase() }
    viewModels()
}

/**
 * Each get() is resolved by the constructor parameter's type when Koin builds the view model.
 */
private fun Module.viewModels() {
    viewModel { WeroMainHubViewModel(get(), get(), get(), get()) }
    viewModel { WeroSelectAccountQRCodeViewModel(get(), get(), get()) }
    viewModel { WeroDisplayQRCodeViewModel(get(), get(), get(), get(), get(), get()) }
    // Parameters are taken by position, so callers must pass isReceived first, then type.
    viewModel { (isReceived: Boolean, type: RequestType) -> WeroMoneyRequestsViewModel(get(), isReceived, type, get(), get(), get()) }
    // The search screen receives the rows already loaded, the request type, the direction, the
    // current page and the page count, positionally in that order.
    viewModel { (requests: List<WeroMoneyRequestRow>, type: RequestType, isReceived: Boolean, page: Int, pages: Int) ->
        WeroMoneyRequestSearchViewModel(get(), get(), get(), requests, type, isReceived, page, pages)
    }
    // Today's date is read each time the lambda is called, not fixed once when the view model is
    // made.
    viewModel { WeroMoneyRequestFilterViewModel(get()) { LocalDate.now() } }
    viewModel { WeroMoneyRequestDetailsViewModel(get(), get(), get()) }
    viewModel { WeroQrCodeScannerViewModel(get(), get(), get(), get(), get()) }
}
