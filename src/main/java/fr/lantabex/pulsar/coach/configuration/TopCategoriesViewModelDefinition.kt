/*
 * Builds a TopCategoriesViewModel from six scope-resolved dependencies and a TopCategoriesType
 * passed by the caller.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.ui.topcategories.TopCategoriesType
import fr.lantabex.pulsar.coach.ui.topcategories.TopCategoriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class TopCategoriesViewModelDefinition private constructor() : (Scope, ParametersHolder) -> TopCategoriesViewModel {
    /**
     * The expression body returns the view model directly, and the caller-supplied
     * TopCategoriesType must sit at parameter index 0, so the call fails if no parameter is
     * passed.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = TopCategoriesViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            holder.elementAt(0, TopCategoriesType::class)
    )
    companion object {
        val instance: TopCategoriesViewModelDefinition by lazy {
            TopCategoriesViewModelDefinition()
        }
    }
}
