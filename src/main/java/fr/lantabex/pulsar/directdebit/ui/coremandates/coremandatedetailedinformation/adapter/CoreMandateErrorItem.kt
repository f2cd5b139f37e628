/*
 * Contract for error rows: each supplies a title as a string factory.
 */
package fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface CoreMandateErrorItem {
    val title: StringFactory
}
