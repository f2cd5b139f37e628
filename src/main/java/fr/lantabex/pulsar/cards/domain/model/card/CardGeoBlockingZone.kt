/*
 * Geographic zones, each keyed by a single-letter code from A to G.
 */
package fr.lantabex.pulsar.cards.domain.model.card

internal enum class CardGeoBlockingZone(val code: String) {
    FRANCE("A"),
    EUROPE("B"),
    AFRICA("C"),
    NORTH_AMERICA("D"),
    SOUTH_AMERICA("E"),
    ASIA("F"),
    OCEANIA("G")
}
