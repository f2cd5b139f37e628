package fr.lantabex.pulsar.sdk.ui.navigation

/**
 * Screens a module opens for another one; each module maps its keys to its activities.
 */
enum class NavigationKey {
    ACCOUNTS_RIB_IBAN,
    ASSISTANCE_MAIN,
    CARDS_CHECKBOOK_FAQ,
    CARDS_CHECKBOOK_OPPOSITION,
    CARDS_CHECKBOOK_ORDER,
    CARDS_DIGITAL_DISPLAY,
    CARDS_MANAGE,
    CONTACT_AGENCY_DETAIL,
    CONTACT_APPOINTMENT_BOOKING,
    DIGITAL_BOX_MAIN,
    DOCS_CONTRACTS,
    DOCS_DIGITAL,
    DOCS_DIGITAL_ENROLMENT,
    DOCS_IBAN_LIST,
    DOCS_MAIN,
    TRANSFER_MAIN,
    WITHDRAW_MAIN
}
