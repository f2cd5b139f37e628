package fr.lantabex.pulsar.comm.bapi.services.debiting

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

/** Keys of the income debiting answers. */
interface IncomeDebitingKey : CachedResourceKey
