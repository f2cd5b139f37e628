package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Interface used to tag date header model for date header holder.
 */
interface TransactionDateHeader {

    /**
     * Header date.
     */
    val date: StringFactory
}
