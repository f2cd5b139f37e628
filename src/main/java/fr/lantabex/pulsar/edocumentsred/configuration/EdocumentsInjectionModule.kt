/*
 * Declares the e-documents module. Its configuration lists every EdocumentsFeatures entry switched
 * off and maps the two navigation keys to the activities that handle them. The Koin module
 * registers that configuration under the name "edocuments", plus the account and e-documents
 * repositories. It also registers one use case that answers for both DocumentsBaseUseCase and
 * RibIbanChoiceBaseUseCase, and the view models of the two screens.
 */
package fr.lantabex.pulsar.edocumentsred.configuration

import fr.lantabex.pulsar.accountssdk.domain.repository.SynthesisAccountBapiRepository
import fr.lantabex.pulsar.accountssdk.ui.ribibanchoice.RibIbanChoiceBaseUseCase
import fr.lantabex.pulsar.documents.domain.usecase.DocumentsBaseUseCase
import fr.lantabex.pulsar.edocumentsred.R
import fr.lantabex.pulsar.edocumentsred.domain.DocumentsRedUseCase
import fr.lantabex.pulsar.edocumentsred.domain.repository.EdocumentsFilesRepository
import fr.lantabex.pulsar.edocumentsred.domain.repository.EdocumentsFilesRepositoryImpl
import fr.lantabex.pulsar.edocumentsred.ui.contracts.ContractsActivity
import fr.lantabex.pulsar.edocumentsred.ui.contracts.ContractsViewModel
import fr.lantabex.pulsar.edocumentsred.ui.edocumentsfiles.EdocumentsFilesActivity
import fr.lantabex.pulsar.edocumentsred.ui.edocumentsfiles.EdocumentsFilesViewModel
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

/** The e-documents module: every feature off until the app's configuration turns it on. */
val edocumentsConfiguration = ModuleConfiguration(
    name = "edocuments",
    moduleLabel = stringFactoryOf(R.string.edocuments_module_label),
    features = EdocumentsFeatures.entries.associateWith { false },
    navigationRoutes = mapOf(
        NavigationKey.DOCS_DIGITAL to EdocumentsFilesActivity::class.java,
        NavigationKey.DOCS_CONTRACTS to ContractsActivity::class.java
    ),
)

/** The e-documents module: its configuration, the documents menu it provides and its e-documents and contracts screens. */
val edocumentsModule = module {
    // Registered under the same name the configuration carries.
    single(named("edocuments")) { edocumentsConfiguration }
    single { SynthesisAccountBapiRepository(get()) }
    // A factory, so each lookup builds a new use case. binds makes this one definition answer
    // requests for either base type.
    factory { DocumentsRedUseCase(get(), get()) } binds arrayOf(DocumentsBaseUseCase::class, RibIbanChoiceBaseUseCase::class)
    // Registered as EdocumentsFilesRepositoryImpl, the type EdocumentsFilesViewModel asks for,
    // with one instance for the whole Koin container.
    single<EdocumentsFilesRepositoryImpl> { EdocumentsFilesRepository(get()) }
    // viewModelOf resolves every constructor parameter from the container, so the dispatcher
    // provider, the repository and the APIs have to be resolvable there.
    viewModelOf(::EdocumentsFilesViewModel)
    viewModelOf(::ContractsViewModel)
}
