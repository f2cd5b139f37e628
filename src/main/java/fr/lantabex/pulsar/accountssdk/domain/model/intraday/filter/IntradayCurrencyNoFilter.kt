/*
 * Singleton currency filter variant that carries no label at all.
 */
package fr.lantabex.pulsar.accountssdk.domain.model.intraday.filter

object IntradayCurrencyNoFilter : IntradayCurrencyFilter
