/*
 * Shows a mention entry by copying its text into the bound layout. On the first bind of this
 * adapter only, it resets the root's alpha to 0, starts the fadeIn animator and then invokes the
 * optional animation callback.
 */
package fr.lantabex.pulsar.assistance.ui.discussion.adapter

import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.MentionItemBinding
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.OnAnimationCallback
import fr.lantabex.pulsar.ui.utils.fadeIn
import org.koin.core.component.KoinComponent

internal class MentionItemAdapter(
    model: DiscussionEntry.Mention,
    private val animationCallback: OnAnimationCallback?
) : ItemAdapter<DiscussionEntry.Mention>(model, R.layout.j), KoinComponent {

    /**
     * Cleared after the first animated bind, so rebinding the same entry shows it without another
     * fade.
     */
    private var shouldAnimate = true

    override fun BaseViewHolder.bind() {
        val binding = MentionItemBinding.bind(itemView)
        binding.mentionText.text = model.text

        if (shouldAnimate) {
            with(binding.root) {
                alpha = 0f
                fadeIn(binding.root).start()
                animationCallback?.onAnimationEnd()
                shouldAnimate = false
            }
        }
    }
}
