/*
 * Gives the view pager one page per RequestType entry, in enum order, each a
 * WeroMoneyRequestsFragment built from that type and the shared isReceived flag.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.fragment.WeroMoneyRequestsFragment

internal class WeroMoneyRequestHistoryAdapter(
    fragmentActivity: FragmentActivity,
    private val isReceived: Boolean,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return RequestType.entries.size
    }

    override fun createFragment(position: Int): WeroMoneyRequestsFragment {
        // Position indexes the enum entries, so 0 gives PENDING and 1 gives HISTORY.
        return WeroMoneyRequestsFragment.newInstance(RequestType.entries[position], isReceived)
    }
}
