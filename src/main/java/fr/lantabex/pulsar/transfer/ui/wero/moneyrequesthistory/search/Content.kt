/*
 * Wraps the rows shown on the money request search screen as a single MVI state value.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.search

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow
import kotlin.jvm.JvmInline

@JvmInline
value class Content(val models: List<WeroMoneyRequestRow>) : State
