/*
 * Builds the presenter for the coach transaction-notification settings screen. It combines five
 * dependencies resolved from the Koin scope with one Int that the caller must supply through the
 * ParametersHolder, and returns the result as the contract interface.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsTransactionsSettingsUseCase
import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsUseCase
import fr.lantabex.pulsar.coach.ui.notifications.transactionssettings.CoachNotificationsTransactionsSettingsContract
import fr.lantabex.pulsar.coach.ui.notifications.transactionssettings.CoachNotificationsTransactionsSettingsPresenter
import fr.lantabex.pulsar.sdk.domain.mapper.ObjectMapperWrapper
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PresenterDefinition10 :
    (Scope, ParametersHolder) -> CoachNotificationsTransactionsSettingsContract.Presenter {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): CoachNotificationsTransactionsSettingsContract.Presenter {
        // Destructuring reads the holder's first value as an Int, so a caller using
        // parametersOf(3) yields intArgument 3; a missing value or a value of another type makes
        // Koin throw instead of building the presenter.
        val (intArgument: Int) = holder
        // Arguments are positional, so this order must match the presenter constructor, with the
        // caller's Int placed last.
        return CoachNotificationsTransactionsSettingsPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<TagManager>(),
            scope.get<CoachNotificationsUseCase>(),
            scope.get<CoachNotificationsTransactionsSettingsUseCase>(),
            scope.get<ObjectMapperWrapper>(),
            intArgument,
        )
    }
}
