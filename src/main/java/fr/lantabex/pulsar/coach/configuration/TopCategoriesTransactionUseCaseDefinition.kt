/*
 * Produces a TopCategoriesTransactionUseCase for Koin, taking both dependencies from the scope and
 * none from the parameters.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.topcategories.TopCategoriesTransactionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class TopCategoriesTransactionUseCaseDefinition private constructor() : (Scope, ParametersHolder) -> TopCategoriesTransactionUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TopCategoriesTransactionUseCase {
        // The two get() calls are typed by the constructor's parameters, so a missing registration
        // for either type surfaces here at creation time.
        return TopCategoriesTransactionUseCase(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance: TopCategoriesTransactionUseCaseDefinition by lazy {
            TopCategoriesTransactionUseCaseDefinition()
        }
    }
}
