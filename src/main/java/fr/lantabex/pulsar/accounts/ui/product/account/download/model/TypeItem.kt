package fr.lantabex.pulsar.accounts.ui.product.account.download.model

/**
 * An item identified by a code and carrying a value.
 */
internal interface TypeItem {

    /**
     * Nullable so OperationsType entries can exist without any code.
     */
    val code: String?

    val value: String?
}
