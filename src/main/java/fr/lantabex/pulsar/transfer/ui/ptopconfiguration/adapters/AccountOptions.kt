/*
 * Stateless singleton entry, so the same instance stands for this configuration option everywhere.
 */
package fr.lantabex.pulsar.transfer.ui.ptopconfiguration.adapters

internal object AccountOptions: TransferPtoPConfigurationMenuEntry()
