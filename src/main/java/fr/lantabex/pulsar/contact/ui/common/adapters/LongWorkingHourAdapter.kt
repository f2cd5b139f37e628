/*
 * Binds a LongWorkingHour into an open-days row. The row background alternates by position, and
 * the schedule is built as a spannable from one or two time ranges. A one-shot pre-draw listener
 * repeats the work once line counts are known after layout.
 */
package fr.lantabex.pulsar.contact.ui.common.adapters

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewTreeObserver
import android.widget.TextView
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.databinding.ContactOpenDaysItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.getColorFromAttr

class LongWorkingHourAdapter(model: LongWorkingHour) : ItemAdapter<LongWorkingHour>(model, R.layout.g) {

    override fun BaseViewHolder.bind() {
        with(ContactOpenDaysItemBinding.bind(itemView)) {

            root.setBackgroundColor(
                    context.getColorFromAttr(
                            when {
                                // Even positions use one attribute and odd positions the other, so
                                // positions 0 and 2 share a color and position 1 differs.
                                layoutPosition % 2 == 0 -> R.attr.e
                                else -> R.attr.d
                            }
                    )
            )

            openDay.setText(model.openDays.day)
            // This first pass runs before layout, so openHours.lineCount may not yet reflect the
            // new text.
            bindSchedule(openHours)
            itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Abbreviate the day name when it wraps onto several lines
                    if (openDay.lineCount > 1) {
                        // Keeps the first three characters of the day string and appends a period.
                        openDay.text = context.getString(model.openDays.day).substring(0, 3) + "."
                    }
                    // Rebuilt now that lineCount is measured, so the separator matches the real
                    // wrapping.
                    bindSchedule(openHours)
                    itemView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }

            })
        }
    }

    /**
     * Bolds the appended text only when style equals BOLD. INCLUSIVE_EXCLUSIVE keeps later appends
     * outside the span.
     */
    private fun SpannableStringBuilder.appendStyled(text: String, style: Int) {
        if (style == BOLD) {
            val span = StyleSpan(STYLE)
            val spanStart = length
            append(text)
            setSpan(span, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            append(text)
        }
    }

    private fun bindSchedule(day: TextView) {
        val sb = SpannableStringBuilder()

        model.openDays.getFirstRange(day.context).also { range ->
            sb.appendStyled(range, model.openDays.firstRangeTypeface)
        }
        // A null or empty second range adds nothing. Otherwise it goes on a new line when the
        // current text already wraps, or after the R.string.y separator when it does not.
        model.openDays.secondRange?.takeIf { it.isNotEmpty() }?.also { extra ->
            if (day.lineCount > 1) {
                sb.append('\n')
            } else {
                sb.append(day.context.getString(R.string.y))
            }
            sb.appendStyled(extra, model.openDays.secondRangeTypeface)
        }
        day.text = sb
    }

    companion object {
        private const val BOLD = 1
        private const val STYLE = Typeface.BOLD
    }
}
