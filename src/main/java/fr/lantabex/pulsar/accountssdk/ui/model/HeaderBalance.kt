package fr.lantabex.pulsar.accountssdk.ui.model

import android.widget.TextView
import androidx.annotation.AttrRes
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.utils.getColorFromAttr

/** The amount a details screen shows in its header, with the theme colour attribute it is shown in. */
data class HeaderBalance(val text: StringFactory, @AttrRes val color: Int)

fun ColoredAmount.toHeaderBalance(): HeaderBalance = HeaderBalance(text, color)

fun TextView.setHeaderBalance(balance: HeaderBalance) {
    text = balance.text.interpret(context)
    setTextColor(context.getColorFromAttr(balance.color))
}
