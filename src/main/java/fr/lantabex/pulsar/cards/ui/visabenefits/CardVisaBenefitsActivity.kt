/*
 * Shows the Visa benefits as a list fed by CardVisaBenefitsViewModel. After the layout, toolbar
 * and list are set up, the activity observes the view model's state and only then starts it, so
 * the Benefits state it emits reaches the list. Each Benefits state replaces the whole list with a
 * title row, followed by a text row and a mention row for each benefit. Each row type binds its
 * own layout.
 */
package fr.lantabex.pulsar.cards.ui.visabenefits

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardVisaBenefitsMainTitleListItemBinding
import fr.lantabex.pulsar.cards.databinding.CardVisaBenefitsMentionListItemBinding
import fr.lantabex.pulsar.cards.databinding.CardVisaBenefitsTextListItemBinding
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The Visa card's promotional benefits: a title, then each benefit with its disclaimer. */
internal class CardVisaBenefitsActivity : MviActivity() {

    private val viewModel: CardVisaBenefitsViewModel by viewModel()
    /**
     * Created with the activity and attached to the list in onCreateComplete. Each Benefits state
     * replaces all its items.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.card_visa_benefits_activity)
        setupToolbar()
        findViewById<RecyclerView>(R.id.card_visa_benefits_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CardVisaBenefitsActivity.adapter
        }
        // Any state other than Benefits, such as the initial Empty one, leaves the list as it is.
        observeState(viewModel) { state ->
            if (state is CardVisaBenefitsViewModel.Benefits) {
                // For two benefits this gives five rows: title, text, mention, text, mention.
                adapter.setItems(listOf(TitleRow(getString(R.string.card_visa_benefits_title))) +
                    state.benefits.flatMap { listOf(TextRow(it.description), MentionRow(it.disclaimer)) })
            }
        }
        // Runs on each creation of the activity. The view model loads only when its provider holds
        // no benefits yet.
        viewModel.start()
    }

    /**
     * Each row class binds a String model into the single text view of its layout, looking the
     * binding up again on every bind.
     */
    private class TitleRow(text: String) : ItemAdapter<String>(text, R.layout.card_visa_benefits_main_title_list_item) {
        override fun BaseViewHolder.bind() {
            CardVisaBenefitsMainTitleListItemBinding.bind(itemView).titleTextView.text = model
        }
    }

    private class TextRow(text: String) : ItemAdapter<String>(text, R.layout.card_visa_benefits_text_list_item) {
        override fun BaseViewHolder.bind() {
            CardVisaBenefitsTextListItemBinding.bind(itemView).textView.text = model
        }
    }

    private class MentionRow(text: String) : ItemAdapter<String>(text, R.layout.card_visa_benefits_mention_list_item) {
        override fun BaseViewHolder.bind() {
            CardVisaBenefitsMentionListItemBinding.bind(itemView).mentionTextView.text = model
        }
    }
}
