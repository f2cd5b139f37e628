/*
 * Groups up to three detail actions, each paired with its label. Only the primary pair is
 * required; the secondary and tertiary pairs default to null.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

data class WeroActions(
    val primaryAction: WeroDetailAction,
    val primaryActionName: StringFactory,
    val secondaryAction: WeroDetailAction? = null,
    val secondaryActionName: StringFactory? = null,
    val tertiaryAction: WeroDetailAction? = null,
    val tertiaryActionName: StringFactory? = null
)
