/*
 * Builds the presenter for the coach account-amount notification settings screen. It joins six
 * dependencies resolved from the Koin scope with one caller-supplied Int read from the
 * ParametersHolder, and returns the presenter as its contract interface.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsAccountAmountSettingsUseCase
import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsAccountsChoiceUseCase
import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsUseCase
import fr.lantabex.pulsar.coach.ui.notifications.accountamount.CoachNotificationsAccountAmountSettingsContract
import fr.lantabex.pulsar.coach.ui.notifications.accountamount.CoachNotificationsAccountAmountSettingsPresenter
import fr.lantabex.pulsar.sdk.domain.mapper.ObjectMapperWrapper
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PresenterDefinition12 :
    (Scope, ParametersHolder) -> CoachNotificationsAccountAmountSettingsContract.Presenter {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): CoachNotificationsAccountAmountSettingsContract.Presenter {
        // Only the first parameter is consumed and it must be an Int; with parametersOf(7),
        // intArgument is 7, while an empty holder or a non-Int first value makes Koin throw.
        val (intArgument: Int) = holder
        // The constructor takes its dependencies in a different order than PresenterDefinition10,
        // so copying an argument list between them would silently mismatch same-typed positions.
        return CoachNotificationsAccountAmountSettingsPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<CoachNotificationsUseCase>(),
            scope.get<CoachNotificationsAccountAmountSettingsUseCase>(),
            scope.get<CoachNotificationsAccountsChoiceUseCase>(),
            scope.get<ObjectMapperWrapper>(),
            scope.get<TagManager>(),
            intArgument,
        )
    }
}
