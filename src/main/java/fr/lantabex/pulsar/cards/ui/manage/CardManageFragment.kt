/*
 * Shows one card's management list inside a RecyclerView built in code. When the view is created,
 * the card is fetched from the repository on the IO scheduler and the result is delivered on the
 * main thread. A success fills the shared generic adapter with the rows built by rows; a failure
 * puts in the single empty row instead. The subscription is kept in loading and disposed when the
 * view is destroyed. The arguments are set only by newInstance, and the argument getters call
 * requireArguments, so they throw on an instance built without it.
 */
package fr.lantabex.pulsar.cards.ui.manage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.cards.domain.model.card.CardDebitType
import fr.lantabex.pulsar.cards.domain.model.card.CardSynthesisViewEntity
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.cards.domain.repository.card.CardRepository
import fr.lantabex.pulsar.cards.domain.usecase.CardDataProvider
import fr.lantabex.pulsar.cards.ui.manage.list.adapter.CardEmptyListAdapter
import fr.lantabex.pulsar.cards.ui.manage.list.adapter.CardManageListCardAdapter
import fr.lantabex.pulsar.cards.ui.manage.list.adapter.CardManageListModel
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuAccountAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuListItemLabelAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.adapters.CardMenuOutstandingAmountsAdapter
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.outstandingamounts.CardOutstandingAmountsActivity
import fr.lantabex.pulsar.cards.ui.visabenefits.CardVisaBenefitsActivity
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import fr.lantabex.pulsar.sdk.utils.date.formatDate
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * The management of one card: the card, its outstanding amounts when deferred, its account and its
 * menu rows, or the empty list (contact the bank) when the card can't be read. Opened by another
 * module through [fr.lantabex.pulsar.cards.provider.CardProvider].
 */
class CardManageFragment : Fragment() {

    /**
     * The three dependencies are resolved lazily through Koin on first use.
     */
    private val cardRepository: CardRepository by inject()
    private val router: NavigationRouter by inject()
    private val cardDataProvider: CardDataProvider by inject()
    /**
     * Belongs to the fragment, not to the view, so a recreated RecyclerView gets the same adapter;
     * setItems replaces its whole list each time.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()
    /**
     * Held so that onDestroyView can cancel a fetch that is still running.
     */
    private var loading: Disposable? = null

    /**
     * Read from the arguments on every access instead of being cached; requireArguments throws if
     * newInstance was not used.
     */
    val cardId: String get() = requireArguments().getString(CARD_ID).orEmpty()
    val isFromExternal: Boolean get() = requireArguments().getBoolean(IS_FROM_EXTERNAL)
    val isModal: Boolean get() = requireArguments().getBoolean(IS_MODAL)

    /**
     * No layout file is inflated: the whole screen is this RecyclerView with a vertical linear
     * layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CardManageFragment.adapter
        }

    /**
     * A fetch starts each time a view is created, so the card is read again after the view is
     * recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loading = cardRepository.getCard(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.setItems(rows(it)) }, { adapter.setItems(listOf(emptyRow())) })
    }

    /**
     * Disposed before super so that a late success or error no longer writes rows for a view that
     * is gone.
     */
    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    /**
     * The rows come in a fixed order: the card, then the outstanding amounts (only for a DEFERRED
     * debit type; otherwise takeIf yields null and listOfNotNull drops it), then the account, then
     * one label row per CardMenuItemActionLabel except DIGITAL_CARD_VISUALIZATION. A deferred card
     * therefore gets 3 + 7 = 10 rows and any other card gets 9. Among the label rows, only
     * VISA_BENEFITS starts anything when tapped.
     */
    private fun rows(card: CardSynthesisViewEntity): List<ItemAdapter<*>> = listOfNotNull(
        CardManageListCardAdapter(CardMenuEntry.AttachedCard.Card(card.cardId, "", card.characteristics.productLabel, card.cardUserHolder.holderName)) {},
        card.takeIf { it.characteristics.debitType == CardDebitType.DEFERRED }?.let { deferred ->
            val current = deferred.findOutstandingAmount(IncurPeriod.CURRENT_MONTH)
            val next = deferred.findOutstandingAmount(IncurPeriod.PREVIOUS_MONTH)
            // An amount or date stays null when findOutstandingAmount returns nothing for its
            // period, and the entry receives that null as it is.
            CardMenuOutstandingAmountsAdapter(
                CardMenuEntry.OutstandingAmounts(
                    currentOutstandingAmount = current?.amount?.formatted(),
                    currentOutstandingDate = current?.date?.formatDate(),
                    nextOutstandingAmount = next?.amount?.formatted(),
                    nextOutstandingDate = next?.date?.formatDate(),
                    isDetailsEnabled = true,
                )
            ) {
                // The deferred card goes into the shared provider before the activity starts; the
                // Intent itself carries no extras.
                cardDataProvider.card = deferred
                startActivity(Intent(requireContext(), CardOutstandingAmountsActivity::class.java))
            }
        },
        CardMenuAccountAdapter(CardMenuEntry.AccountInfo(CardMenuEntry.AccountInfo.Account(card.accountName, card.accountNumber) {})) {},
    ) + (CardMenuItemActionLabel.entries - CardMenuItemActionLabel.DIGITAL_CARD_VISUALIZATION)
        .map { CardMenuListItemLabelAdapter(CardMenuEntry.ListItemLabel(it)) { label ->
            if (label == CardMenuItemActionLabel.VISA_BENEFITS) startActivity(Intent(requireContext(), CardVisaBenefitsActivity::class.java))
        } }

    /**
     * Shown when fetching the card fails; a tap routes the host activity to the contact agency
     * detail screen.
     */
    private fun emptyRow() = CardEmptyListAdapter(CardManageListModel.CardEmptyList) {
        router.navigate(requireActivity(), NavigationKey.CONTACT_AGENCY_DETAIL)
    }

    companion object {
        private const val CARD_ID = "CARD_ID"
        private const val IS_FROM_EXTERNAL = "IS_FROM_EXTERNAL"
        private const val IS_MODAL = "IS_MODAL"

        /**
         * The only way to set the three arguments, because their bundle keys are private.
         */
        fun newInstance(cardId: String, isFromExternal: Boolean, isModal: Boolean) = CardManageFragment().apply {
            arguments = bundleOf(CARD_ID to cardId, IS_FROM_EXTERNAL to isFromExternal, IS_MODAL to isModal)
        }
    }
}
