/*
 * Registers the documents module's bindings with Koin, created on first use rather than at start.
 */
package fr.lantabex.pulsar.documents.configuration

import fr.lantabex.pulsar.documents.ui.main.DocumentsMainContract
import fr.lantabex.pulsar.documents.ui.main.DocumentsMainPresenter
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val documentsInjectionModule = module(createdAtStart = false) {
    // The "documents" qualifier keeps this ModuleConfiguration binding apart from any other
    // unqualified one.
    single(named("documents")) { moduleConfiguration }
    // A factory builds a new presenter on each injection, bound to the Presenter interface that
    // the activity injects.
    factoryOf(::DocumentsMainPresenter) { bind<DocumentsMainContract.Presenter>() }
}
