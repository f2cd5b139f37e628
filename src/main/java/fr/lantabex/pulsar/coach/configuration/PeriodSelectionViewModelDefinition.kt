/*
 * Builds a PeriodSelectionViewModel from two scope-resolved dependencies plus a PeriodGranularity
 * taken from the caller's parameters.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodGranularity
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class PeriodSelectionViewModelDefinition private constructor() : (Scope, ParametersHolder) -> PeriodSelectionViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): PeriodSelectionViewModel {
        return PeriodSelectionViewModel(
            scope.get(),
            scope.get(),
            holder.elementAt(0, PeriodGranularity::class)
        )
    }
    companion object {
        val instance: PeriodSelectionViewModelDefinition by lazy {
            PeriodSelectionViewModelDefinition()
        }
    }
}
