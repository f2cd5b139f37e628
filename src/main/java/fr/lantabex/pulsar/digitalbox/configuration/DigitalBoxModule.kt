package fr.lantabex.pulsar.digitalbox.configuration

import fr.lantabex.pulsar.digitalbox.ui.unsubscribed.DigitalBoxUnsubscribedViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/** The digital safe module: the view model of the "service not activated" screen. */
val digitalBoxModule = module {
    viewModelOf(::DigitalBoxUnsubscribedViewModel)
}
