package fr.lantabex.pulsar.cards

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import org.robolectric.RuntimeEnvironment
import fr.lantabex.pulsar.cards.databinding.CardManageListFilterActivityBinding
import fr.lantabex.pulsar.cards.domain.model.card.CardDebitType
import fr.lantabex.pulsar.cards.domain.model.card.CardListFilters
import fr.lantabex.pulsar.cards.ui.manage.list.filter.CardManageListFilterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** CARD-LIST-FILTER: one radio button per debit type, the caller's checked; apply returns the choice. */
@RunWith(RobolectricTestRunner::class)
class CardListFilterJobTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `choosing deferred and applying returns the filters with result 17`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardManageListFilterActivity::class.java)
            .putExtra("CARD_INTENT_LIST_FILTERS", CardListFilters(CardDebitType.IMMEDIATE))
        val activity = Robolectric.buildActivity(CardManageListFilterActivity::class.java, intent).setup().get()
        val binding = CardManageListFilterActivityBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        val group = binding.statusRadioGroup
        val buttons = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        assertEquals(CardDebitType.entries.size, buttons.size)
        assertEquals(listOf(CardDebitType.IMMEDIATE), CardDebitType.entries.filterIndexed { i, _ -> buttons[i].isChecked })

        buttons[CardDebitType.DEFERRED.ordinal].isChecked = true
        binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_FIRST_USER + 16, result.resultCode)
        @Suppress("DEPRECATION")
        val filters = result.resultIntent.getParcelableExtra<CardListFilters>("CARD_INTENT_LIST_FILTERS")
        assertEquals(CardListFilters(CardDebitType.DEFERRED), filters)
        assertEquals(true, activity.isFinishing)
    }
}
