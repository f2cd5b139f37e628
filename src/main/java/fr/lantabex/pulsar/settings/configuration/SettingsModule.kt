package fr.lantabex.pulsar.settings.configuration

import fr.lantabex.pulsar.settings.ui.eula.SettingsEulaViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The settings module: the terms-of-use screen's view model, built with its URL and title. */
val settingsModule = module {
    viewModel { (eulaUrl: String, eulaTitle: String) -> SettingsEulaViewModel(get(), get(), get(), eulaUrl, eulaTitle) }
}
