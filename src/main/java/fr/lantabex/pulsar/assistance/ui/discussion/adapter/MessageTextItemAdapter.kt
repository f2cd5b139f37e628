/*
 * Renders a chat message as a bubble whose side, background, text colour and weight depend on the
 * author type. The content is interpreted with the holder's context into a SpannableString so a
 * span can be added before it becomes the text. User messages are aligned to the end, set in bold
 * and not faded, and the callback is invoked on every bind. All other authors are aligned to the
 * start and fade in on the first bind only.
 */
package fr.lantabex.pulsar.assistance.ui.discussion.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.MessageTextItemBinding
import fr.lantabex.pulsar.assistance.domain.model.AuthorType
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionEntry
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.OnAnimationCallback
import fr.lantabex.pulsar.ui.utils.getColorFromAttr
import fr.lantabex.pulsar.ui.utils.fadeIn

/**
 * Adapter for the UI displaying the message items in the conversation.

 * @param model The message item model.
 */
internal class MessageTextItemAdapter(
    model: DiscussionEntry.Message,
    private val animationCallback: OnAnimationCallback?
) : ItemAdapter<DiscussionEntry.Message>(model, R.layout.m) {

    private var shouldAnimate = true

    /**
     * Bind data from the model to the view holder.
     */
    override fun BaseViewHolder.bind() {
        val binding = MessageTextItemBinding.bind(itemView)
        val message = SpannableString(model.content.interpret(context))
        when (model.messageType) {
            AuthorType.USER -> {
                binding.messageText.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Each branch sets one horizontal constraint and unsets the opposite one
                        // because the view may be recycled from the other author type; keeping
                        // both would pin the bubble to both edges. Reassigning the params makes
                        // the view apply the changed constraints.
                        startToStart = ConstraintSet.UNSET
                        endToEnd = ConstraintSet.PARENT_ID
                        layoutParams = this
                    }

                    background = AppCompatResources.getDrawable(this@bind.context, R.drawable.b)
                    setTextColor(this@bind.context.getColorFromAttr(R.attr.c))
                    // The bold span covers the whole message, from 0 to its length, and is
                    // attached before the text is assigned after the when.
                    message.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        message.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                animationCallback?.onAnimationEnd()
            }
            else -> {
                binding.messageText.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        endToEnd = ConstraintSet.UNSET
                        startToStart = ConstraintSet.PARENT_ID
                        layoutParams = this
                    }

                    background = AppCompatResources.getDrawable(this@bind.context, R.drawable.a)
                    setTextColor(this@bind.context.getColorFromAttr(R.attr.b))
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
        binding.messageText.text = message
    }
}
