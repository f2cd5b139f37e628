/*
 * Screen state carrying the rows the picker renders, in list order.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.selection

import fr.lantabex.pulsar.sdk.ui.mvi.State

@JvmInline
internal value class Content(val accounts: List<AccountSelection>) : State
