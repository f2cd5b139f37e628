/*
 * Renders an action entry of the discussion as a formatted label, an optional subtitle and one
 * full-width button per action, stacked into the actionButton container. Each button's click hands
 * the action, together with the entry's content, to the onClick lambda supplied by the owner. A
 * per-instance flag makes the fade-in run on the first bind only, and the animation callback is
 * invoked in that same bind.
 */
package fr.lantabex.pulsar.assistance.ui.discussion.adapter

import android.view.ContextThemeWrapper
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.AssistanceButtonTextItemBinding
import fr.lantabex.pulsar.assistance.domain.model.Action
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.fadeIn
import fr.lantabex.pulsar.ui.utils.setFormattedText
import fr.lantabex.pulsar.ui.utils.setTextOrGone
import fr.lantabex.pulsar.ui.utils.OnAnimationCallback

/**
 * Adapter for displaying button text items in the discussion.
 *
 * @param model The model containing the action items.
 * @param onClick The callback to handle button clicks.
 * @param animationCallback The callback to handle animation events.
 */
internal class ButtonTextItemAdapter(
    model: DiscussionEntry.ActionItem,
    private val onClick: (Action, StringFactory) -> Unit,
    private val animationCallback: OnAnimationCallback?
) : ItemAdapter<DiscussionEntry.ActionItem>(model, R.layout.a) {

    /**
     * This is instance state rather than view state, so once this adapter has been bound, later
     * binds of the same entry skip the fade-in and the callback, even when a different recycled
     * view is used.
     */
    private var shouldAnimate = true

    /**
     * Handle the button click event.
     *
     * @param action The action associated with the button.
     * @param view The clicked button.
     */
    private fun onButtonClick(action: Action, view: View) {
        onClick(action, model.content)
    }

    /**
     * Bind data from the model to the view holder.
     */
    override fun BaseViewHolder.bind() {
        val binding = AssistanceButtonTextItemBinding.bind(itemView)

        with(binding) {
            actionLabel.setFormattedText(model.content, true)
            subtitleText.setTextOrGone(model.sectionButtonsTitle)
        }

        val actionButtons = mutableListOf<MaterialButton>()
        // The holder's view may be reused from an earlier bind, so clearing first keeps buttons
        // from piling up; three actions bound twice would otherwise show six buttons.
        binding.actionButton.removeAllViews()

        model.actions.map { action ->
            val materialButton =
                MaterialButton(ContextThemeWrapper(context, R.style.a))

            materialButton.text = action.label

            materialButton.setOnClickListener {
                onButtonClick(action, it)
            }

            action.actionButtonIcon?.let {
                materialButton.setIconResource(it.icon)
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // The same dimension is applied to all four sides, so two adjacent buttons are
            // separated by twice that margin.
            val margin = materialButton.resources.getDimensionPixelSize(R.dimen.c)
            layoutParams.setMargins(margin, margin, margin, margin)

            materialButton.layoutParams = layoutParams

            binding.actionButton.addView(materialButton)
            actionButtons += materialButton
            materialButton
        }

        if (shouldAnimate) {
            with(binding.root) {
                alpha = 0f
                fadeIn(binding.root ).start()
                animationCallback?.onAnimationEnd()
                shouldAnimate = false
            }
        }
    }
}
