/*
 * Wraps an NfcManager, which may be null, as an NfcState.
 */
package fr.lantabex.pulsar.cards.datasource

import android.nfc.NfcManager

internal class AndroidNfcState(private val nfcManager: NfcManager?) : NfcState
