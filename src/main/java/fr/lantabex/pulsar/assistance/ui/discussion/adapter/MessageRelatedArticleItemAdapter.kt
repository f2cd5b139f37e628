/*
 * Lists the related articles of an entry as underlined text buttons in articleContainer, each
 * title followed by a tinted icon drawn through a CenteredImageSpan. Clicking a button passes that
 * source's title and url to the owner's onClick lambda. The root fades in only on the first bind
 * of this adapter.
 */
package fr.lantabex.pulsar.assistance.ui.discussion.adapter

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.MessageRelatedArticleItemBinding
import fr.lantabex.pulsar.assistance.domain.model.ActivitySource
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionEntry
import fr.lantabex.pulsar.assistance.ui.util.CenteredImageSpan
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.OnAnimationCallback
import fr.lantabex.pulsar.ui.utils.getColorFromAttr
import fr.lantabex.pulsar.ui.utils.fadeIn
import fr.lantabex.pulsar.ui.utils.getTintedDrawable

/**
 * Adapter for the UI displaying article in the conversation.
 *
 * @param model The article model.
 * @param onClick Lambda to handle article click events.
 */
internal class MessageRelatedArticleItemAdapter(
    model: DiscussionEntry.RelatedArticle,
    private val onClick: (title: String, url: String) -> Unit,
    private val animationCallback: OnAnimationCallback?
) : ItemAdapter<DiscussionEntry.RelatedArticle>(model, R.layout.l) {

    private var shouldAnimate = true

    /**
     * Handle the click event on the article.
     *
     * @param source The related article content.
     * @param view The clicked view.
     */
    private fun onArticleClick(source: ActivitySource, view: View) {
        onClick(source.title, source.url)
    }

    /**
     * Bind data from the model to the view holder.
     */
    override fun BaseViewHolder.bind() {

        val binding = MessageRelatedArticleItemBinding.bind(itemView)

        // Clearing the container keeps a recycled view from holding article buttons left by an
        // earlier bind.
        binding.articleContainer.removeAllViews()
        model.contents.forEach { source ->
            val spannableStringBuilder = SpannableStringBuilder(source.title)
            // start is the title's length, and after the single non-breaking space is appended the
            // span covers just that character: for the title "Help", start is 4 and the span is
            // [4, 5). The non-breaking space keeps the icon on the same line as the title's last
            // word.
            val start = spannableStringBuilder.length

            spannableStringBuilder.append("\u00A0")

            val drawable = context.getTintedDrawable(R.drawable.c, context.getColorFromAttr(R.attr.a))
            // An ImageSpan draws its drawable within the drawable's bounds, so they are set to its
            // intrinsic size. If the tinted drawable is null, the title is shown without an icon.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            drawable?.let { CenteredImageSpan(it) }
                ?.let {
                    spannableStringBuilder.setSpan(
                        it,
                        start,
                        spannableStringBuilder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            val materialButton = MaterialButton(ContextThemeWrapper(context, R.style.b)).apply {
                id = View.generateViewId()
                text = spannableStringBuilder
                gravity = Gravity.START
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

                setOnClickListener {
                    onArticleClick(source, it)
                }
            }

            binding.articleContainer.addView(materialButton)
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
