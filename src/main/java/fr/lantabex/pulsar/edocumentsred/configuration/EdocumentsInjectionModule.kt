package fr.lantabex.pulsar.edocumentsred.configuration

import fr.lantabex.pulsar.accountssdk.domain.repository.SynthesisAccountBapiRepository
import fr.lantabex.pulsar.documents.domain.usecase.DocumentsBaseUseCase
import fr.lantabex.pulsar.edocumentsred.R
import fr.lantabex.pulsar.edocumentsred.domain.DocumentsRedUseCase
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val configuration = ModuleConfiguration(
    name = "edocuments",
    moduleLabel = stringFactoryOf(R.string.edocuments_module_label),
    features = EdocumentsFeatures.entries.associateWith { true },
)

/** The e-documents module: its configuration and the documents menu it provides. */
val edocumentsModule = module {
    single(named("edocuments")) { configuration }
    single { SynthesisAccountBapiRepository(get()) }
    factory<DocumentsBaseUseCase> { DocumentsRedUseCase(get(), get()) }
}
