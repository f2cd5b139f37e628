/*
 * MVI state carrying the untyped entry list and the help-menu display flag.
 */
package fr.lantabex.pulsar.directdebit.ui.main

import fr.lantabex.pulsar.sdk.ui.mvi.State

data class ShowContent(
    val entries: List<*>,
    val shouldDisplayMenuHelp: Boolean
) : State
