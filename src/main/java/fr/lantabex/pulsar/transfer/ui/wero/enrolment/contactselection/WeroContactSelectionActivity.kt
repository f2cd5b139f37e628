/*
 * Shows a choice between phone and e-mail as the contact for Wero enrolment and passes the choice
 * on. onCreateComplete builds a title row and two contact rows, maps each row to its item adapter
 * and puts them in the list. Tapping a contact row launches the contact confirmation screen with
 * the isPhone flag and a reception flag read from this screen's own intent. The result that comes
 * back through resultLauncher decides whether this screen also closes.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactselection

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroContactSelectionActivityBinding
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactconfirmation.WeroContactConfirmationActivity
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactselection.adapteur.TitleAndSubtitleItemAdapter
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactselection.adapteur.WeroContactSelectionRow
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.WeroOppositionRightActivity
import fr.lantabex.pulsar.ui.adapters.LabelPictoItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setUpDefaultLinearLayoutManager
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class WeroContactSelectionActivity : AbstractActivity() {

    override val menuResId: Int? = R.menu.transfer_wero_contact_selection_menu

    /**
     * NONE skips locking, so the binding must be touched only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransferWeroContactSelectionActivityBinding.inflate(layoutInflater)
    }

    // Boolean intent extra, read with the typed getter on API 33+, false when absent
    private val enableReceptionOnNewAccount: Boolean by lazy {
        val extras = intent?.extras
        val value = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(
                    "TRANSFER_WERO_ENABLE_RECEPTION_ON_NEW_ACCOUNT",
                    Boolean::class.javaObjectType
                )
            } else {
                @Suppress("DEPRECATION")
                extras.get("TRANSFER_WERO_ENABLE_RECEPTION_ON_NEW_ACCOUNT") as? Boolean
            }
        } else {
            null
        }
        value ?: false
    }

    // Closes this screen unless the launched screen returned result code 102
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != WeroOppositionRightActivity.BACK_CODE) finish()
        }

    /**
     * Reports result code 102 to the screen that started this one, then closes.
     */
    fun finishWithResult() {
        setResult(102)
        finish()
    }

    /**
     * Back always closes this screen without setting a result, and returning true marks the press
     * as handled.
     */
    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(isLogoVisible = true)
        tagManager.trackEvent(
            eventName = "virements_application_Pageload_virements_wero_enrolementtypecoordonnees"
        )

        // Row order sets display order: title first, then phone, then e-mail. isPhone is what
        // later tells the confirmation screen which contact was picked.
        val list: List<WeroContactSelectionRow> = listOf(
            WeroContactSelectionRow.ContactSelectionTitle(
                title = R.string.transfer_wero_contact_selection_title,
                subtitle = R.string.transfer_wero_contact_selection_subtitle,
            ),
            WeroContactSelectionRow.ContactEntry(
                text = stringFactoryOf(R.string.transfer_wero_contact_selection_phone),
                pictoRes = R.drawable.transfer_ic_phone,
                isPhone = true,
            ),
            WeroContactSelectionRow.ContactEntry(
                text = stringFactoryOf(R.string.transfer_wero_contact_selection_mail),
                pictoRes = R.drawable.transfer_ic_mail,
                isPhone = false,
            ),
        )
        // buildAdapters yields one adapter per row, in the same order.
        binding.recyclerView.adapter = GenericRecyclerViewAdapter(list.buildAdapters())
        binding.recyclerView.setUpDefaultLinearLayoutManager()
    }

    /**
     * The when covers both row kinds, so a new row type needs an adapter here. Only contact
     * entries get a click handler.
     */
    private fun List<WeroContactSelectionRow>.buildAdapters(): List<ItemAdapter<*>> = map { row ->
        when (row) {
            is WeroContactSelectionRow.ContactSelectionTitle -> TitleAndSubtitleItemAdapter(row)
            is WeroContactSelectionRow.ContactEntry -> LabelPictoItemAdapter(row) {
                onWeroContactSelectionItemClicked(selectedRow = row)
            }
        }
    }

    private fun onWeroContactSelectionItemClicked(
        selectedRow: WeroContactSelectionRow.ContactEntry
    ) {
        // Both flags travel as Boolean extras, and the reception flag is forwarded unchanged from
        // the intent that opened this screen.
        val confirmationIntent = Intent(this, WeroContactConfirmationActivity::class.java)
        confirmationIntent.putExtra("TRANSFER_WERO_IS_PHONE_SELECTED", selectedRow.isPhone)
        confirmationIntent.putExtra(
            "TRANSFER_WERO_ENABLE_RECEPTION_ON_NEW_ACCOUNT",
            enableReceptionOnNewAccount
        )
        // The launch goes through resultLauncher, so the returned result decides whether this
        // screen also finishes.
        launchActivity(confirmationIntent, resultLauncher)
    }
}
