/*
 * Fills one company mandate row from model.item each time the holder is bound: creditor label,
 * account text, unique reference and a styled status badge. The click listener is set again on
 * every bind, so a recycled row reports the mandate it now shows.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandates.list.adapter

import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.CompanyMandateEntry
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.CompanyMandateUIModel
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.asCharSequence
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * A company mandate row: creditor, account, reference and status (the status of an accepted
 * mandate is shown on its detail only); a tap hands the mandate to [onMandateClicked].
 */
internal class DirectDebitCompanyMandateAdapter(
    model: CompanyMandateEntry.CompanyMandate,
    private val onMandateClicked: (CompanyMandateUIModel) -> Unit
) : ItemAdapter<CompanyMandateEntry.CompanyMandate>(model, R.layout.direct_debit_company_mandate_item) {

    override fun BaseViewHolder.bind() {
        val mandate = model.item
        itemView.findViewById<TextView>(R.id.creditorLabel).text = mandate.creditorLabel
        // The account label and the resolved account number are joined by a space and then
        // trimmed, so an empty label leaves only the number, with no leading space.
        itemView.findViewById<TextView>(R.id.account).text =
            "${mandate.accountLabel} ${mandate.accountNumber.asCharSequence(context)}".trim()
        itemView.findViewById<TextView>(R.id.uniqueMandateReference).text = mandate.uniqueMandateReference
        itemView.findViewById<TextView>(R.id.status).run {
            // The badge is hidden for statuses flagged as shown on the detail only, but its text
            // and style are still set below.
            isVisible = !mandate.status.isDisplayedOnlyOnDetail
            setText(mandate.status.status.labelRes)
            setBackgroundResource(mandate.status.statusDesign.background)
            setTextAppearance(mandate.status.statusDesign.textAppearance)
        }
        itemView.setOnClickListener { onMandateClicked(mandate) }
    }
}
