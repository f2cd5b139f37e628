package fr.lantabex.pulsar.accountssdk.ui.synthesis.model

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.widget.BankBadge

/** A bank as an account row shows it: its name and code. */
data class BankUIModel(val name: StringFactory, val code: String)

/** Shows the initial of [bank]'s name, or hides the badge when there is no bank to show. */
fun BankBadge.bindBank(bank: BankUIModel?) {
    isVisible = bank != null
    text = bank?.name?.interpret(context)?.take(1)
}
