/*
 * Effect that gives the request details screen a new toolbar title, which may be null.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

@JvmInline
value class OnDetailsTitleUpdate(val toolbarTitle: StringFactory?) : WeroMoneyRequestDetailsEffect
