package fr.lantabex.pulsar.accountssdk.utils.extension

import android.widget.TextView
import androidx.annotation.AttrRes
import fr.lantabex.pulsar.ui.utils.getColorFromAttr

/** Colours the text with the theme colour [color] names; a null attribute leaves it as it is. */
fun TextView.setTextColorRes(@AttrRes color: Int?) {
    color?.let { setTextColor(context.getColorFromAttr(it)) }
}
