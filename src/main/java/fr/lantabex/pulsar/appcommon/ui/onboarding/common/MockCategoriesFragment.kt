/*
 * Shows a static sample of offer categories in a RecyclerView without loading any data. When the
 * view is created, the fragment attaches its GenericRecyclerViewAdapter to the bound RecyclerView
 * and builds a fixed list of category entries. It then turns each entry into an item adapter by
 * its kind and hands the whole list to setItems. The click callbacks on the card and search items
 * are empty, so taps have no effect.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.subscriptionmanagement.databinding.OffersCategoriesFragmentBinding
import fr.lantabex.pulsar.subscriptionmanagement.domain.offers.model.categories.OffersCategoryEntity
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter.OffersCategoryEntry
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter.OffersCategoryFooterItemAdapter
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter.OffersCategoryItemAdapter
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter.OffersDetailTitleV2Adapter
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter.OffersSearchAdapter
import fr.lantabex.pulsar.ui.adapters.GenericMessageItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class MockCategoriesFragment : Fragment(R.layout.v) {

    private val binding: OffersCategoriesFragmentBinding by fragmentViewBinding(OffersCategoriesFragmentBinding::bind)

    /**
     * Created once per fragment instance and attached again to the RecyclerView each time
     * onViewCreated runs.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    /**
     * Maps each entry kind to its item adapter. Any kind not listed falls to the else branch,
     * which shows OffersCategoryEntry.Error instead of the given entry. The list built below holds
     * only Search and Card entries, so it never reaches the Title, FooterMessage or else branches.
     */
    private fun createItemAdapter(entry: OffersCategoryEntry): ItemAdapter<*> = when (entry) {
        is OffersCategoryEntry.Card -> OffersCategoryItemAdapter(entry = entry) { }
        is OffersCategoryEntry.Search -> OffersSearchAdapter(entry = entry) { }
        is OffersCategoryEntry.Title -> OffersDetailTitleV2Adapter(entry)
        is OffersCategoryEntry.FooterMessage -> OffersCategoryFooterItemAdapter(entry)
        else -> GenericMessageItemAdapter(OffersCategoryEntry.Error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            setHasFixedSize(false)
            // The qualified reference is needed because, inside apply, a plain adapter resolves to
            // the RecyclerView's own adapter property.
            adapter = this@MockCategoriesFragment.adapter
        }
        // Entries are rebuilt and mapped on every onViewCreated, so a recreated view shows the
        // same fixed list.
        adapter.setItems(createCategoryEntries().map { createItemAdapter(it) })
    }

    /**
     * List order is display order: the search item first, then the four category cards. The cards
     * differ only in familyName and picto.
     */
    private fun createCategoryEntries(): List<OffersCategoryEntry> {
        val cardAccounts = OffersCategoryEntry.Card(
                OffersCategoryEntity(
                    id = "",
                    familyName = "Comptes et moyens de paiement",
                    cadencings = emptyList(),
                    sectors = emptyList(),
                    picto = "picto_objet_carte_bancaire"
                )
        )
        val cardBorrow = OffersCategoryEntry.Card(
                OffersCategoryEntity(
                    id = "",
                    familyName = "Emprunter",
                    cadencings = emptyList(),
                    sectors = emptyList(),
                    picto = "picto_finance_credit"
                )
        )
        val cardSave = OffersCategoryEntry.Card(
                OffersCategoryEntity(
                    id = "",
                    familyName = "Epargner",
                    cadencings = emptyList(),
                    sectors = emptyList(),
                    picto = "picto_finance_epargne"
                )
        )
        val cardInsure = OffersCategoryEntry.Card(
                OffersCategoryEntity(
                    id = "",
                    familyName = "S'assurer",
                    cadencings = emptyList(),
                    sectors = emptyList(),
                    picto = "picto_objet_parapluie"
                )
        )
        return listOf(OffersCategoryEntry.Search, cardAccounts, cardBorrow, cardSave, cardInsure)
    }
}
