package fr.lantabex.pulsar.sdkcenet.configuration

import fr.lantabex.pulsar.sdk.configuration.habilitations.HabilitationKey

/**
 * The constants carry no data, so each is told apart only by its name and declaration order.
 * Renaming or reordering them changes what callers see.
 */
enum class CeNetHabilitations: HabilitationKey {
    TRANSFER_CE_NET_FOLLOW_UP_ENTRY,
    TRANSFER_CE_NET_ORDER_LIST_FOLLOW_UP,
    /**
     * OrderInternal creation page
     */
    TRANSFER_CE_NET_CREATION_INTERNAL,
    /**
     * OrderSepa standard or cards
     */
    TRANSFER_CE_NET_CREATION_SEPA_ORDER,
    /**
     *
    SEPA with Education selector
     */
    TRANSFER_CE_NET_CREATION_SEPA,
    /**
     * SEPA with Payment method selector
     */
    TRANSFER_CE_NET_CREATION_INSTANT,
    TRANSFER_CE_NET_CREATION_STANDING_INTERNAL,
    /**
     * SEPA with Payment method selector
     */
    TRANSFER_CE_NET_CREATION_STANDING_SEPA,
    TRANSFER_CE_NET_HISTORY,
    TRANSFER_CE_NET_PAYEE,
    ACCOUNTS_CE_NET_SYNTHESIS,
    ACCOUNTS_CE_NET_HISTORY,
    ACCOUNTS_CE_NET_STOCK_ACCOUNTS,
    ACCOUNTS_RIB_IBAN,
    ACCOUNTS_TRANSACTIONS_UPCOMING,
    ACCOUNTS_CE_NET_CARD_INCUR
}
