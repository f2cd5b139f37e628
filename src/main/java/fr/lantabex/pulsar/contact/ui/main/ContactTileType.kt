package fr.lantabex.pulsar.contact.ui.main

/**
 * Type for the different tiles
 *
 */
enum class ContactTileType {
    /**
     * Each constant maps to one fixed card in ContactHubAdapter.bindTiles, which must gain a
     * branch for any new value.
     */
    MAIL,
    APPOINTMENT,
    CALL,
    AGENCY
}
