/*
 * Binds the period-choice row. The second option shows a fixed string, a newline, and then the
 * model's last-period text in its own text appearance. The radio group starts on the button chosen
 * by model.isCustom. Each change is reported to the caller as a Boolean that says whether the X0
 * button is now checked.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.CreateDownloadPeriodListItemBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class CreateDownloadPeriodAdapter(
    model: CreateDownloadRow.PeriodSelection,
    private val onPeriodSelection: (isCustom: Boolean) -> Unit
) : ItemAdapter<CreateDownloadRow.PeriodSelection>(model, R.layout.s0) {

    override fun BaseViewHolder.bind() {
        with(CreateDownloadPeriodListItemBinding.bind(itemView)) {
            val lastPeriod = model.lastPeriod.interpret(context)
            secondOption.text = TextUtils.concat(
                context.getString(R.string.W2),
                "\n",
                SpannableString(lastPeriod)
                    .apply {
                        // The span runs from 0 to the full length of lastPeriod, so every
                        // character gets the style; for example, a 10-character period is styled
                        // over 0 to 10.
                        setSpan(
                            TextAppearanceSpan(context, R.style.c),
                            0,
                            lastPeriod.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
            )

            group.check(if (model.isCustom) R.id.X0 else R.id.E2)
            // Any checked id other than X0, E2 included, is reported as false.
            group.setOnCheckedChangeListener { _, checkedId ->
                onPeriodSelection(checkedId == R.id.X0)
            }
        }
    }

}
