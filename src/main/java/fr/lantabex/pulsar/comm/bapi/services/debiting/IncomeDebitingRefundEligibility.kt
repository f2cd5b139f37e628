/*
 * A key holding one mandate id, compared by that string's value.
 */
package fr.lantabex.pulsar.comm.bapi.services.debiting

@JvmInline
value class IncomeDebitingRefundEligibility(private val mandateId: String) :
        IncomeDebitingKey
