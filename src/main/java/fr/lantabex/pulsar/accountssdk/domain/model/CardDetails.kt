/*
 * Card display data: a label factory, an optional owner name and PAN, and a visual.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface CardDetails {

    val label: StringFactory
    val ownerName: String?
    val pan: String?
    val cardVisual: CardVisual
}
