/*
 * Enum constants used as cache keys, one key for each transfer answer.
 */
package fr.lantabex.pulsar.comm.bapi.services.transfer

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

enum class TransferResourceKey : CachedResourceKey {
    TRANSFER_ALLOWED_COUNTRY_CODE_LIST,
    TRANSFER_TEMPLATES,
    TRANSFER_CURRENCIES_LIST
}
