/*
 * Declares an empty sealed base class that holds no state or members.
 */
package fr.lantabex.pulsar.transfer.ui.main.adapters

 sealed class TransferMenuEntryModel
