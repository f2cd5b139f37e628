/*
 * Binds a DateItem row to a date input field. It shows the date in the short date format, sets the
 * hint and error, and calls openCalendar when the field is tapped. The adapter never changes the
 * date itself.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.CreateDownloadDateListItemBinding
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class DownloadHistoryDateAdapter<T : DateItem>(
    model: T,
    private val openCalendar: () -> Unit
) : ItemAdapter<T>(model, R.layout.create_download_date_list_item) {
    override fun BaseViewHolder.bind() {
        CreateDownloadDateListItemBinding.bind(itemView).apply {
            // A null date passes null to setText, which leaves the field empty.
            input.setText(
                model.date?.format(
                    DateFormatter.shortDateFormatter
                )
            )
            input.setOnClickListener {
                openCalendar()
            }
            inputLayout.setHint(model.hint)

            // A null error gives null, which clears any error left from an earlier binding of the
            // reused view.
            inputLayout.error = model.error?.let { context.getString(it) }
        }
    }
}
