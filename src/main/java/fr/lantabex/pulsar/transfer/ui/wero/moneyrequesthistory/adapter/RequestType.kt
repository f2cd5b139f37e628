package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter

import androidx.annotation.StringRes
import fr.lantabex.pulsar.transfer.R

/** Possible types list for [fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.WeroMoneyRequestHistoryActivity]
 * @param title : string resource used to set tab title
 */
enum class RequestType(@StringRes val title: Int) {
    /**
     * Declaration order sets tab and page order: PENDING is page 0 and HISTORY is page 1.
     */
    PENDING(R.string.F7),
    HISTORY(R.string.y7)
}
