/*
 * Builds the coach transaction presenter for Koin. Seven scope dependencies are combined with a
 * CoachTransactionSource and an Int taken from the caller's parameters, and the presenter is
 * returned as its contract interface.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHelper
import fr.lantabex.pulsar.coach.domain.usecase.BalanceUseCase
import fr.lantabex.pulsar.coach.domain.usecase.topcategories.TopCategoriesTransactionUseCase
import fr.lantabex.pulsar.coach.ui.transaction.CoachTransactionContract
import fr.lantabex.pulsar.coach.ui.transaction.CoachTransactionPresenter
import fr.lantabex.pulsar.coach.ui.transaction.CoachTransactionSource
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.AndroidResourceWrapper
import fr.lantabex.pulsar.sdk.utils.date.DateManager
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PresenterDefinition3 : (Scope, ParametersHolder) -> CoachTransactionContract.Presenter {
    override fun invoke(scope: Scope, holder: ParametersHolder): CoachTransactionContract.Presenter {
        // The first parameter must be a CoachTransactionSource and the second an Int, so callers
        // write parametersOf(source, n); giving the Int first makes the typed destructuring throw.
        val (source: CoachTransactionSource, intArgument: Int) = holder
        // The caller's source and Int are passed after all resolved dependencies, matching the
        // constructor's positional order.
        return CoachTransactionPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<AndroidResourceWrapper>(),
            scope.get<DateManager>(),
            scope.get<TopCategoriesTransactionUseCase>(),
            scope.get<BalanceUseCase>(),
            scope.get<TransactionHelper>(),
            scope.get<PulsarConfiguration>(),
            source,
            intArgument,
        )
    }
}
