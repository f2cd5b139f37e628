/*
 * Binds one day of opening hours into a striped list row. The row colour alternates with the
 * holder's position, and the day name and hours come from the model. A pre-draw check runs once
 * after the first layout and shortens the day name to three letters and a dot if it wraps.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import android.view.ViewTreeObserver
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.databinding.ContactOpenDaysItemBinding
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.capitalizeFirstLetter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.getColorFromAttr

internal class ShortWorkingHourAdapter(
    model: ShortWorkingHour
) : ItemAdapter<ShortWorkingHour>(model, R.layout.contact_open_days_item) {

    override fun BaseViewHolder.bind() {
        val binding = ContactOpenDaysItemBinding.bind(itemView)
        // Read once at bind time for the colour parity: position 0 gets the even-row colour and
        // position 1 the odd one.
        val layoutPosition = layoutPosition
        binding.root.setBackgroundColor(
            context.getColorFromAttr(
                if (layoutPosition % 2 == 0) R.attr.evenRowBackgroundColor else R.attr.oddRowBackgroundColor
            )
        )

        binding.openDay.text = model.openDay.dayType?.localizedDescription?.capitalizeFirstLetter()
        binding.openHours.text = model.openDay.openHours

        val view = itemView
        // Abbreviates the day label when it does not fit on a single line
        view.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Only names longer than three characters are cut, and a null day type counts
                    // as empty, so it is left as is; for example a wrapping "wednesday" becomes
                    // "wed." before capitalizeFirstLetter.
                    if (binding.openDay.lineCount > 1 && (model.openDay.dayType?.localizedDescription
                            ?: "").length > 3) {
                        binding.openDay.text =
                            "${model.openDay.dayType?.localizedDescription?.substring(0, 3)}.".capitalizeFirstLetter()
                    }
                    // Removing itself means the check runs once per registration, and returning
                    // true lets this frame draw.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
    }
}
