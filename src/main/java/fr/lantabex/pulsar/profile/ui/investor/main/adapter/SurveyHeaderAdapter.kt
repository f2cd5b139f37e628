/*
 * Binds a header row of the survey list, showing only the row's subtitle text.
 */
package fr.lantabex.pulsar.profile.ui.investor.main.adapter

import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.databinding.InvestorProfileSurveyHeaderAdapterBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class SurveyHeaderAdapter(
    model: SurveyListRow.HeaderEntry
) : ItemAdapter<SurveyListRow.HeaderEntry>(
    model = model,
    layout = R.layout.survey_header_adapter
) {

    override fun BaseViewHolder.bind() {
        val binding = InvestorProfileSurveyHeaderAdapterBinding.bind(itemView)

        // The subtitle is held as a StringFactory and turned into text here with the view holder's
        // context.
        binding.headerText.text = model.subtitleHeader.interpret(context)
    }
}
