/*
 * Binds one AccountSelection to a row of the download-account list and reports taps back through a
 * callback. The activity builds one adapter per row, each given the callback that starts the
 * download. bind() fills the radio, title, balance, owner and bank views from the model. It then
 * wires both the row and its radio to that callback with the row's account.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.selection

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.SelectionDownloadAccountListItemBinding
import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.accountssdk.ui.synthesis.model.bindBank
import fr.lantabex.pulsar.accountssdk.utils.extension.setTextColorRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setOptionalText
import fr.lantabex.pulsar.ui.utils.setTextOrGone

internal class SelectionDownloadAccountAdapter(model: AccountSelection, accountSelected: (Account) -> Unit) : ItemAdapter<AccountSelection>(
    model,
    R.layout.selection_download_account_list_item,
) {

    private val onAccountSelected = accountSelected

    override fun BaseViewHolder.bind() {
        val binding = SelectionDownloadAccountListItemBinding.bind(itemView)
        binding.run {
            selectionRadio.isChecked = model.isChecked
            titleText.text = model.label.interpret(context)
            balanceText.run {
                setOptionalText(model.balance?.text?.interpret(context))
                setTextColorRes(model.balance?.color)
            }
            ibanText.setTextOrGone(model.owner)
            subtitleText.setOptionalText(model.bank?.name?.interpret(context))
            bankBadge.bindBank(model.bank)
            root.setOnClickListener { onAccountSelected(model.account) }
            // The radio button takes its own clicks, so it gets the same listener as the row, and
            // either tap reports the same account.
            selectionRadio.setOnClickListener { onAccountSelected(model.account) }
        }
    }
}
