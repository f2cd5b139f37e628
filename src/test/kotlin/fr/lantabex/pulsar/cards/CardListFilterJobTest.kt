/*
 * Opens the card list filter activity with a CardListFilters parcelable and reads back what it
 * returns. open puts the filters under "CARD_INTENT_LIST_FILTERS" and binds the layout's root, and
 * returned reads the same extra from the result intent. The radio buttons follow
 * CardDebitType.entries, so an entry's ordinal is its button index.
 */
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

/** The card list filter: one radio button per debit type, the caller's checked; apply returns the choice. */
@RunWith(RobolectricTestRunner::class)
class CardListFilterJobTest {

    /**
     * Stops the global Koin context after each test, since startKoin throws while one is already
     * running.
     */
    @After
    fun tearDown() = stopKoin()

    private fun open(filters: CardListFilters): Pair<Activity, CardManageListFilterActivityBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardManageListFilterActivity::class.java)
            .putExtra("CARD_INTENT_LIST_FILTERS", filters)
        val activity = Robolectric.buildActivity(CardManageListFilterActivity::class.java, intent).setup().get()
        // The first child of android.R.id.content is the root the activity set as its content
        // view.
        return activity to CardManageListFilterActivityBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * getParcelableExtra with only a key is deprecated on newer SDKs, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun Activity.returned() = shadowOf(this).resultIntent.getParcelableExtra<CardListFilters>("CARD_INTENT_LIST_FILTERS")

    @Test
    fun `choosing deferred and applying returns the filters with result 17`() {
        val (activity, binding) = open(CardListFilters(CardDebitType.IMMEDIATE))
        val group = binding.statusRadioGroup
        val buttons = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        assertEquals(CardDebitType.entries.size, buttons.size)
        // Maps checked buttons back to entries by index, so exactly IMMEDIATE must be checked.
        assertEquals(listOf(CardDebitType.IMMEDIATE), CardDebitType.entries.filterIndexed { i, _ -> buttons[i].isChecked })

        buttons[CardDebitType.DEFERRED.ordinal].isChecked = true
        binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // RESULT_FIRST_USER is 1, so the apply result is 1 + 16 = 17.
        assertEquals(Activity.RESULT_FIRST_USER + 16, shadowOf(activity).resultCode)
        assertEquals(CardListFilters(CardDebitType.DEFERRED), activity.returned())
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun `back after choosing another type returns the filters received`() {
        val (activity, binding) = open(CardListFilters(CardDebitType.IMMEDIATE))
        (binding.statusRadioGroup.getChildAt(CardDebitType.DEFERRED.ordinal) as RadioButton).isChecked = true
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back must discard the unapplied DEFERRED choice and return the filters received.
        assertEquals(CardListFilters(CardDebitType.IMMEDIATE), activity.returned())
    }

    @Test
    fun `reset returns the default filters`() {
        val (activity, binding) = open(CardListFilters(CardDebitType.DEFERRED))
        // The second button resets to CardListFilters() with its default values, whatever was
        // passed in.
        binding.secondButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CardListFilters(), activity.returned())
    }
}
