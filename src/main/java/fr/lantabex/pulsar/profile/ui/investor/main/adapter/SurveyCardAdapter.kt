/*
 * Fills one survey card of the investor profile survey list from a SurveyListRow.CardEntry:
 * illustration, a formatted title, profile label, date, status tag and description. Clicks on the
 * action button go to the callback given at construction, along with the survey type and profile
 * code.
 */
package fr.lantabex.pulsar.profile.ui.investor.main.adapter

import androidx.core.view.isVisible
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.databinding.InvestorProfileSurveyCardAdapterBinding
import fr.lantabex.pulsar.profile.ui.investor.model.SurveyTypeData
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.widget.Tag

internal class SurveyCardAdapter(
    model: SurveyListRow.CardEntry,
    private val onMoreInfoButtonClicked: (surveyType: SurveyTypeData, profileCode: String) -> Unit
) : ItemAdapter<SurveyListRow.CardEntry>(
    model = model,
    layout = R.layout.survey_card_adapter
) {

    override fun BaseViewHolder.bind() {
        val binding = InvestorProfileSurveyCardAdapterBinding.bind(itemView)

        val context = this.context

        binding.iconView.setImageResource(model.surveyType.illustration)
        // The title is the subtitle format string filled with the survey's index number and title
        // strings, in that order.
        binding.titleText.text = context.getString(
            R.string.investorProfileUi_labelSurveySubtitle,
            context.getString(model.surveyType.indexNumber), context.getString(model.surveyType.title)
        )
        binding.subtitleText.text = model.profile?.label

        binding.subtitleText.isVisible = model.isProfileNotEmpty
        binding.labelText.text = model.date?.interpret(context)
        // The date line needs both a non-empty profile and a non-null date, so a profile without a
        // date still hides it.
        binding.labelText.isVisible = model.isProfileNotEmpty && model.date != null
        binding.tagView.setStyle(if (model.isUpToDateTag) Tag.Style.SUCCESS else Tag.Style.WARNING)
        binding.tagView.text = model.tagLabel
        binding.descriptionText.text = model.description

        binding.actionButton.isVisible = model.isProfileNotEmpty

        binding.actionButton.setOnClickListener {
            // When profile is null the callback receives an empty code instead of null.
            onMoreInfoButtonClicked(model.surveyType, model.profile?.code ?: "")
        }
    }
}
