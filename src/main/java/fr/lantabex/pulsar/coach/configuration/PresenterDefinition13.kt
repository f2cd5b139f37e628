/*
 * Builds the coach transactions carousel presenter for Koin. Three caller-supplied values, an
 * account id, pagination parameters and a carousel source, are combined with a scheduler, the
 * carousel use case and a cache manager from the scope.
 */
package fr.lantabex.pulsar.coach.configuration

import fr.lantabex.pulsar.accounts.ui.transaction.carousel.PaginationParameters
import fr.lantabex.pulsar.coach.domain.usecase.carousel.CoachCarouselSource
import fr.lantabex.pulsar.coach.domain.usecase.carousel.CoachTransactionsCarouselUseCase
import fr.lantabex.pulsar.coach.ui.carousel.CoachTransactionsCarouselPresenter
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PresenterDefinition13 :
    (Scope, ParametersHolder) -> CoachTransactionsCarouselPresenter {
    override fun invoke(scope: Scope, holder: ParametersHolder): CoachTransactionsCarouselPresenter {
        // The holder is destructured by position: the first value must be a String, the second a
        // PaginationParameters and the third a CoachCarouselSource. Calling parametersOf(id,
        // pagination, source) in that exact order is required, and a missing or wrongly typed
        // value makes Koin throw.
        val (selectedAccountId: String, paginationParameters: PaginationParameters, source: CoachCarouselSource) =
            holder
        // The concrete presenter type is returned, not a contract interface, so injection sites
        // must request CoachTransactionsCarouselPresenter itself.
        return CoachTransactionsCarouselPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<CoachTransactionsCarouselUseCase>(),
            scope.get<CacheManager>(),
            selectedAccountId,
            paginationParameters,
            source,
        )
    }
}
