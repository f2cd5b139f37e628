/*
 * Runs one contact screen whose content depends on a contact type read from the launching intent,
 * falling back to AGENCY. onCreate inflates the layout, sets up the toolbar and list, and wires
 * the action button. onCreateComplete then picks the matching view model, sets the title,
 * subscribes to its state and effect streams, and only afterwards calls start. Loading hides the
 * content behind the progress bar, content fills the list by turning each entry into an item
 * adapter, and an error shows a generic message. Effects leave the screen through a phone call or
 * a map view intent.
 */
package fr.lantabex.pulsar.contact.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.databinding.ContactBaseActivityBinding
import fr.lantabex.pulsar.contact.ui.agency.ContactAgencyViewModel
import fr.lantabex.pulsar.contact.ui.call.ContactCallViewModel
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyAppointmentMode
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyGeolocation
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyGeolocationAdapter
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyNumber
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyNumberAdapter
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyOpeningTime
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyOpeningTimeAdapter
import fr.lantabex.pulsar.contact.ui.common.adapters.ContactEntry
import fr.lantabex.pulsar.contact.ui.common.adapters.ContactHeader
import fr.lantabex.pulsar.contact.ui.common.adapters.HeaderAdapter
import fr.lantabex.pulsar.contact.ui.common.adapters.LongWorkingHour
import fr.lantabex.pulsar.contact.ui.common.adapters.LongWorkingHourAdapter
import fr.lantabex.pulsar.contact.ui.common.adapters.ShortWorkingHour
import fr.lantabex.pulsar.contact.ui.common.adapters.ShortWorkingHourAdapter
import fr.lantabex.pulsar.contact.ui.optimal.ContactOptimalViewModel
import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import fr.lantabex.pulsar.sdk.ui.controller.isMenuEnabled
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.callPhoneNumber
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import fr.lantabex.pulsar.sdk.utils.formatter.PhoneNumberFormatter
import fr.lantabex.pulsar.ui.adapters.MentionItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.addListItemDecoration
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setStringFactory
import fr.lantabex.pulsar.ui.utils.bindToScroll
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ContactBaseActivity : MviActivity() {

    /**
     * Read once, on first use; missing extras, a missing key or a value of another type all fall
     * back to AGENCY.
     */
    private val contactType by lazy {
        intent?.extras?.let {
            // From TIRAMISU onward the typed getSerializable is used; older releases read the extra
            // untyped and cast it, so a value of another type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("EXTRA_CONTACT_TYPE", ContactType::class.java)
            } else {
                it.get("EXTRA_CONTACT_TYPE") as? ContactType
            }
        } ?: ContactType.AGENCY
    }

    /**
     * NONE skips locking, since the binding is first read from onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ContactBaseActivityBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in onCreateComplete. The button listener and the bound references in
     * getAdapter read it later, so they rely on that call having run.
     */
    private lateinit var viewModel: ContactBaseViewModel

    /**
     * One adapter lives as long as the activity; its items are replaced on each ShowContent state.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    /**
     * The menu is inflated only when the intent enables it; otherwise null means no menu.
     */
    override val menuResId: Int? get() = R.menu.contact_menu.takeIf { intent.isMenuEnabled() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Passes true for AGENCY and CALL and false for OPTIMAL; showError later passes true
        // whatever the type.
        setupToolbar(contactType != ContactType.OPTIMAL)
        setupRecyclerView()
        binding.actionButton.setOnClickListener { viewModel.onActionClicked() }
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // Exhaustive over the three ContactType values, so adding a type forces a choice of view
        // model and title here.
        viewModel = when (contactType) {
            ContactType.AGENCY -> getViewModel<ContactAgencyViewModel>()
            ContactType.CALL -> getViewModel<ContactCallViewModel>()
            ContactType.OPTIMAL -> getViewModel<ContactOptimalViewModel>()
        }

        binding.toolbar.setTitle(
            when (contactType) {
                ContactType.AGENCY -> R.string.contact_agency_title
                ContactType.CALL -> R.string.contact_call_title
                ContactType.OPTIMAL -> R.string.contact_optimal_title
            }
        )

        // ShowContent and Error are drawn only in the callback of hiding the progress bar, after
        // it has finished hiding.
        observeState(viewModel) { state ->
            when (state) {
                is ContactBaseEvent.Loading -> {
                    binding.progressBar.show()
                    setContentVisible(false)
                }
                is ContactBaseEvent.ShowContent -> {
                    binding.progressBar.hide { showContent(state.model) }
                }
                is ContactBaseEvent.Error -> {
                    binding.progressBar.hide { showError() }
                }
            }
        }

        observeEffect(viewModel) { effect ->
            when (effect) {
                is ContactBaseEvent.Call -> {
                    callPhoneNumber(effect.phoneNumber)
                }
                is ContactBaseEvent.OpenAgencyAddress -> {
                    openAddressInMaps(effect.address)
                }
                is ContactBaseEvent.OpenAgencyLocation -> {
                    openLocationInMaps(effect.mapLocation)
                }
            }
        }

        // Called after both observers are attached, so the first state and effect the view model
        // emits are handled.
        viewModel.start()
    }

    private fun showContent(model: ContactBaseModel) {
        binding.headerText.setStringFactory(model.pricing)
        binding.actionButton.run {
            // The label is built even for an empty number, but the next line then hides the
            // button.
            text = getString(
                R.string.contact_call_action,
                PhoneNumberFormatter.format(model.phoneNumber)
            )
            visibility = if (model.phoneNumber.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Entries that are not ContactEntry are dropped; each remaining one is mapped through
        // getAdapter, keeping the model's order.
        adapter.setItems(
            model.entries.filterIsInstance<ContactEntry>().map { entry ->
                entry.getAdapter()
            }
        )
        setContentVisible(true)
    }

    /**
     * The geolocation and number adapters get bound references to the view model. Their clicks go
     * back through it and return here as effects.
     */
    private fun ContactEntry.getAdapter(): ItemAdapter<*> = when (this) {
        is AgencyOpeningTime -> AgencyOpeningTimeAdapter(this)
        is ContactHeader -> HeaderAdapter(this)
        is LongWorkingHour -> LongWorkingHourAdapter(this)
        is ShortWorkingHour -> ShortWorkingHourAdapter(this)
        is AgencyAppointmentMode -> MentionItemAdapter(this)
        is AgencyGeolocation -> AgencyGeolocationAdapter(this, viewModel::onAgencyAddressClicked)
        is AgencyNumber -> AgencyNumberAdapter(this, viewModel::onActionClicked)
    }

    private fun setContentVisible(visible: Boolean) {
        // The dock (contact card) never shows for AGENCY, even when the content is visible.
        binding.contactCard.isVisible = visible && contactType != ContactType.AGENCY
        binding.recyclerView.isVisible = visible
    }

    /**
     * Leaves the list and card visibility as the last Loading state set them; it only changes the
     * toolbar, the title and the message view.
     */
    private fun showError() {
        setupToolbar(true)
        binding.toolbar.setTitle(getString(R.string.contact_error_title))
        binding.genericMessage.root.isVisible = true
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // With no item animator, replacing the items redraws the list without change
            // animations.
            itemAnimator = null
            adapter = this@ContactBaseActivity.adapter
            addListItemDecoration(R.layout.contact_list_divider)
        }
        binding.contactCard.bindToScroll(binding.recyclerView)
    }

    private fun openAddressInMaps(address: String) {
        // The map centre is 0,0 and the encoded address is the search query at zoom 12; for
        // example "12 Main St" becomes q=12%20Main%20St.
        val gmmIntentUri =
            Uri.parse("geo:0,0?q=${Uri.encode(address)}&z=12")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        startActivity(mapIntent)
    }

    private fun openLocationInMaps(mapLocation: MapLocation?) {
        // Latitude and longitude each go through orZero and fill both the centre and the query.
        // For example, 1.5 and -2.25 give geo:1.5,-2.25?q=1.5,-2.25&z=12.
        val gmmIntentUri =
            Uri.parse(
                "geo:${mapLocation?.latitude.orZero()},${mapLocation?.longitude.orZero()}" +
                    "?q=${mapLocation?.latitude.orZero()},${mapLocation?.longitude.orZero()}&z=12"
            )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        startActivity(mapIntent)
    }
}
