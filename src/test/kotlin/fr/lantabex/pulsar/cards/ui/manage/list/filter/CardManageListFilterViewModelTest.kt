package fr.lantabex.pulsar.cards.ui.manage.list.filter

import fr.lantabex.pulsar.cards.domain.model.card.CardDebitType
import fr.lantabex.pulsar.cards.domain.model.card.CardListFilters
import fr.lantabex.pulsar.cards.ui.manage.list.filter.CardManageListFilterEffect.OnCloseFiltersSelection
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.asProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter screen's view model on the MVI base: its effects are queued and delivered in order, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // built directly: no Koin needed
class CardManageListFilterViewModelTest {

    private val viewModel = CardManageListFilterViewModel(
        Dispatchers.Unconfined.asProvider(), CardListFilters(CardDebitType.IMMEDIATE)
    )

    @Test
    fun `apply then reset send the chosen filters, then the defaults`() = runBlocking {
        viewModel.selectDebitType(CardDebitType.DEFERRED)
        viewModel.applyFilters()
        viewModel.resetFilters()

        val effects = viewModel.effect.take(2).toList().map { (it as OnCloseFiltersSelection).filters }
        assertEquals(listOf(CardListFilters(CardDebitType.DEFERRED), CardListFilters()), effects)
        assertSame(Empty, viewModel.state.value)
        viewModel.applyFilters()
        assertEquals(CardDebitType.DEFERRED, (viewModel.effect.first() as OnCloseFiltersSelection).filters.debitType)
    }
}
