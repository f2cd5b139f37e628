package fr.lantabex.pulsar.comm.bapi.model.debiting

/** One income debiting of a list. */
class IncomeDebitingItemBapi
