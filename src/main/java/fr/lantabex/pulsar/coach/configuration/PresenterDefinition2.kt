/*
 * Builds the subscriptions details presenter for Koin. It resolves nine dependencies from the
 * scope and appends two caller values, a String and an Int, then returns the result as the
 * contract interface.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHelper
import fr.lantabex.pulsar.accounts.domain.usecase.UserFunctionalPreferencesUseCase
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodManager
import fr.lantabex.pulsar.coach.domain.usecase.CoachSubscriptionsUseCase
import fr.lantabex.pulsar.coach.ui.subscriptions.details.SubscriptionsDetailsContract
import fr.lantabex.pulsar.coach.ui.subscriptions.details.SubscriptionsDetailsPresenter
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import fr.lantabex.pulsar.sdk.utils.AndroidResourceWrapper
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PresenterDefinition2 :
    (Scope, ParametersHolder) -> SubscriptionsDetailsContract.Presenter {
    override fun invoke(scope: Scope, holder: ParametersHolder): SubscriptionsDetailsContract.Presenter {
        // Order matters: the first parameter must be the String and the second the Int. With
        // parametersOf("x", 2), stringArgument is "x" and intArgument is 2; swapped or missing
        // values make Koin throw.
        val (stringArgument: String, intArgument: Int) = holder
        // The nine scope lookups run before construction, so any one missing definition fails the
        // whole build. The two caller values follow last, in the order they were destructured.
        return SubscriptionsDetailsPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<PulsarConfiguration>(),
            scope.get<TagManager>(),
            scope.get<CoachSubscriptionsUseCase>(),
            scope.get<AndroidResourceWrapper>(),
            scope.get<UserFunctionalPreferencesUseCase>(),
            scope.get<PeriodManager>(),
            scope.get<TransactionHelper>(),
            scope.get<ImageLoader>(),
            stringArgument,
            intArgument,
        )
    }
}
