package fr.lantabex.pulsar.ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.cards.databinding.CardEcbManageCustomModalDialogBinding
import fr.lantabex.pulsar.cards.databinding.CardManageMenuSectionContactBinding
import fr.lantabex.pulsar.cards.databinding.CardManageMenuSectionLimitedBinding
import fr.lantabex.pulsar.cards.databinding.CardVisaBenefitsNumberedTextListItemBinding
import fr.lantabex.pulsar.contact.databinding.ContactMainModalDialogBinding
import fr.lantabex.pulsar.login.databinding.IncludeLoginFraudWarningBinding
import fr.lantabex.pulsar.login.databinding.LoginEmvNumberedTextListItemBinding
import fr.lantabex.pulsar.login.databinding.LoginLoadingFragmentBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter.OffersDetailTitleV2Adapter
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter.OffersTitleEvent
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The given bindings of cards, login and contact find every view they name in the layouts written for them. */
@RunWith(RobolectricTestRunner::class)
class GivenBindingLayoutsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `each binding binds its layout, and the offers title row shows its title`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val inflate = { layout: Int -> activity.layoutInflater.inflate(layout, parent, false) }

        // A view a binding names and its layout lacks fails the binding with "Missing required view".
        listOf<View>(
            CardEcbManageCustomModalDialogBinding.inflate(activity.layoutInflater, parent, false).infoBox,
            CardManageMenuSectionContactBinding.bind(inflate(R.layout.card_manage_menu_section_contact)).infoBox,
            CardManageMenuSectionLimitedBinding.bind(inflate(R.layout.card_manage_menu_section_limited)).infoBox,
            CardVisaBenefitsNumberedTextListItemBinding.bind(inflate(R.layout.card_visa_benefits_numbered_text_list_item)).numberedTextView,
            LoginEmvNumberedTextListItemBinding.bind(inflate(R.layout.login_emv_numbered_text_list_item)).numberedText,
            IncludeLoginFraudWarningBinding.bind(inflate(R.layout.include_login_fraud_warning)).tag,
            LoginLoadingFragmentBinding.inflate(activity.layoutInflater, parent, true).progressBar,
            ContactMainModalDialogBinding.inflate(activity.layoutInflater, parent, false).divider,
        )
        assertEquals(1, parent.childCount) // only the loading fragment's binding was asked to attach

        val title = object : OffersTitleEvent { override val title = "Save for a project".toStringFactory() }
        val adapter = GenericRecyclerViewAdapter(listOf(OffersDetailTitleV2Adapter(title)))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Save for a project", (holder.itemView as TextView).text.toString())
    }
}
