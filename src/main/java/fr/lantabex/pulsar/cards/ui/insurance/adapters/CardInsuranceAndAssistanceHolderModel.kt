/*
 * Marker interface with no members that groups holder models for insurance and assistance items.
 */
package fr.lantabex.pulsar.cards.ui.insurance.adapters

internal interface CardInsuranceAndAssistanceHolderModel
