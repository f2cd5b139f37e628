/*
 * Singleton object with no members, usable only as a marker value.
 */
package fr.lantabex.pulsar.sdk.ui.controller

object InsurancesIntent
