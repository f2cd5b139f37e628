/*
 * Koin factory for TopCategoriesUseCase, which needs a single dependency resolved from the scope.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.topcategories.TopCategoriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class TopCategoriesUseCaseDefinition private constructor() : (Scope, ParametersHolder) -> TopCategoriesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TopCategoriesUseCase {
        // The parameters holder is unused, so the result depends only on what the scope provides.
        return TopCategoriesUseCase(
            scope.get()
        )
    }
    companion object {
        val instance: TopCategoriesUseCaseDefinition by lazy {
            TopCategoriesUseCaseDefinition()
        }
    }
}
