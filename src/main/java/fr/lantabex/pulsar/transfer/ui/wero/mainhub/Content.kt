/*
 * Holds the ordered main hub rows as the State the activity renders.
 */
package fr.lantabex.pulsar.transfer.ui.wero.mainhub

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow
import kotlin.jvm.JvmInline

@JvmInline
internal value class Content(val entries: List<WeroMainHubRow>) : State
