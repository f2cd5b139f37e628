package fr.lantabex.pulsar.checkbook.configuration

import fr.lantabex.pulsar.checkbook.R
import fr.lantabex.pulsar.checkbook.ui.main.CheckbookMainViewModel
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The cheque-book module: every feature off until the app's configuration turns it on. */
val checkbookConfiguration = ModuleConfiguration(
    name = "checkbook",
    moduleLabel = stringFactoryOf(R.string.checkbook_module_label),
    features = CheckbookFeatures.entries.associateWith { false },
)

/** The cheque-book module: its configuration and the menu's view model. */
val checkbookModule = module {
    single(named("checkbook")) { checkbookConfiguration }
    viewModel { CheckbookMainViewModel(get(), get()) }
}
