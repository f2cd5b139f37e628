/*
 * Builds the coach notifications main presenter for Koin purely from scope lookups, combining
 * scheduling, configuration, two use cases and the card-notification repository.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.coach.domain.repository.CoachCardNotificationRepository
import fr.lantabex.pulsar.coach.domain.usecase.CoachUserUseCase
import fr.lantabex.pulsar.coach.domain.usecase.notifications.CoachNotificationsUseCase
import fr.lantabex.pulsar.coach.ui.notifications.main.CoachNotificationsMainContract
import fr.lantabex.pulsar.coach.ui.notifications.main.CoachNotificationsMainPresenter
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PresenterDefinition4 : (Scope, ParametersHolder) -> CoachNotificationsMainContract.Presenter {
    /**
     * ParametersHolder is never read, so no caller arguments are needed. Every dependency,
     * including CoachCardNotificationRepository, must be resolvable from this scope or Koin throws
     * during construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoachNotificationsMainContract.Presenter =
        CoachNotificationsMainPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<PulsarConfiguration>(),
            scope.get<CoachNotificationsUseCase>(),
            scope.get<CoachUserUseCase>(),
            scope.get<CoachCardNotificationRepository>(),
        )
}
