/*
 * MVI effect asking the main screen to select the tab at index.
 */
package fr.lantabex.pulsar.directdebit.ui.main

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

@JvmInline
value class SelectTab(val index: Int) : Effect
