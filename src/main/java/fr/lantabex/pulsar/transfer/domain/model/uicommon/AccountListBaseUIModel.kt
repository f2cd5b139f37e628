/*
 * Empty sealed root type; its subclasses must be declared in this module and package.
 */
package fr.lantabex.pulsar.transfer.domain.model.uicommon

sealed class AccountListBaseUIModel
