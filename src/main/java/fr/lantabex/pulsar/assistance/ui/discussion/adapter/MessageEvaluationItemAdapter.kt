/*
 * Displays an evaluation entry as formatted text followed by one MaterialButton per action, added
 * directly to the root ConstraintLayout. All buttons are built first so each has a generated id,
 * then a second pass lays them out with constraints that refer to neighbours by those ids. A click
 * forwards the action's data and the entry's content to the owner's lambda. The root fades in on
 * the first bind of this adapter only.
 */
package fr.lantabex.pulsar.assistance.ui.discussion.adapter

import android.animation.Animator
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import android.view.ContextThemeWrapper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.MessageEvaluationItemBinding
import fr.lantabex.pulsar.assistance.domain.model.Action
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.OnAnimationCallback
import fr.lantabex.pulsar.ui.utils.fadeIn
import fr.lantabex.pulsar.ui.utils.setFormattedText

/**
 * Adapter for the UI displaying the satisfaction item in the conversation.
 *
 * @param model The evaluation item model.
 * @param onSatisfactionItemClicked Lambda to handle satisfaction item click events.
 */
internal class MessageEvaluationItemAdapter(
    model: DiscussionEntry.Evaluation,
    private val onSatisfactionItemClicked: (
        message: String, shouldUpContextBeShown: Boolean, isAnswerPublished: Boolean, action: Action, workflow: StringFactory
    ) -> Unit,
    private val animationCallback: OnAnimationCallback?

) : ItemAdapter<DiscussionEntry.Evaluation>(model, R.layout.k) {

    private var shouldAnimate = true

    /**
     * Handle the click event on the satisfaction action.
     *
     * @param action The action associated with the item.
     * @param view The clicked view.
     */
    private fun onEvaluationClick(action: Action, view: View) {
        // The message argument is the action's actionValue, not its label, and this adapter always
        // passes true for both Boolean flags.
        onSatisfactionItemClicked(action.actionValue, true, true, action, model.content)
    }

    /**
     * Bind data from the model to the view holder.
     */
    override fun BaseViewHolder.bind() {
        val binding = MessageEvaluationItemBinding.bind(itemView)
        val materialButtonList = mutableListOf<MaterialButton>()
        val animatorList = mutableListOf<Animator>()
        binding.evaluationText.setFormattedText(model.content)
        // Only MaterialButton children left by a previous bind are removed, so the text and other
        // layout views stay. The children are copied with toList so the root is not modified while
        // its children are being iterated.
        binding.root.children.filterIsInstance<MaterialButton>().toList().forEach(binding.root::removeView)
        model.actions.forEach { action ->

            val materialButton = MaterialButton(ContextThemeWrapper(context, R.style.a)).apply {

                // A generated id is needed because the second loop constrains each button to its
                // neighbour by id.
                id = View.generateViewId()

                action.actionButtonIcon?.let {
                    setIconResource(it.icon)
                }

                text = action.label

                materialButtonList.add(this)

                val materialButtonAnimator = fadeIn(this)

                animatorList.add(materialButtonAnimator)

                setOnClickListener {
                    onEvaluationClick(action, it)
                }
            }
        }

        // With two actions the buttons form a horizontal pair below the view with id content.
        // Button 0 spans from the parent's start to button 1's start, button 1 spans from button
        // 0's end to the parent's end, and MATCH_CONSTRAINT lets them split the width. The first
        // button reads index + 1, so this layout relies on at least two buttons, and only indices
        // 0 and 1 get horizontal constraints.
        materialButtonList.forEachIndexed { index, materialButton ->
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, context.resources.getDimensionPixelSize(R.dimen.b), 0, 0)
                topToBottom = R.id.content
                when (index) {
                    0 -> {
                        startToStart = ConstraintSet.PARENT_ID
                        endToStart = materialButtonList[index + 1].id
                        setMarginEnd(context.resources.getDimensionPixelSize(R.dimen.d))
                    }

                    1 -> {
                        startToEnd = materialButtonList[index - 1].id
                        endToEnd = ConstraintSet.PARENT_ID
                        setMarginStart(context.resources.getDimensionPixelSize(R.dimen.d))
                    }
                }
            }
            materialButton.layoutParams = layoutParams
            binding.root.addView(materialButton)
        }

        if (shouldAnimate) {
            with(binding.root) {
                alpha = 0f
                fadeIn( binding.root).start()
                animationCallback?.onAnimationEnd()
                shouldAnimate = false
            }
        }
    }
}
