/*
 * Fills a Koin module with the coach feature's definitions by handing the same module, in turn, to
 * five declaration helpers: repositories, use cases, presenters, delegates and data sources.
 */
package fr.lantabex.pulsar.coach.configuration

import org.koin.core.module.Module

internal object CoachInjectionModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        declareDependencies(module)
    }

    private fun declareDependencies(module: Module) {
        module.apply {
            declareRepositories(this)
            declareUseCases(this)
            declarePresenters(this)
            declareDelegates(this)
            declareDataSources(this)
        }
    }
}
