/*
 * Shows a fixed, hard-coded set of request entries in the requests screen layout, without loading
 * anything. onViewCreated hides the shimmer placeholder, builds the entries with buildEntries,
 * wraps each one with createItemAdapter and hands the result to one generic adapter, then makes
 * the title and list visible. None of the click callbacks do anything, so the screen is
 * display-only.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common

import fr.lantabex.pulsar.sdk.utils.date.formatDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.CentsFormat
import fr.lantabex.pulsar.sdk.domain.model.amount.FormatParameters
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.subscriptionmanagement.databinding.MyRequestsFragmentBinding
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums.DetailTypeEnum
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums.DistributionProductFamilyEnum
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums.SalesModeTypeEnum
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums.UserActionTypeEnum
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests.MultiRiskHomeAdNativeAdapter
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests.MyRequestBroomWagonAdapter
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests.MyRequestItemTileAdapter
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests.ProductFamilyTitleItemAdapter
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.myrequests.PurchaseEntry
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.myrequests.MyRequestsUIModel
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import java.time.LocalDate
import java.time.Month

class MockRequestsFragment : Fragment(R.layout.my_requests_fragment) {

    /**
     * Read only from onViewCreated onward, once the layout passed to the Fragment constructor has
     * been inflated.
     */
    private val binding by fragmentViewBinding(MyRequestsFragmentBinding::bind)

    /**
     * Created once per fragment instance. Each call to onViewCreated replaces its items through
     * setItems, so a recreated view gets a fresh list, not an added one.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The data is built in place, so there is no loading phase and the placeholder is hidden
        // at once.
        with(binding.shimmeringLayout) {
            visibility = View.GONE
        }

        with(binding.myRequestItems) {
            // Tells the list that its own size may change with its content.
            setHasFixedSize(false)
            // Inside this with block a bare adapter means the RecyclerView's adapter property. The
            // fragment's field therefore has to be named through the qualified this.
            adapter = this@MockRequestsFragment.adapter
            // The entries map one to one and in order to item adapters: four entries give four
            // rows.
            this@MockRequestsFragment.adapter.setItems(buildEntries().map { entry -> createItemAdapter(entry) })
        }

        // Both views are shown only after the items are set, so the list never appears empty
        // first.
        binding.myRequestsTitle.visibility = View.VISIBLE
        binding.myRequestItems.visibility = View.VISIBLE
    }

    /**
     * A when expression with no else branch must be exhaustive, so adding a PurchaseEntry subtype
     * means adding a branch here. Each branch gives the entry to its matching adapter with a
     * callback that ignores every argument.
     */
    private fun createItemAdapter(purchaseEntry: PurchaseEntry): ItemAdapter<*> = when (purchaseEntry) {
        is PurchaseEntry.ProductFamilyTitle -> ProductFamilyTitleItemAdapter(purchaseEntry)
        is PurchaseEntry.MyRequest -> MyRequestItemTileAdapter(model = purchaseEntry) { _, _, _ -> }
        is PurchaseEntry.BroomWagon -> MyRequestBroomWagonAdapter(model = purchaseEntry) { _, _, _ -> }
        is PurchaseEntry.MultiRiskHomeAdNative -> MultiRiskHomeAdNativeAdapter(model = purchaseEntry) {}
    }

    /**
     * Order sets the rows: a family title, one request tile, a second family title, then a broom
     * wagon row. No MultiRiskHomeAdNative entry is built, so that branch of createItemAdapter is
     * not reached from here. The request's amount string gets the amount 100.0, formatted with no
     * cents, together with the literal "12". Its title combines the display name of
     * SalesModeTypeEnum.UNKNOWN with a formatted date.
     */
    private fun buildEntries(): List<PurchaseEntry> = listOf(
        PurchaseEntry.ProductFamilyTitle(stringFactoryOf(R.string.my_requests_family_title)),
        PurchaseEntry.MyRequest(
            model = MyRequestsUIModel(
                initials = "",
                productFamily = DistributionProductFamilyEnum.ACCOUNTS_AND_CARDS,
                productTitle = stringFactoryOf(
                    R.string.my_requests_item_title,
                    SalesModeTypeEnum.UNKNOWN.displayName(),
                    LocalDate.of(2024, Month.JANUARY, 9).formatDate(),
                ),
                productSubtitle = "Crédit immobilier".toStringFactory(),
                productStatus = stringFactoryOf(R.string.my_requests_item_status),
                amount = stringFactoryOf(
                    R.string.my_requests_item_amount,
                    Amount(100.0).formatted(FormatParameters(centsFormat = CentsFormat.NONE)),
                    "12",
                ),
                action = stringFactoryOf(UserActionTypeEnum.SIGN.labelRes()),
                drawableStartAction = R.attr.actionIcon,
                chatTitle = stringFactoryOf(R.string.my_requests_item_chat),
                folderId = "",
                detailType = DetailTypeEnum.PERSONAL_LOAN_PURCHASE,
            ),
        ),
        PurchaseEntry.ProductFamilyTitle(stringFactoryOf(R.string.my_requests_other_family_title)),
        PurchaseEntry.BroomWagon(),
    )
}
