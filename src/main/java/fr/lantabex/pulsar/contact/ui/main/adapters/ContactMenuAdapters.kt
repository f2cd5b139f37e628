/*
 * ItemAdapter subclasses for the contact hub list. HeaderAdapter draws a section title. The five
 * menu row adapters each fix a string resource and, through ContactMenuRowAdapter, forward a tap
 * to the callback their caller passes in.
 */
package fr.lantabex.pulsar.contact.ui.main.adapters

import android.widget.TextView
import androidx.annotation.StringRes
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A section title row; [Header.title] is a string resource. */
internal class HeaderAdapter(model: Header<Int>) : ItemAdapter<Header<Int>>(model, R.layout.contact_main_header_item) {
    /**
     * The cast requires contact_main_header_item's root to be a TextView; setText with an Int
     * looks up the string resource.
     */
    override fun BaseViewHolder.bind() {
        (itemView as TextView).setText(model.title)
    }
}

/** A hub row showing [title]; a tap calls [onClick]. */
internal abstract class ContactMenuRowAdapter<T : ContactMenuEntry>(
    model: T,
    @StringRes private val title: Int,
    private val onClick: () -> Unit,
) : ItemAdapter<T>(model, R.layout.contact_main_menu_item) {
    /**
     * The cast requires contact_main_menu_item's root to be a TextView.
     */
    override fun BaseViewHolder.bind() {
        (itemView as TextView).setText(title)
        // Setting the listener on each bind replaces any listener left by an earlier bind of the
        // same view.
        itemView.setOnClickListener { onClick() }
    }
}

/**
 * Each row adapter below only fixes its title resource and passes its model and callback through.
 */
internal class CardBlockingAdapter(model: CardBlocking, onClick: () -> Unit) :
    ContactMenuRowAdapter<CardBlocking>(model, R.string.contact_main_card_blocking, onClick)

internal class UsefulNumbersAdapter(model: UsefulNumbers, onClick: () -> Unit) :
    ContactMenuRowAdapter<UsefulNumbers>(model, R.string.contact_main_useful_numbers, onClick)

internal class FaqAdapter(model: FrequentlyAskedQuestions, onClick: () -> Unit) :
    ContactMenuRowAdapter<FrequentlyAskedQuestions>(model, R.string.contact_main_faq, onClick)

internal class ReportBugAdapter(model: ReportBug, onClick: () -> Unit) :
    ContactMenuRowAdapter<ReportBug>(model, R.string.contact_main_report_bug, onClick)

internal class SuggestionAdapter(model: MakeSuggestion, onClick: () -> Unit) :
    ContactMenuRowAdapter<MakeSuggestion>(model, R.string.contact_main_suggestion, onClick)
